// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

/** Something a screen draws. */
public interface Renderable {
	/** render: (graphics, mouseX, mouseY, partialTick) */
	void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);
}
