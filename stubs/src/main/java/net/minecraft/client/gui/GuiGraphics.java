// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/** Collects what is drawn on the GUI, in order, in GUI-scaled pixels; colours are ARGB. */
public class GuiGraphics {
	/** One thing drawn. */
	public sealed interface Drawn permits Fill, Gradient, Text, Item, Tooltip {
	}

	public record Fill(int x1, int y1, int x2, int y2, int color) implements Drawn {
	}

	/** A vertical gradient from colorTop at y1 to colorBottom at y2. */
	public record Gradient(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) implements Drawn {
	}

	public record Text(String text, int x, int y, int color, boolean shadow) implements Drawn {
	}

	public record Item(ItemStack stack, int x, int y) implements Drawn {
	}

	public record Tooltip(String text, int x, int y) implements Drawn {
	}

	private final List<Drawn> drawn = new ArrayList<>();

	/** fill: the rectangle between two corners */
	public void m_280509_(int x1, int y1, int x2, int y2, int color) {
		drawn.add(new Fill(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2), color));
	}

	/** fillGradient */
	public void m_280024_(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
		drawn.add(new Gradient(x1, y1, x2, y2, colorTop, colorBottom));
	}

	/** drawString: returns the x where the text ends (one further with a shadow) */
	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
		drawn.add(new Text(text, x, y, color, shadow));
		return x + font.width(text) + (shadow ? 1 : 0);
	}

	public void renderItem(ItemStack stack, int x, int y) {
		drawn.add(new Item(stack, x, y));
	}

	public void renderTooltip(String text, int x, int y) {
		drawn.add(new Tooltip(text, x, y));
	}

	public List<Drawn> drawn() {
		return Collections.unmodifiableList(drawn);
	}
}
