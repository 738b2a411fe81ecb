// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

/** A container of a fixed number of slots in memory, telling its listeners of each change. */
public class SimpleContainer implements Container {
	private final NonNullList<ItemStack> items;
	private final List<ContainerListener> listeners = new ArrayList<>();

	public SimpleContainer(int size) {
		items = NonNullList.m_122780_(size, ItemStack.f_41583_);
	}

	/** addListener */
	public void m_19164_(ContainerListener listener) {
		listeners.add(listener);
	}

	@Override
	public int m_6643_() {
		return items.size();
	}

	@Override
	public boolean m_7983_() {
		for (ItemStack stack : items)
			if (!stack.m_41619_())
				return false;
		return true;
	}

	@Override
	public ItemStack m_8020_(int slot) {
		return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_;
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		items.set(slot, stack);
		if (!stack.m_41619_() && stack.m_41613_() > getMaxStackSize())
			stack.m_41764_(getMaxStackSize());
		m_6596_();
	}

	@Override
	public void m_6596_() {
		for (ContainerListener listener : listeners)
			listener.containerChanged(this);
	}

	/**
	 * Puts the stack in: first onto stacks of the same item, then into empty slots in order.
	 * @return what did not fit (EMPTY when all did)
	 */
	public ItemStack addItem(ItemStack stack) {
		ItemStack rest = stack.m_41777_();
		for (int i = 0; i < items.size() && !rest.m_41619_(); i++) {
			ItemStack there = items.get(i);
			if (!there.m_41619_() && ItemStack.isSameItemSameTags(there, rest)) {
				int move = Math.min(rest.m_41613_(), Math.min(getMaxStackSize(), there.getMaxStackSize()) - there.m_41613_());
				if (move > 0) {
					there.m_41764_(there.m_41613_() + move);
					rest.m_41774_(move);
					m_6596_();
				}
			}
		}
		// This splits the rest over empty slots, where the game puts it whole into the first empty
		// one.
		for (int i = 0; i < items.size() && !rest.m_41619_(); i++) {
			if (items.get(i).m_41619_())
				m_6836_(i, rest.split(Math.min(getMaxStackSize(), rest.getMaxStackSize())));
		}
		return rest.m_41619_() ? ItemStack.f_41583_ : rest;
	}

	/** fromTag: adds each saved stack as addItem does (saves keep no slot numbers). */
	public void m_7797_(ListTag list) {
		for (Tag t : list) {
			ItemStack stack = ItemStack.m_41712_((CompoundTag) t);
			if (!stack.m_41619_())
				addItem(stack);
		}
	}

	/** createTag: the non-empty stacks, in slot order, without their slot numbers. */
	public ListTag m_7927_() {
		ListTag list = new ListTag();
		for (ItemStack stack : items)
			if (!stack.m_41619_())
				list.add(stack.m_41739_(new CompoundTag()));
		return list;
	}
}
