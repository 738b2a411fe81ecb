// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/** A screen over the game: its widgets are made by init each time it opens, drawn by render, and take its input. */
public abstract class Screen extends AbstractContainerEventHandler implements Renderable {
	protected final Component title;
	private final List<GuiEventListener> children = new ArrayList<>();
	private final List<Renderable> renderables = new ArrayList<>();
	protected Minecraft minecraft;
	/** font */
	protected Font f_96547_;
	public int width, height;

	protected Screen(Component title) {
		this.title = title;
	}

	/** Opens the screen at a GUI-scaled size: drops the old widgets and makes new ones with init. */
	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.f_96547_ = minecraft.font;
		this.width = width;
		this.height = height;
		// Forge's screen fires ScreenEvent.Init Pre and Post around this; none fire here.
		children.clear();
		renderables.clear();
		m_7522_(null);
		m_7856_();
	}

	/** tick: once a client tick while the screen is open */
	public void tick() {
	}

	/** init: builds the widgets */
	protected void m_7856_() {
	}

	/** addRenderableWidget */
	protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
		renderables.add(widget);
		children.add(widget);
		return widget;
	}

	@Override
	public List<? extends GuiEventListener> children() {
		return Collections.unmodifiableList(children);
	}

	/** render: the widgets */
	@Override
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		for (Renderable renderable : renderables)
			renderable.m_88315_(graphics, mouseX, mouseY, partialTick);
	}

	/** renderBackground: darkens the game behind the screen */
	public void m_280273_(GuiGraphics graphics) {
		// The gradient even outside a world, where the game draws dirt instead.
		graphics.m_280024_(0, 0, width, height, 0xC0101010, 0xD0101010);
	}

	/** keyPressed: Escape closes the screen; other keys go to the focused widget */
	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		if (keyCode == 256) {
			onClose();
			return true;
		}
		return super.m_7933_(keyCode, scanCode, modifiers);
	}

	public void onClose() {
		minecraft.setScreen(null);
	}

	/** Called when the screen stops being shown. */
	public void removed() {
	}
}
