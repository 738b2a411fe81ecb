// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.resources;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;

/** The skins a player has before any is downloaded: Steve (wide arms) or Alex (slim arms), picked by UUID. */
public class DefaultPlayerSkin {
	private static final ResourceLocation STEVE = new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png");
	private static final ResourceLocation ALEX = new ResourceLocation("minecraft", "textures/entity/player/slim/alex.png");

	/** getDefaultSkin: Steve */
	public static ResourceLocation m_118626_() {
		return STEVE;
	}

	public static ResourceLocation getDefaultSkin(UUID id) {
		return isSlim(id) ? ALEX : STEVE;
	}

	public static String getSkinModelName(UUID id) {
		return isSlim(id) ? "slim" : "default";
	}

	private static boolean isSlim(UUID id) {
		return (id.hashCode() & 1) == 1;
	}
}
