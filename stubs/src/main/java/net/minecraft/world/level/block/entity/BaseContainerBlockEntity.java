// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

/** A block entity that holds items and opens a menu on them. */
public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
	protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	/** getDefaultName: the menu's title. */
	protected abstract Component m_6820_();

	/** createMenu(containerId, playerInventory) */
	protected abstract AbstractContainerMenu m_6555_(int containerId, Inventory inventory);

	@Override
	public Component m_5446_() {
		return m_6820_();
	}

	/** createMenu for a player: null when the player cannot use the container any more. */
	@Override
	public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
		return stillValid(player) ? m_6555_(containerId, inventory) : null;
	}

	/** A player may use it while this entity is still at its block and the player is within 8 blocks of it. */
	@Override
	public boolean stillValid(Player player) {
		if (f_58857_ == null || f_58857_.m_7702_(f_58858_) != this)
			return false;
		double dx = player.m_20185_() - (f_58858_.m_123341_() + 0.5);
		double dy = player.m_20186_() - (f_58858_.m_123342_() + 0.5);
		double dz = player.m_20189_() - (f_58858_.m_123343_() + 0.5);
		return dx * dx + dy * dy + dz * dz <= 64.0;
	}
}
