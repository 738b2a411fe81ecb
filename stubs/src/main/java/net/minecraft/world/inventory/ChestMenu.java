// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** A chest's menu: rows of 9 container slots above the player's inventory and hotbar. */
public class ChestMenu extends AbstractContainerMenu {
	private final Container container;
	private final int containerSlots;

	public ChestMenu(MenuType<?> type, int containerId, Inventory playerInventory, Container container, int rows) {
		super(type, containerId);
		m_38869_(container, rows * 9);
		this.container = container;
		this.containerSlots = rows * 9;
		container.m_5856_(playerInventory.f_35978_);
		for (int row = 0; row < rows; row++)
			for (int col = 0; col < 9; col++)
				m_38897_(new Slot(container, col + row * 9, 8 + col * 18, 18 + row * 18));
		int shift = (rows - 4) * 18;
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 103 + row * 18 + shift));
		for (int col = 0; col < 9; col++)
			m_38897_(new Slot(playerInventory, col, 8 + col * 18, 161 + shift));
	}

	/** threeRows: the 27-slot chest menu over the container */
	public static ChestMenu m_39237_(int containerId, Inventory playerInventory, Container container) {
		return new ChestMenu(MenuType.GENERIC_9x3, containerId, playerInventory, container, 3);
	}

	public Container getContainer() {
		return container;
	}

	@Override
	public boolean m_6875_(Player player) {
		return container.stillValid(player);
	}

	/** Shift-click: chest slots go to the player's inventory (from its end), the player's go into the chest. */
	@Override
	public ItemStack m_7648_(Player player, int index) {
		Slot slot = f_38839_.get(index);
		if (!slot.m_6657_())
			return ItemStack.f_41583_;
		ItemStack stack = slot.m_7993_();
		ItemStack moved = stack.m_41777_();
		boolean ok = index < containerSlots
				? m_38903_(stack, containerSlots, f_38839_.size(), true)
				: m_38903_(stack, 0, containerSlots, false);
		if (!ok)
			return ItemStack.f_41583_;
		if (stack.m_41619_())
			slot.m_5852_(ItemStack.f_41583_);
		else
			slot.m_6654_();
		return moved;
	}

	@Override
	public void removed(Player player) {
		super.removed(player);
		container.m_5785_(player);
	}
}
