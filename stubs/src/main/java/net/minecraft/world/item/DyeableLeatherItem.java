// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

/** An item that can be dyed: its colour is "color" in the stack's "display" tag. */
public interface DyeableLeatherItem {
	/** The colour of undyed leather. */
	int DEFAULT_LEATHER_COLOR = 0xA06540;

	/** getColor: the stack's dye colour, or the leather colour when it has none */
	default int m_41121_(ItemStack stack) {
		CompoundTag tag = stack.m_41783_();
		if (tag != null && tag.m_128469_("display").m_128441_("color"))
			return tag.m_128469_("display").m_128451_("color");
		return DEFAULT_LEATHER_COLOR;
	}
}
