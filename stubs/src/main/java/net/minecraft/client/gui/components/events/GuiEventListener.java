// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.gui.components.events;

/** Takes keyboard and mouse input. */
public interface GuiEventListener {
	/** keyPressed: (keyCode, scanCode, modifiers); true if handled */
	default boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		return false;
	}

	/** true if handled */
	default boolean mouseClicked(double mouseX, double mouseY, int button) {
		return false;
	}

	/** setFocused */
	void m_93692_(boolean focused);

	/** isFocused */
	boolean m_93696_();
}
