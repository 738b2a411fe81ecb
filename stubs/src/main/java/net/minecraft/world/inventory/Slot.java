// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.inventory;

import com.mojang.datafixers.util.Pair;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** One slot of a menu: a slot of a container, drawn at (x, y) on the menu's screen. */
public class Slot {
	public final Container container;
	private final int slot;
	/** x: left edge on the screen */
	public final int f_40220_;
	/** y: top edge on the screen */
	public final int f_40221_;

	public Slot(Container container, int slot, int x, int y) {
		this.container = container;
		this.slot = slot;
		this.f_40220_ = x;
		this.f_40221_ = y;
	}

	/** getContainerSlot: the slot's number in its container */
	public int m_150661_() {
		return slot;
	}

	/** getItem */
	public ItemStack m_7993_() {
		return container.m_8020_(slot);
	}

	/** hasItem */
	public boolean m_6657_() {
		return !m_7993_().m_41619_();
	}

	/** set: puts the stack in the container slot */
	public void m_5852_(ItemStack stack) {
		container.m_6836_(slot, stack);
		m_6654_();
	}

	/** setChanged */
	public void m_6654_() {
		container.m_6596_();
	}

	/** mayPlace: may a player put the stack here */
	public boolean m_5857_(ItemStack stack) {
		return true;
	}

	/** getMaxStackSize: the most items this slot holds */
	public int m_6641_() {
		return container.getMaxStackSize();
	}

	/** getNoItemIcon: the (atlas, sprite) drawn while the slot is empty, or null for none */
	@Nullable
	public Pair<ResourceLocation, ResourceLocation> m_7543_() {
		return null;
	}

	/** onTake: the player took the stack out */
	public void m_142406_(Player player, ItemStack stack) {
		m_6654_();
	}
}
