// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;

/** The player at this client's keyboard. */
public class LocalPlayer extends AbstractClientPlayer {
	/** input: the movement keys, read each client tick */
	public Input f_108618_ = new Input();

	public LocalPlayer(ClientLevel level, GameProfile profile) {
		super(level, profile);
	}
}
