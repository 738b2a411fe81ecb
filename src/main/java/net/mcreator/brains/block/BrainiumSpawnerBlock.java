/*
 * A block that spawns Brainiums on random ticks. It only spawns if a player is within 16 blocks of
 * its centre and fewer than four Brainiums are in the 16-block box around it. It then places one
 * Brainium in the first empty neighbouring space, checking from a random side.
 */
package net.mcreator.brains.block;

import net.mcreator.brains.entity.BrainiumEntity;
import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class BrainiumSpawnerBlock extends Block {

	private static final double PLAYER_RANGE = 16.0;
	private static final int MAX_NEARBY = 4;

	public BrainiumSpawnerBlock() {
		// The properties require the correct tool for drops, make the block non-occluding and turn
		// on random ticks, which drive the spawning.
		super(BlockBehaviour.Properties.m_284310_()
				.m_60918_(SoundType.f_56743_)
				.m_60913_(5f, 6f)
				.m_60999_()
				.m_60955_()
				.m_60977_());
	}

	// While a player is near and fewer than four Brainiums are around, spawns one on a free side
	@Override
	public void m_213898_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
		Vec3 center = Vec3.m_82512_(pos);
		// Compares squared distances against 16 × 16 = 256, so no square root is needed.
		if (world.m_6907_().stream().noneMatch(p -> p.m_20275_(center.f_82479_, center.f_82480_, center.f_82481_) <= PLAYER_RANGE * PLAYER_RANGE))
			return;
		// The box has 16-block edges centred on the block, so it reaches only 8 blocks each way,
		// half the player range.
		if (world.m_45976_(BrainiumEntity.class, AABB.m_165882_(center, 16, 16, 16)).size() >= MAX_NEARBY)
			return;
		Direction[] directions = Direction.values();
		int start = random.m_188503_(directions.length);
		for (int i = 0; i < directions.length; i++) {
			BlockPos side = pos.m_121945_(directions[(start + i) % directions.length]);
			// Only an empty space is used. If all six sides are blocked, nothing spawns this tick.
			if (world.m_46859_(side)) {
				BrainiumEntity brainium = BrainsModEntities.BRAINIUM.get().m_20615_(world);
				// The Brainium is placed at the corner of the side block with a random yaw and
				// zero pitch.
				brainium.m_20035_(side, random.m_188501_() * 360f, 0f);
				// Runs the normal spawn setup as a SPAWNER spawn before the entity is added to the
				// world.
				brainium.m_6518_(world, world.m_6436_(side), MobSpawnType.SPAWNER, null, null);
				world.m_7967_(brainium);
				return;
			}
		}
	}
}
