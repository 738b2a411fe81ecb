package net.mcreator.brains.worldgen.dungeon.piece;

import net.mcreator.brains.init.BrainsModBlocks;
import net.mcreator.brains.init.BrainsModDecorBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

/**
 * 15×5×15 grotto room. Open-air interior with scattered floor accents and
 * ceiling drips, a BrainiumSpawner in the ceiling centre, a loot chest and a
 * decor chest.
 */
public class SporeGrotto implements DungeonPiece {

	@Override
	public int[] size() {
		return new int[] {15, 5, 15};
	}

	@Override
	public int[] doorwayCenter() {
		return new int[] {7, 14};
	}

	@Override
	public void place(WorldGenLevel level, BlockPos origin, RandomSource rand) {
		// Shell + open air
		for (int x = 0; x < 15; x++)
			for (int y = 0; y < 5; y++)
				for (int z = 0; z < 15; z++) {
					BlockPos p = origin.m_7918_(x, y, z);
					// Doorways in the north and south walls
					if ((z == 0 || z == 14) && x >= 6 && x <= 8 && (y == 1 || y == 2)) {
						level.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
						continue;
					}
					boolean wall = (x == 0 || x == 14 || z == 0 || z == 14 || y == 0 || y == 4);
					if (wall) {
						level.m_7731_(p, y == 0 ? DungeonBlocks.floor() : DungeonBlocks.wall(rand), 3);
					} else {
						level.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
					}
				}

		// Spawner in the centre of the ceiling
		level.m_7731_(origin.m_7918_(7, 4, 7), BrainsModBlocks.BRAINIUM_SPAWNER.get().m_49966_(), 3);

		// Loot chest near the east wall, on the floor
		BlockPos chestPos = origin.m_7918_(12, 1, 7);
		level.m_7731_(chestPos, Blocks.f_50087_.m_49966_(), 3);
		if (level.m_7702_(chestPos) instanceof ChestBlockEntity chest) {
			chest.m_59626_(new ResourceLocation("brains", "dungeons/spore_grotto"), rand.m_188505_());
		}
		// Decor chest near the west wall
		level.m_7731_(origin.m_7918_(2, 1, 7), BrainsModDecorBlocks.BLISTER_CHEST.get().m_49966_(), 3);

		// Random wall blocks hanging below the ceiling
		for (int x = 1; x <= 13; x++) {
			for (int z = 1; z <= 13; z++) {
				if (rand.m_188503_(5) == 0) {
					level.m_7731_(origin.m_7918_(x, 3, z), DungeonBlocks.wall(rand), 3);
					if (rand.m_188503_(3) == 0)
						level.m_7731_(origin.m_7918_(x, 2, z), DungeonBlocks.wall(rand), 3);
				}
			}
		}

		// Accent blocks on the floor
		for (int x = 1; x <= 13; x++)
			for (int z = 1; z <= 13; z++) {
				if (x >= 5 && x <= 9 && z >= 5 && z <= 9) continue; // keep centre clear
				if (x == 12 && z == 7) continue; // loot chest
				if (x == 2 && z == 7) continue;  // decor chest
				int r = rand.m_188503_(10);
				if (r == 0)
					level.m_7731_(origin.m_7918_(x, 1, z), BrainsModBlocks.BRAIN_CRYSTAL.get().m_49966_(), 3);
				else if (r == 1)
					level.m_7731_(origin.m_7918_(x, 1, z), BrainsModDecorBlocks.NEURAL_STALK.get().m_49966_(), 3);
				else if (r == 2)
					level.m_7731_(origin.m_7918_(x, 1, z), BrainsModDecorBlocks.GANGLION_CAP.get().m_49966_(), 3);
			}
	}
}
