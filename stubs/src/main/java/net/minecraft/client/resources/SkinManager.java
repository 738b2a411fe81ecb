// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.resources;

import com.mojang.authlib.GameProfile;

import net.minecraft.resources.ResourceLocation;

/** Player skins by profile; nothing is downloaded, so every profile has the default skin for its UUID. */
public class SkinManager {
	/** getInsecureSkinLocation */
	public ResourceLocation m_240306_(GameProfile profile) {
		return DefaultPlayerSkin.getDefaultSkin(profile.getId());
	}
}
