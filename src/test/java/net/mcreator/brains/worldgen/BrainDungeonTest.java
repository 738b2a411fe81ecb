/*
 * Builds a solid rock block, places the brain dungeon in it with a fixed seed and checks the
 * result. Every chest must carry a loot table under "brains:dungeons/", with at least two distinct
 * tables. A flood fill through non-solid blocks from the first chest must reach the surface and a
 * neighbour of every chest. An upward infected vent must sit at y 1 with a ganglion cap above it.
 * Opening a chest must fill it from its table, and a placement with no floor below builds nothing.
 */
package net.mcreator.brains.worldgen;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.init.BrainsModDecorBlocks;
import net.mcreator.brains.init.BrainsModFeatures;
import net.mcreator.brains.worldgen.dungeon.BrainDungeonFeature;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** The brain dungeon, dug into rock, chains rooms by doorways, opens a shaft to the surface and fills its chests from their tables. */
class BrainDungeonTest {
	@Test
	void roomsAreJoinedByDoorwaysAndAShaftAndTheirChestsFillFromTheirTables() {
		TestWorld w = new TestWorld();
		ServerLevel level = w.level;
		// The rock spans x -9 to 9, y -21 to 0 and z -14 to 90, room for the chain of rooms and a
		// shaft up to y 0.
		for (BlockPos p : BlockPos.m_121940_(new BlockPos(-9, -21, -14), new BlockPos(9, 0, 90)))
			level.m_7731_(p, Blocks.f_50069_.m_49966_(), 2 | 16);
		// Seed 7 fixes the layout, so the dungeon placed at (0, -20, 0) is the same on every run.
		assertTrue(BrainFeaturesTest.place(BrainsModFeatures.BRAIN_DUNGEON, level, new BlockPos(0, -20, 0), 7));

		// everything reachable through open space from the first room: the rock is closed but for doorways and the shaft
		Map<BlockPos, String> chests = new HashMap<>();
		BlockPos entrance = null;
		// The scan reaches y 16, above the rock, so the entrance vent and what stands over it are
		// found too.
		for (BlockPos p : BlockPos.m_121940_(new BlockPos(-9, -21, -14), new BlockPos(9, 16, 90))) {
			if (level.m_7702_(p) instanceof ChestBlockEntity c)
				chests.put(p, c.m_187480_().m_128461_("LootTable"));
			BlockState s = level.m_8055_(p);
			if (s.m_60734_() == BrainsModDecorBlocks.INFECTED_VENT.get() && s.m_61143_(DirectionalBlock.f_52588_) == Direction.UP)
				entrance = p;
		}
		assertTrue(chests.values().stream().allMatch(t -> t.startsWith("brains:dungeons/")), chests.toString());
		assertTrue(new HashSet<>(chests.values()).size() >= 2, "rooms of two kinds at least: " + chests);
		// Any chest serves as the flood's start because every chest must be reachable; the block
		// above it is open space inside a room.
		BlockPos start = chests.keySet().iterator().next().m_7494_();
		Set<BlockPos> seen = new HashSet<>(Set.of(start));
		ArrayDeque<BlockPos> queue = new ArrayDeque<>(seen);
		boolean surface = false;
		while (!queue.isEmpty()) {
			BlockPos p = queue.poll();
			// Reaching y 1 or higher means the flood left the rock through the shaft.
			surface |= p.m_123342_() >= 1;
			for (Direction d : Direction.values()) {
				BlockPos n = p.m_121945_(d);
				// The flood keeps inside the rock's x and z bounds and from y -21 up to y 2, one
				// layer above the surface, and enters only blocks that are not solid.
				if (n.m_123342_() >= -21 && n.m_123342_() <= 2 && Math.abs(n.m_123341_()) <= 9 && n.m_123343_() >= -14 && n.m_123343_() <= 90 && !level.m_8055_(n).m_280296_() && seen.add(n))
					queue.add(n);
			}
		}
		assertTrue(surface, "a shaft leads up");
		assertTrue(entrance != null && entrance.m_123342_() == 1, "entrance at " + entrance);
		// The ganglion cap is expected 13 blocks above the entrance vent and one block toward -z.
		assertSame(BrainsModDecorBlocks.GANGLION_CAP.get(), level.m_8055_(entrance.m_7918_(0, 13, -1)).m_60734_());
		for (BlockPos c : chests.keySet())
			assertTrue(Arrays.stream(Direction.values()).anyMatch(d -> seen.contains(c.m_121945_(d))), "chest " + c + " reachable");

		// a player opening a chest finds it filled from its table
		BlockPos c = chests.keySet().iterator().next();
		ServerPlayer player = w.player("Digger", 0.5, 0.5);
		// The player stands on the chest to open it from above.
		player.m_6034_(c.m_123341_() + 0.5, c.m_123342_() + 1, c.m_123343_() + 0.5);
		player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(c), Direction.UP, c, false));
		assertInstanceOf(ChestMenu.class, player.f_36096_);
		ChestBlockEntity chest = (ChestBlockEntity) level.m_7702_(c);
		// Opening the chest consumes its LootTable tag and leaves items in it.
		assertFalse(chest.m_187480_().m_128441_("LootTable"));
		assertFalse(chest.m_7983_());
	}

	@Test
	void withoutAFloorBelowNothingIsBuilt() {
		TestWorld w = new TestWorld(4);
		// Placed at y 40 in this world the dungeon finds no floor, so placeAt returns false.
		assertFalse(BrainDungeonFeature.placeAt(w.level, new BlockPos(0, 40, 0), RandomSource.m_216335_(7)));
	}
}
