// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.RandomSource;

/** The sprites a particle type can be drawn with. */
public interface SpriteSet {
	/** get: a random sprite of the set */
	TextureAtlasSprite m_213979_(RandomSource random);
}
