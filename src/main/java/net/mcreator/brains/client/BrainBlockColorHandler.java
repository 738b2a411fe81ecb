package net.mcreator.brains.client;

import javax.annotation.Nullable;

import net.mcreator.brains.init.BrainsModBlocks;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;

/**
 * Tints brain blocks by the base temperature of the biome at their
 * position: warm biomes (0.75 and up) get a pale orange tint, cold biomes
 * (below 0.4) a pale blue one, and all others stay untinted.
 */
public class BrainBlockColorHandler {

	/** Pale orange overlay for warm biomes (opaque ARGB). */
	private static final int WARM_TINT = 0xFFFFBEA0;
	/** Untinted — temperate biomes. */
	private static final int NEUTRAL_TINT = 0xFFFFFFFF;
	/** Pale blue overlay for cold biomes. */
	private static final int COOL_TINT = 0xFFB4B4FF;

	/**
	 * Only these three blocks get a tint, and all three share the same temperature thresholds.
	 */
	public static void register(RegisterColorHandlersEvent.Block event) {
		event.register(BrainBlockColorHandler::getColor,
				BrainsModBlocks.BRAIN_BLOCK.get(),
				BrainsModBlocks.BRAIN_BLOCK_COLD.get(),
				BrainsModBlocks.BRAIN_BLOCK_COLD_2.get());
	}

	private static int getColor(BlockState state, @Nullable BlockAndTintGetter level,
								@Nullable BlockPos pos, int tintIndex) {
		// No world context (item rendering etc.) — leave the base texture alone.
		if (level == null || pos == null)
			return NEUTRAL_TINT;
		// Chunk rendering hands over a render region, not a level: read the biome from the client level
		LevelReader levelReader = level instanceof LevelReader reader ? reader : Minecraft.m_91087_().f_91073_;
		// This is null when level is not a LevelReader and Minecraft.m_91087_().f_91073_ is null
		// as well. The block is then left untinted.
		if (levelReader == null)
			return NEUTRAL_TINT;

		Holder<Biome> biome = levelReader.m_204166_(pos);
		float temp = biome.m_203334_().m_47554_();
		// At the boundaries, exactly 0.75 counts as warm and exactly 0.4 stays neutral. A
		// temperature of 0.5 is untinted.
		if (temp >= 0.75F)
			return WARM_TINT;
		if (temp < 0.4F)
			return COOL_TINT;
		return NEUTRAL_TINT;
	}
}
