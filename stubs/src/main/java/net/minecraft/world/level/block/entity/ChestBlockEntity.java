// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/** A chest: 27 slots, opened as a three-row chest menu. */
public class ChestBlockEntity extends RandomizableContainerBlockEntity {
	private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);

	/**
	 * Unlike the game's chest, this stub keeps no count of players who have it open, so it plays
	 * no open or close sound and moves no lid.
	 */
	public ChestBlockEntity(BlockPos pos, BlockState state) {
		super(BlockEntityType.CHEST, pos, state);
	}

	@Override
	public int m_6643_() {
		return 27;
	}

	@Override
	protected Component m_6820_() {
		return Component.m_237115_("container.chest");
	}

	@Override
	protected NonNullList<ItemStack> m_7086_() {
		return items;
	}

	@Override
	protected void m_6520_(NonNullList<ItemStack> items) {
		this.items = items;
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		items = NonNullList.m_122780_(m_6643_(), ItemStack.f_41583_);
		if (!m_59631_(tag))
			ContainerHelper.m_18980_(tag, items);
	}

	@Override
	protected void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		if (!m_59634_(tag))
			ContainerHelper.m_18973_(tag, items);
	}

	@Override
	protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) {
		return ChestMenu.m_39237_(containerId, inventory, this);
	}
}
