// Stand-in for Mojang's Blaze3D library (as in Minecraft 1.20.1) that keeps only what the brains mod calls.
package com.mojang.blaze3d.platform;

/** The game window: a size in pixels and a GUI scale. There is no real window; its handle names it to the stand-in's GLFW. */
public class Window {
	private int width;
	private int height;
	private double guiScale;

	public Window(int width, int height, double guiScale) {
		setSize(width, height);
		setGuiScale(guiScale);
	}

	/** getWindow: the GLFW handle of the one window */
	public long m_85439_() {
		return 1L;
	}

	/** getGuiScaledWidth */
	public int m_85445_() {
		return (int) Math.ceil(width / guiScale);
	}

	/** getGuiScaledHeight */
	public int m_85446_() {
		return (int) Math.ceil(height / guiScale);
	}

	public void setSize(int width, int height) {
		if (width <= 0 || height <= 0)
			throw new IllegalArgumentException("Window size must be positive: " + width + "x" + height);
		this.width = width;
		this.height = height;
	}

	public void setGuiScale(double guiScale) {
		if (guiScale <= 0)
			throw new IllegalArgumentException("GUI scale must be positive: " + guiScale);
		this.guiScale = guiScale;
	}
}
