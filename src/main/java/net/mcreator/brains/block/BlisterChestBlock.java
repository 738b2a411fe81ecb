/*
 * A chest-like block whose state is held by a BlisterChestBlockEntity. Using the block on the
 * server opens that entity's menu. Replacing the block with a different block first drops the
 * stored items, then runs the normal removal.
 */
package net.mcreator.brains.block;

import net.mcreator.brains.block.entity.BlisterChestBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/** The block of BlisterChestBlockEntity: a 27-slot chest that drops its contents when broken. */
public class BlisterChestBlock extends Block implements EntityBlock {

	public BlisterChestBlock() {
		// Uses the chosen sound type and a strength of 2.5 for both breaking time and explosion
		// resistance.
		super(BlockBehaviour.Properties.m_284310_()
				.m_60918_(SoundType.f_56750_)
				.m_60913_(2.5f, 2.5f));
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new BlisterChestBlockEntity(pos, state);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		// Only a ServerPlayer can open the menu. NetworkHooks.openScreen also sends the position
		// to the client so it can build the matching menu.
		if (player instanceof ServerPlayer sp && world.m_7702_(pos) instanceof BlisterChestBlockEntity be)
			NetworkHooks.openScreen(sp, be, pos);
		// Returns success on the client and consume on the server, so the hand swings once and no
		// further use logic runs.
		return InteractionResult.m_19078_(world.m_5776_());
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// A change to another state of the same block keeps the inventory and the block entity.
		// super runs only in this branch, so items drop and the block entity goes only when the
		// block type itself changes.
		if (state.m_60734_() != newState.m_60734_()) {
			if (world.m_7702_(pos) instanceof BlisterChestBlockEntity be)
				Containers.m_19002_(world, pos, be);
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}
}
