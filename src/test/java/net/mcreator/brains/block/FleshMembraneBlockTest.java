/*
 * Checks the flesh membrane's placement, climbing, support and waterlogging, each driven by a
 * player's click. placeFacingNorth is the shared path. It moves the player south of the target and
 * turns them to yaw 180, hands them a membrane item and clicks the top of the block below. It
 * returns whatever state is then at the target, so a placement that fails comes back as air.
 */
package net.mcreator.brains.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.init.BrainsModDecorBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import org.junit.jupiter.api.Test;

/** A flesh membrane hangs on the wall in front of its placer, can be climbed, needs its wall and can stand in water. */
class FleshMembraneBlockTest {
	/** A player at (x + 0.5, 1, z + 1.5) looking north places a membrane on the floor at (x, 1, z), before the wall at z - 1. */
	static BlockState placeFacingNorth(TestWorld w, ServerPlayer player, int x, int z) {
		// One and a half blocks south of the target, so the wall the membrane needs lies at z - 1,
		// on the far side of it.
		player.m_6034_(x + 0.5, 1, z + 1.5);
		player.m_146922_(180);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BrainsModDecorBlocks.FLESH_MEMBRANE_ITEM.get()));
		BlisterChestBlockTest.click(player, new BlockPos(x, 0, z), Direction.UP);
		return w.level.m_8055_(new BlockPos(x, 1, z));
	}

	@Test
	void itFacesItsPlacerAndCanBeClimbed() {
		TestWorld w = new TestWorld();
		// A three-high wall at z = -1 supports the membrane at (0, 1, 0) and the two copies
		// stacked above it.
		for (int y = 1; y <= 3; y++)
			w.level.m_7731_(new BlockPos(0, y, -1), Blocks.f_50069_.m_49966_(), 3);
		ServerPlayer player = w.player("Climber", 0.5, 1.5);
		BlockState membrane = placeFacingNorth(w, player, 0, 0);
		assertSame(BrainsModDecorBlocks.FLESH_MEMBRANE.get(), membrane.m_60734_());
		// The player looked north, so the membrane faces SOUTH, back toward its placer.
		assertEquals(Direction.SOUTH, membrane.m_61143_(FleshMembraneBlock.FACING));
		assertFalse(membrane.m_61143_(FleshMembraneBlock.WATERLOGGED));

		// Copies the placed state to y = 2 and y = 3 to make a three-block ladder without more
		// clicks.
		w.level.m_7731_(new BlockPos(0, 2, 0), membrane, 3);
		w.level.m_7731_(new BlockPos(0, 3, 0), membrane, 3);
		player.m_6034_(0.5, 1, 0.5);
		// With forward input held for 20 ticks from inside the column, the player must get above y
		// = 2.5, well over the floor at y = 1.
		player.f_20902_ = 1;
		w.tick(20);
		assertTrue(player.m_20186_() > 2.5, "climbed to " + player.m_20186_());
	}

	@Test
	void itNeedsItsWallAndHoldsTheWaterItIsPlacedIn() {
		TestWorld w = new TestWorld();
		ServerPlayer player = w.player("Builder", 0.5, 1.5);
		// There is no wall at (0, 1, -1), so this click leaves air.
		assertTrue(placeFacingNorth(w, player, 0, 0).m_60795_());

		w.level.m_7731_(new BlockPos(4, 1, -1), Blocks.f_50069_.m_49966_(), 3);
		// Water at the target before the click makes the placed membrane waterlogged, and the
		// fluid read back there is water.
		w.level.m_7731_(new BlockPos(4, 1, 0), Blocks.f_49990_.m_49966_(), 3);
		BlockState wet = placeFacingNorth(w, player, 4, 0);
		assertTrue(wet.m_61143_(FleshMembraneBlock.WATERLOGGED));
		assertSame(Fluids.f_76193_, w.level.m_6425_(new BlockPos(4, 1, 0)).m_76152_());

		// Once the wall is removed the membrane goes, and the cell holds plain water instead of
		// air because the membrane kept it.
		w.level.m_7731_(new BlockPos(4, 1, -1), Blocks.f_50016_.m_49966_(), 3);
		assertSame(Blocks.f_49990_, w.level.m_8055_(new BlockPos(4, 1, 0)).m_60734_());
	}
}
