package net.mcreator.brains.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.client.particle.BrainCloudParticle;
import net.mcreator.brains.init.BrainsModBlocks;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

/** Near enough brain blocks the fog turns purple, clouds gather and the infection ambience plays; away from them it all fades. */
class BrainAtmosphereTest {
	private static final Minecraft MC = Minecraft.m_91087_();

	private static boolean ambiencePlays() {
		return MC.m_91106_().active().stream().anyMatch(s -> s.getLocation().equals(new ResourceLocation("brains", "infection_zone_ambient")));
	}

	private static float ambienceVolume() {
		return MC.m_91106_().active().stream().filter(s -> s.getLocation().equals(new ResourceLocation("brains", "infection_zone_ambient")))
				.map(MC.m_91106_()::volume).findFirst().orElse(0F);
	}

	/** Brain blocks in the air on the 4-block grid the scan samples around the player, up to count of them. */
	private static void brainBlocks(TestWorld world, int count, BlockState state) {
		// Seven per row, 4 blocks apart: i = 0 at (-12, 5, -12), i = 6 at (12, 5, -12), i = 7 at
		// (-12, 5, -8). The same i always lands on the same cell.
		for (int i = 0; i < count; i++)
			world.level.m_7731_(new BlockPos(4 * (i % 7 - 3), 5, 4 * (i / 7 - 3)), state, 3);
	}

	@Test
	void theFogTurnsAndTheAmbiencePlaysNearBrainBlocksAndFadesAway() {
		TestWorld world = new TestWorld();
		world.player("host", 0.5, 0.5);
		brainBlocks(world, 6, BrainsModBlocks.BRAIN_BLOCK.get().m_49966_()); // below the threshold
		world.tick(140);
		Minecraft.Frame frame = MC.render(1);
		assertEquals(0.75F, frame.fogRed(), 0.001F);
		assertFalse(ambiencePlays());

		// The first six cells are overwritten and 24 more are added, filling five rows.
		brainBlocks(world, 30, BrainsModBlocks.BRAIN_BLOCK_COLD.get().m_49966_()); // full effect
		world.tick(100);
		frame = MC.render(1);
		assertEquals(0.38F, frame.fogRed(), 0.01F);
		assertEquals(0.22F, frame.fogGreen(), 0.01F);
		assertEquals(0.28F, frame.fogBlue(), 0.02F);
		// The volume is checked after only 100 ticks, so the fade-in must reach full volume within
		// that time.
		assertEquals(1.0F, ambienceVolume(), 0.01F); // faded in from the quiet start
		// The blocks are at y 5, so clouds are looked for well above them and motes close to them.
		assertTrue(MC.particleEngine.particles().stream().anyMatch(p -> p instanceof BrainCloudParticle && p.getPos().f_82480_ > 15)); // clouds
		assertTrue(MC.particleEngine.particles().stream().anyMatch(p -> p instanceof BrainCloudParticle && p.getPos().f_82480_ < 10)); // brainwave motes

		// The same 30 cells are overwritten, so no brain block is left anywhere the scan samples.
		brainBlocks(world, 30, Blocks.f_50016_.m_49966_());
		world.tick(130);
		// Back to the value seen below the threshold, within the 130 ticks given.
		assertEquals(0.75F, MC.render(1).fogRed(), 0.001F);
		assertFalse(ambiencePlays());
	}
}
