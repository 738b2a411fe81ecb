// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/** A player as the client sees it, with a skin. */
public abstract class AbstractClientPlayer extends Player {
	protected AbstractClientPlayer(ClientLevel level, GameProfile profile) {
		super(level, profile);
	}

	/** The skin of the player's profile. */
	public ResourceLocation getSkinTextureLocation() {
		return Minecraft.m_91087_().m_91109_().m_240306_(m_36316_());
	}

	/** "default" or "slim": the arm width of the skin. */
	public String getModelName() {
		return DefaultPlayerSkin.getSkinModelName(m_36316_().getId());
	}
}
