/*
 * Checks each of the mod's world features through the same Feature.place entry that world
 * generation uses. The place helper wraps a seeded random and a position in a FeaturePlaceContext,
 * so each layout is repeatable. One test builds the hive chamber inside a rock block and the
 * spire, nest, vent spire and nexus on open ground, then checks their key blocks. The other checks
 * that the surface features refuse to build in mid-air and the hive refuses without rock, leaving
 * the spot unchanged.
 */
package net.mcreator.brains.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.block.entity.BlisterChestBlockEntity;
import net.mcreator.brains.init.BrainsModBlocks;
import net.mcreator.brains.init.BrainsModDecorBlocks;
import net.mcreator.brains.init.BrainsModFeatures;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

/** World generation places each of the mod's features through Feature.place. */
class BrainFeaturesTest {
	/**
	 * Returns whatever the feature's placement reports, true when it built.
	 */
	static boolean place(RegistryObject<Feature<NoneFeatureConfiguration>> feature, ServerLevel level, BlockPos at, long seed) {
		return feature.get().m_142674_(new FeaturePlaceContext<>(level, RandomSource.m_216335_(seed), at, NoneFeatureConfiguration.INSTANCE));
	}

	static Block block(ServerLevel level, int x, int y, int z) {
		return level.m_8055_(new BlockPos(x, y, z)).m_60734_();
	}

	@Test
	void eachFeatureBuildsItsStructure() {
		TestWorld w = new TestWorld(40);
		ServerLevel level = w.level;
		// A rock block from x -30 to -18, y 1 to 11 and z -6 to 6 is centred on the chamber's
		// position (-24, 6, 0).
		for (int x = -30; x <= -18; x++)
			for (int y = 1; y <= 11; y++)
				for (int z = -6; z <= 6; z++)
					level.m_7731_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_(), 2);

		// the hive chamber hollows the rock, shells it with brain blocks and sets its spawner to a brain mob
		assertTrue(place(BrainsModFeatures.BRAIN_HIVE_CHAMBER, level, new BlockPos(-24, 6, 0), 1));
		// Two blocks east of the centre is hollowed out, while y 10 above the centre becomes the
		// cold brain-block shell.
		assertTrue(level.m_8055_(new BlockPos(-22, 6, 0)).m_60795_());
		assertSame(BrainsModBlocks.BRAIN_BLOCK_COLD.get(), block(level, -24, 10, 0));
		// The spawner at the chamber's centre stores its mob id under SpawnData, entity, id.
		String mob = ((SpawnerBlockEntity) level.m_7702_(new BlockPos(-24, 6, 0))).m_187480_().m_128469_("SpawnData").m_128469_("entity").m_128461_("id");
		assertTrue(Set.of("brains:brainium", "brains:brain_zombie").contains(mob), mob);
		// its first tunnel runs open from the chamber into the room with the chest
		BlockPos chest = null;
		// The chest is looked for only at y 4 in a 33 by 33 area around the chamber.
		for (BlockPos p : BlockPos.m_121940_(new BlockPos(-40, 4, -16), new BlockPos(-8, 4, 16)))
			if (block(level, p.m_123341_(), 4, p.m_123343_()) == Blocks.f_50087_)
				chest = p;
		// sx and sz are the tunnel's step directions toward the chest, each -1, 0 or 1.
		int sx = Integer.signum(chest.m_123341_() + 24), sz = Integer.signum(chest.m_123343_());
		// Walks from the centre one step per axis at a time until it reaches the chest's x and z.
		// Worked: a chest at (-30, 4, 0) gives sx -1 and sz 0, checking x -25 to -29 at y 4 and 5
		// for brain blocks.
		for (int i = 1; -24 + i * sx != chest.m_123341_() || i * sz != chest.m_123343_(); i++)
			for (int y = 4; y <= 5; y++)
				assertFalse(block(level, -24 + i * sx, y, i * sz) == BrainsModBlocks.BRAIN_BLOCK.get(), "tunnel blocked " + i);

