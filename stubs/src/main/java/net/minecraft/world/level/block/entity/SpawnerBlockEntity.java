// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A mob spawner. While a player is within 16 blocks it counts down its delay, then spawns up to 4 mobs of its
 * type within 4 blocks (unless 6 are already near) and waits 200 to 799 ticks again.
 */
public class SpawnerBlockEntity extends BlockEntity {
	private static final int MIN_DELAY = 200, MAX_DELAY = 800, SPAWN_COUNT = 4, MAX_NEARBY = 6, PLAYER_RANGE = 16, SPAWN_RANGE = 4;

	@Nullable
	private EntityType<?> entityType;
	private int spawnDelay = 20;

	public SpawnerBlockEntity(BlockPos pos, BlockState state) {
		super(BlockEntityType.MOB_SPAWNER, pos, state);
	}

	/** setEntityId: the type of mob to spawn. */
	public void m_252803_(EntityType<?> type, RandomSource random) {
		this.entityType = type;
		m_6596_();
	}

	/** One server tick of the spawner. */
	public static void serverTick(Level level, BlockPos pos, BlockState state, SpawnerBlockEntity spawner) {
		spawner.tick(level, pos);
	}

	private void tick(Level level, BlockPos pos) {
		if (entityType == null || !isNearPlayer(level, pos))
			return;
		if (spawnDelay > 0) {
			spawnDelay--;
			return;
		}
		RandomSource random = level.m_213780_();
		AABB area = new AABB(pos).m_82400_(SPAWN_RANGE);
		// Each mob is placed without the collision and spawn-rule checks that Minecraft's spawner
		// makes first.
		for (int i = 0; i < SPAWN_COUNT; i++) {
			if (level.m_6443_(Entity.class, area, e -> e.m_6095_() == entityType).size() >= MAX_NEARBY)
				break;
			Entity entity = entityType.m_20615_(level);
			if (entity == null)
				break;
			double x = pos.m_123341_() + (random.m_188500_() - random.m_188500_()) * SPAWN_RANGE + 0.5;
			double y = pos.m_123342_() + random.m_188503_(3) - 1;
			double z = pos.m_123343_() + (random.m_188500_() - random.m_188500_()) * SPAWN_RANGE + 0.5;
			entity.m_7678_(x, y, z, random.m_188501_() * 360.0F, 0.0F);
			level.m_7967_(entity);
		}
		// This stub resets the delay even when no mob spawned; Minecraft resets it only after a
		// spawn and otherwise tries again next tick.
		spawnDelay = MIN_DELAY + random.m_188503_(MAX_DELAY - MIN_DELAY);
		m_6596_();
	}

	private static boolean isNearPlayer(Level level, BlockPos pos) {
		// Every player counts in this stub; Minecraft counts only living players who are not
		// spectators.
		for (Player player : level.m_6907_())
			if (player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) < PLAYER_RANGE * PLAYER_RANGE)
				return true;
		return false;
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		spawnDelay = tag.m_128451_("Delay");
		entityType = tag.m_128441_("SpawnData") ? ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(tag.m_128469_("SpawnData").m_128469_("entity").m_128461_("id"))) : null;
	}

	@Override
	protected void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		tag.m_128405_("Delay", spawnDelay);
		if (entityType != null) {
			CompoundTag entity = new CompoundTag();
			entity.m_128359_("id", String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(entityType)));
			CompoundTag spawnData = new CompoundTag();
			spawnData.m_128365_("entity", entity);
			tag.m_128365_("SpawnData", spawnData);
		}
	}
}
