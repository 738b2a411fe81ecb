// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.gui.components.events;

import java.util.List;

import javax.annotation.Nullable;

/** Input to a group of children: keys go to the focused child, a click to the child under the mouse, which takes the focus. */
public interface ContainerEventHandler extends GuiEventListener {
	List<? extends GuiEventListener> children();

	/** getFocused */
	@Nullable
	GuiEventListener m_7222_();

	/** setFocused: null clears the focus */
	void m_7522_(@Nullable GuiEventListener focused);

	@Override
	default boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		GuiEventListener focused = m_7222_();
		return focused != null && focused.m_7933_(keyCode, scanCode, modifiers);
	}

	@Override
	default boolean mouseClicked(double mouseX, double mouseY, int button) {
		for (GuiEventListener child : children())
			if (child.mouseClicked(mouseX, mouseY, button)) {
				m_7522_(child);
				return true;
			}
		return false;
	}
}
