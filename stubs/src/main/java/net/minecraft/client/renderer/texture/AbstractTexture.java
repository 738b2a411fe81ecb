// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.renderer.texture;

/** A texture the texture manager can hold. */
public abstract class AbstractTexture implements AutoCloseable {
	/** Frees what the texture holds; nothing by default. */
	@Override
	public void close() {
	}
}
