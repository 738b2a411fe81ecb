package net.mcreator.brains.entity.ai;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;

/**
 * Spawn restriction for infection-zone hostiles.
 *
 * Requirements: monster darkness rule + vanilla mob spawn rules, PLUS a brainblock
 * anywhere in the surrounding cuboid. The brainblock cuboid adds 49*49*17 block reads
 * per spawn check in the worst case.
 */
public final class InfectionZoneSpawnHelper {
	private static final TagKey<Block> BRAINBLOCK_TAG = BlockTags.create(new ResourceLocation("brains:brainblock"));

	// Half-extent of the cuboid search: 24 horizontally, 8 vertically (17 slices).
	private static final int SEARCH_RADIUS = 24;

	public static <T extends Mob> boolean canSpawn(EntityType<T> type, ServerLevelAccessor world, MobSpawnType reason, BlockPos pos, RandomSource random) {
		if (!Monster.m_219009_(world, pos, random))
			return false;
		if (!Mob.m_217057_(type, world, reason, pos, random))
			return false;
		return hasNearbyBrainBlock(world, pos);
	}

	/** Scans the cuboid centered on {@code center} — 24 horizontally, 8 vertically — for any block in {@code brains:brainblock}. */
	public static boolean hasNearbyBrainBlock(ServerLevelAccessor world, BlockPos center) {
		int r = SEARCH_RADIUS;
		for (BlockPos p : BlockPos.m_121940_(center.m_7918_(-r, -8, -r), center.m_7918_(r, 8, r))) {
			if (world.m_8055_(p).m_204336_(BRAINBLOCK_TAG))
				return true;
		}
		return false;
	}
}
