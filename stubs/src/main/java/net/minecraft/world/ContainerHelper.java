// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

/** Saves and loads a container's stacks as NBT: a list "Items" of the non-empty stacks, each with its "Slot". */
public class ContainerHelper {
	public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> stacks) {
		ListTag items = new ListTag();
		for (int i = 0; i < stacks.size(); i++) {
			ItemStack stack = stacks.get(i);
			if (stack.m_41619_())
				continue;
			CompoundTag entry = new CompoundTag();
			entry.m_128405_("Slot", i);
			stack.m_41739_(entry);
			items.add(entry);
		}
		tag.m_128365_("Items", items);
		return tag;
	}

	public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> stacks) {
		for (Tag t : tag.m_128437_("Items", 10)) {
			CompoundTag entry = (CompoundTag) t;
			int slot = entry.m_128451_("Slot") & 255;
			if (slot < stacks.size())
				stacks.set(slot, ItemStack.m_41712_(entry));
		}
	}
}
