package net.mcreator.brains.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.init.BrainsModBlocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.renderer.chunk.RenderChunkRegion;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;

/** The brain blocks are tinted by the base temperature of the biome they stand in. */
class BrainBlockColorsTest {
	@Test
	void brainBlocksAreTintedWarmNeutralOrCoolByTheirBiome() {
		TestWorld world = new TestWorld();
		world.player("host", 8, 8);
		List<Block> brainBlocks = List.of(BrainsModBlocks.BRAIN_BLOCK.get(), BrainsModBlocks.BRAIN_BLOCK_COLD.get(), BrainsModBlocks.BRAIN_BLOCK_COLD_2.get());
		Minecraft mc = Minecraft.m_91087_();
		BlockColors colors = mc.getBlockColors();
		// Each pair straddles one boundary: 0.75 warm and 0.74 neutral, 0.4 neutral and 0.39 cool.
		float[] temperatures = { 0.75F, 0.74F, 0.4F, 0.39F };
		int[] tints = { 0xFFFFBEA0, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFB4B4FF }; // warm, neutral, neutral, cool
		for (int i = 0; i < 3; i++)
			world.level.m_7731_(new BlockPos(i, 1, 0), brainBlocks.get(i).m_49966_(), 3);
		for (int t = 0; t < 4; t++) {
			world.level.setBiome(new Biome(temperatures[t]));
			// A tick after the biome change before the colours are read.
			world.tick(1);
			// Both getters must give the same tint for the same block, or particles and placed
			// blocks would differ.
			for (BlockAndTintGetter getter : List.of(mc.f_91073_, new RenderChunkRegion(mc.f_91073_))) // block particles, chunk rendering
				for (int i = 0; i < 3; i++) {
					BlockPos pos = new BlockPos(i, 1, 0);
					assertEquals(tints[t], colors.getColor(mc.f_91073_.m_8055_(pos), getter, pos, 0), temperatures[t] + " " + pos + " " + getter);
				}
		}
		// drawn without a world (as an item or in the meteor) they keep their texture
		assertEquals(0xFFFFFFFF, colors.getColor(brainBlocks.get(0).m_49966_(), null, null, 0));
	}
}