		// the spire is a brain-block pillar capped by a ganglion cap
		assertTrue(place(BrainsModFeatures.BRAIN_SPIRE, level, new BlockPos(0, 1, 0), 2));
		int top = 1;
		// Climbs the pillar until it meets the block this loop stops at or a ganglion cap.
		while (block(level, 0, top, 0) != Blocks.f_50016_ && block(level, 0, top, 0) != BrainsModDecorBlocks.GANGLION_CAP.get())
			top++;
		assertSame(BrainsModBlocks.BRAIN_BLOCK.get(), block(level, 0, 1, 0));
		assertSame(BrainsModDecorBlocks.GANGLION_CAP.get(), block(level, 0, top, 0));
		// A cap at y 8 to 15 gives a pillar 7 to 14 blocks tall above y 1.
		assertTrue(top >= 8 && top <= 15, "spire height " + (top - 1));

		// the nest is a brain-block mound
		assertTrue(place(BrainsModFeatures.BRAIN_NEST, level, new BlockPos(20, 1, 0), 3));
		assertSame(BrainsModBlocks.BRAIN_BLOCK.get(), block(level, 20, 1, 0));
		assertSame(BrainsModBlocks.BRAIN_BLOCK.get(), block(level, 20, 2, 0));

		// the vent spire stands infected vents on the ground
		assertTrue(place(BrainsModFeatures.VENT_SPIRE, level, new BlockPos(0, 1, 20), 4));
		int vents = 0;
		// Vents are counted in a 5 by 7 by 5 box around the spire's base at (0, 1, 20).
		for (BlockPos p : BlockPos.m_121940_(new BlockPos(-2, 1, 18), new BlockPos(2, 7, 22)))
			if (level.m_8055_(p).m_60734_() == BrainsModDecorBlocks.INFECTED_VENT.get())
				vents++;
		assertTrue(vents >= 3, vents + " vents");
		int decor = 0;
		// Stalks and caps are looked for in a wider 13 by 8 by 13 box, and each found must rest on
		// a block that is not air.
		for (BlockPos p : BlockPos.m_121940_(new BlockPos(-6, 1, 14), new BlockPos(6, 8, 26)))
			if (Set.of(BrainsModDecorBlocks.NEURAL_STALK.get(), BrainsModDecorBlocks.GANGLION_CAP.get()).contains(level.m_8055_(p).m_60734_())) {
				decor++;
				assertFalse(level.m_8055_(p.m_7495_()).m_60795_(), "floats at " + p);
			}
		assertTrue(decor > 0);

		// the nexus puts a blister chest on a brain-block pedestal, ringed by synapse nodes
		assertTrue(place(BrainsModFeatures.MIND_CORE_NEXUS, level, new BlockPos(0, 1, -20), 5));
		assertSame(BrainsModBlocks.BRAIN_BLOCK.get(), block(level, 0, 2, -20));
		assertTrue(level.m_7702_(new BlockPos(0, 3, -20)) instanceof BlisterChestBlockEntity);
		// Synapse nodes stand 3 blocks from the pedestal on each of the four horizontal axes, at
		// ground level y 1.
		for (int[] d : List.of(new int[] { 3, 0 }, new int[] { 0, 3 }, new int[] { -3, 0 }, new int[] { 0, -3 }))
			assertSame(BrainsModDecorBlocks.SYNAPSE_NODE.get(), block(level, d[0], 1, -20 + d[1]));
	}

	@Test
	void featuresNeedGroundAndTheHiveNeedsSolidRock() {
		TestWorld w = new TestWorld(8);
		BlockPos air = new BlockPos(0, 30, 0);
		// At y 30 in this world there is no ground, so all four surface features must refuse.
		for (var f : List.of(BrainsModFeatures.BRAIN_SPIRE, BrainsModFeatures.BRAIN_NEST, BrainsModFeatures.VENT_SPIRE, BrainsModFeatures.MIND_CORE_NEXUS))
			assertFalse(place(f, w.level, air, 6), f.getId().toString());
		assertFalse(place(BrainsModFeatures.BRAIN_HIVE_CHAMBER, w.level, new BlockPos(0, 1, 0), 6));
		// The refused hive leaves (0, 1, 0) as the block the spire scan above stops at.
		assertEquals(Blocks.f_50016_, block(w.level, 0, 1, 0));
	}
}
