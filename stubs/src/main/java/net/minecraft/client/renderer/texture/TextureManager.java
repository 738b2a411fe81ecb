// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

/** The textures registered under a location. */
public class TextureManager {
	private final Map<ResourceLocation, AbstractTexture> textures = new HashMap<>();

	/** register: a texture already under the location is closed */
	public void m_118495_(ResourceLocation location, AbstractTexture texture) {
		AbstractTexture old = textures.put(location, texture);
		if (old != null && old != texture)
			old.close();
	}

	/** release */
	public void m_118513_(ResourceLocation location) {
		AbstractTexture old = textures.remove(location);
		if (old != null)
			old.close();
	}

	@Nullable
	public AbstractTexture getTexture(ResourceLocation location) {
		// Gives null when absent; the game loads and registers one instead.
		return textures.get(location);
	}
}
