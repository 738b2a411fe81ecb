// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.gui.screens.inventory;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

/** The screen of a menu: an image of imageWidth x imageHeight centred on the screen, its slots and their items. */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	/** imageWidth, imageHeight */
	protected int f_97726_ = 176, f_97727_ = 166;
	/** inventoryLabelY */
	protected int f_97731_;
	/** menu */
	protected final T f_97732_;
	/** leftPos, topPos: the image's top-left corner on the screen */
	protected int f_97735_, f_97736_;
	private final Component playerInventoryTitle = Component.m_237115_("container.inventory");

	/** The inventory is the player's, whose slots the menu holds. */
	public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
		super(title);
		this.f_97732_ = menu;
		this.f_97731_ = f_97727_ - 94;
	}

	@Override
	protected void m_7856_() {
		f_97735_ = (width - f_97726_) / 2;
		f_97736_ = (height - f_97727_) / 2;
	}

	/** tick: the screen's own containerTick */
	@Override
	public final void tick() {
		m_181908_();
	}

	/** containerTick */
	protected void m_181908_() {
	}

	/** render: the background, the widgets, the items in the slots, then the title and inventory labels */
	@Override
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		m_7286_(graphics, partialTick, mouseX, mouseY);
		super.m_88315_(graphics, mouseX, mouseY, partialTick);
		for (Slot slot : f_97732_.f_38839_)
			if (slot.m_6657_())
				graphics.renderItem(slot.m_7993_(), f_97735_ + slot.f_40220_, f_97736_ + slot.f_40221_);
		graphics.m_280056_(f_96547_, title.getString(), f_97735_ + 8, f_97736_ + 6, 0x404040, false);
		graphics.m_280056_(f_96547_, playerInventoryTitle.getString(), f_97735_ + 8, f_97736_ + f_97731_, 0x404040, false);
	}

	/** renderBg: (graphics, partialTick, mouseX, mouseY) */
	protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

	/** renderTooltip: the name of the item in the slot under the mouse */
	protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
		Slot slot = slotAt(mouseX, mouseY);
		if (slot != null && slot.m_6657_())
			graphics.renderTooltip(slot.m_7993_().m_41720_().m_41466_().getString(), mouseX, mouseY);
	}

	@Nullable
	private Slot slotAt(double mouseX, double mouseY) {
		for (Slot slot : f_97732_.f_38839_) {
			int x = f_97735_ + slot.f_40220_, y = f_97736_ + slot.f_40221_;
			if (mouseX >= x - 1 && mouseX < x + 17 && mouseY >= y - 1 && mouseY < y + 17)
				return slot;
		}
		return null;
	}

	/** keyPressed: as a screen; the inventory key (E) also closes it */
	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		if (super.m_7933_(keyCode, scanCode, modifiers))
			return true;
		// Fixed to E here; the game uses the inventory key binding.
		if (keyCode == 69) {
			onClose();
			return true;
		}
		return false;
	}

	/** Closing the screen closes its menu. */
	@Override
	public void removed() {
		if (minecraft.f_91074_ != null)
			f_97732_.removed(minecraft.f_91074_);
	}
}
