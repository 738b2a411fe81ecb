// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** A menu a player has open: numbered slots over containers (the menu's own and the player's inventory). */
public abstract class AbstractContainerMenu {
	/** slots: in the order they were added; a slot's number in the menu is its index here */
	public final List<Slot> f_38839_ = new ArrayList<>();
	public final int containerId;
	@Nullable
	private final MenuType<?> menuType;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		if (menuType == null)
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		return menuType;
	}

	/** checkContainerSize: the container must have at least size slots */
	protected static void m_38869_(Container container, int size) {
		if (container.m_6643_() < size)
			throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + size);
	}

	/** addSlot */
	protected Slot m_38897_(Slot slot) {
		f_38839_.add(slot);
		return slot;
	}

	/** stillValid: may the player keep the menu open */
	public abstract boolean m_6875_(Player player);

	/** quickMoveStack: shift-click on slot index; returns what moved, or EMPTY when nothing did */
	public abstract ItemStack m_7648_(Player player, int index);

	/**
	 * moveItemStackTo: moves the stack (taking from it) into the slots [start, end), last to first if reverse:
	 * first onto stacks of the same item, then into the first empty slot that takes it.
	 * @return true when anything moved
	 */
	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		if (stack.isStackable()) {
			for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
				Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
				ItemStack there = slot.m_7993_();
				if (there.m_41619_() || !ItemStack.isSameItemSameTags(stack, there))
					continue;
				int room = Math.min(slot.m_6641_(), stack.getMaxStackSize()) - there.m_41613_();
				int move = Math.min(stack.m_41613_(), room);
				if (move > 0) {
					there.m_41764_(there.m_41613_() + move);
					stack.m_41774_(move);
					slot.m_6654_();
					moved = true;
				}
			}
		}
		for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
			Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
			if (slot.m_6657_() || !slot.m_5857_(stack))
				continue;
			slot.m_5852_(stack.split(Math.min(slot.m_6641_(), stack.getMaxStackSize())));
			moved = true;
			break;
		}
		return moved;
	}

	/** The player closed the menu. */
	public void removed(Player player) {
	}
}
