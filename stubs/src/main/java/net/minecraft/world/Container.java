// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Numbered item slots: a chest, a player's inventory, an entity's upgrade slots. */
public interface Container {
	/** getContainerSize */
	int m_6643_();

	/** isEmpty: no slot holds anything */
	boolean m_7983_();

	/** getItem: the stack in the slot (EMPTY when none) */
	ItemStack m_8020_(int slot);

	/** setItem */
	void m_6836_(int slot, ItemStack stack);

	/** setChanged: the contents changed */
	void m_6596_();

	/** canPlaceItem: may automation put the stack into the slot */
	default boolean m_7013_(int slot, ItemStack stack) {
		return true;
	}

	/** startOpen: a player opened a menu on this container */
	default void m_5856_(Player player) {
	}

	/** stopOpen: a player closed a menu on this container */
	default void m_5785_(Player player) {
	}

	/** The most items one slot takes. */
	default int getMaxStackSize() {
		return 64;
	}

	/** Can the player keep using this container (a menu on it stays open while true). */
	default boolean stillValid(Player player) {
		return true;
	}
}
