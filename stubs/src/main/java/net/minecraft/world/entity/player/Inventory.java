// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/**
 * A player's items as one container: slots 0-35 the main inventory (0-8 the hotbar), 36-39 the armor
 * (feet, legs, chest, head), 40 the offhand. The selected hotbar slot is the main hand.
 */
public class Inventory implements Container {
	public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
	public final NonNullList<ItemStack> armor = NonNullList.m_122780_(4, ItemStack.f_41583_);
	public final NonNullList<ItemStack> offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);
	private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
	/** selected: the hotbar slot in the main hand, 0-8 */
	public int f_35977_;
	/** player: the owner */
	public final Player f_35978_;

	public Inventory(Player player) {
		f_35978_ = player;
	}

	/** The stack in the main hand. */
	public ItemStack getSelected() {
		return f_35977_ >= 0 && f_35977_ < 9 ? items.get(f_35977_) : ItemStack.f_41583_;
	}

	/** getArmor: 0 feet, 1 legs, 2 chest, 3 head */
	public ItemStack m_36052_(int index) {
		return armor.get(index);
	}

	/** The stack in an equipment slot: the selected hotbar slot, the offhand or an armor slot. */
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> getSelected();
			case OFFHAND -> offhand.get(0);
			default -> armor.get(armorIndex(slot));
		};
	}

	public void setItemBySlot(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> {
				if (f_35977_ >= 0 && f_35977_ < 9)
					items.set(f_35977_, stack);
			}
			case OFFHAND -> offhand.set(0, stack);
			default -> armor.set(armorIndex(slot), stack);
		}
	}

	private static int armorIndex(EquipmentSlot slot) {
		return switch (slot) {
			case FEET -> 0;
			case LEGS -> 1;
			case CHEST -> 2;
			default -> 3;
		};
	}

	/**
	 * Picks the stack up: onto stacks of the same item first, then into the first empty main-inventory slots.
	 * What does not fit stays in the stack. @return true when all of it went in
	 */
	public boolean add(ItemStack stack) {
		for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
			ItemStack there = items.get(i);
			if (there.m_41619_() || !ItemStack.isSameItemSameTags(there, stack))
				continue;
			int move = Math.min(stack.m_41613_(), Math.min(getMaxStackSize(), there.getMaxStackSize()) - there.m_41613_());
			if (move > 0) {
				there.m_41764_(there.m_41613_() + move);
				stack.m_41774_(move);
			}
		}
		for (int i = 0; i < items.size() && !stack.m_41619_(); i++)
			if (items.get(i).m_41619_())
				items.set(i, stack.split(Math.min(getMaxStackSize(), stack.getMaxStackSize())));
		return stack.m_41619_();
	}

	@Override
	public int m_6643_() {
		return items.size() + armor.size() + offhand.size();
	}

	@Override
	public boolean m_7983_() {
		for (NonNullList<ItemStack> compartment : compartments)
			for (ItemStack stack : compartment)
				if (!stack.m_41619_())
					return false;
		return true;
	}

	@Override
	public ItemStack m_8020_(int slot) {
		for (NonNullList<ItemStack> compartment : compartments) {
			if (slot < compartment.size())
				return slot >= 0 ? compartment.get(slot) : ItemStack.f_41583_;
			slot -= compartment.size();
		}
		return ItemStack.f_41583_;
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		for (NonNullList<ItemStack> compartment : compartments) {
			if (slot < compartment.size()) {
				compartment.set(slot, stack);
				return;
			}
			slot -= compartment.size();
		}
	}

	/** setChanged: nothing in the stand-in watches a player's inventory for changes */
	@Override
	public void m_6596_() {
	}
}
