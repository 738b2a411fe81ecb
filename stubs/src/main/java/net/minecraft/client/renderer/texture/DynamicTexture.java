// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

/** A texture made from pixels in memory. */
public class DynamicTexture extends AbstractTexture {
	private NativeImage pixels;
	private int[] uploaded;

	public DynamicTexture(NativeImage pixels) {
		// No upload here, unlike the game's constructor, which uploads at once.
		this.pixels = pixels;
	}

	/** upload: copies the current pixels into the texture; later changes to the image show after the next upload */
	public void m_117985_() {
		int w = pixels.m_84982_(), h = pixels.m_85084_();
		int[] copy = new int[w * h];
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				copy[y * w + x] = pixels.m_84985_(x, y);
		uploaded = copy;
	}

	/** The ABGR pixel as last uploaded. */
	public int uploadedPixel(int x, int y) {
		if (uploaded == null)
			throw new IllegalStateException("Texture was never uploaded");
		return uploaded[y * pixels.m_84982_() + x];
	}

	@Override
	public void close() {
		if (pixels != null)
			pixels.close();
		pixels = null;
		uploaded = null;
	}
}
