// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.gui;

/** The GUI font: 6 pixels per character (4 for a space), as the default font's common glyphs. */
public class Font {
	public int width(String text) {
		return text.codePoints().map(c -> c == ' ' ? 4 : 6).sum();
	}
}
