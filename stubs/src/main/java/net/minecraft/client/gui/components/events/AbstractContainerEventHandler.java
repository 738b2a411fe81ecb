// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.gui.components.events;

import javax.annotation.Nullable;

/** Keeps the focused child: focusing one unfocuses the one before. */
public abstract class AbstractContainerEventHandler implements ContainerEventHandler {
	@Nullable
	private GuiEventListener focused;

	@Override
	@Nullable
	public GuiEventListener m_7222_() {
		return focused;
	}

	@Override
	public void m_7522_(@Nullable GuiEventListener listener) {
		if (focused != null && focused != listener)
			focused.m_93692_(false);
		if (listener != null)
			listener.m_93692_(true);
		focused = listener;
	}

	/** A group is focused while one of its children is; unfocusing it clears the focus. */
	@Override
	public void m_93692_(boolean focus) {
		if (!focus)
			m_7522_(null);
	}

	@Override
	public boolean m_93696_() {
		return focused != null;
	}
}
