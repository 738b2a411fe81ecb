// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** A world held in memory: block states by position, the entities in it, its time and weather. */
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.DIMENSION, new ResourceLocation("overworld"));

	public final RandomSource f_46441_;
	public final boolean f_46443_;
	protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	/** Sounds played in this level, in order, as (sound, x, y, z). */
	public final List<PlayedSound> playedSounds = new ArrayList<>();
	private final Scoreboard scoreboard;
	private final DamageSources damageSources = new DamageSources();
	private Holder<Biome> biome = Holder.direct(new Biome());
	protected long gameTime, dayTime;
	private boolean raining;

	public record PlayedSound(SoundEvent sound, double x, double y, double z) {
	}

	protected Level(boolean isClientSide, long seed, Scoreboard scoreboard) {
		this.f_46443_ = isClientSide;
		this.f_46441_ = RandomSource.m_216335_(seed);
		this.scoreboard = scoreboard;
	}

	@Override
	public boolean m_5776_() {
		return f_46443_;
	}

	@Override
	public int m_141937_() {
		return -64;
	}

	@Override
	public int m_151558_() {
		return 320;
	}

	// ---- blocks ----

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	@Override
	public FluidState m_6425_(BlockPos pos) {
		return m_8055_(pos).m_60819_();
	}

	@Override
	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	/** setBlock: flags say whom to notify; the client's copy of the level takes the blocks after each tick. */
	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		BlockState old = m_8055_(pos);
		if (old == state)
			return false;
		blockChanges++;
		if (state.m_60795_())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		onBlockChanged(pos, old, state, flags);
		return true;
	}

	/** How many times a block was set: the client's copy takes the blocks again only when this moved. */
	private long blockChanges;

	/** Block entities by position: the level makes one when an EntityBlock is set, and drops it when the block changes. */
	protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private int shapeUpdateDepth;

	/**
	 * After a block changed: the old state's onRemove runs (on the server, its block entity still there), the old
	 * block's entity goes, the new state's onPlace runs (on the server), an
	 * EntityBlock gets its entity, and unless flags has 16 each neighbour updates its shape (so a block that lost
	 * its support breaks, leaving the fluid it held), at most 512 updates deep.
	 */
	private void onBlockChanged(BlockPos pos, BlockState old, BlockState state, int flags) {
		if (!f_46443_)
			old.onRemove(this, pos, state, false);
		BlockEntity be = blockEntities.get(pos);
		if (be != null && old.m_60734_() != state.m_60734_()) {
			blockEntities.remove(pos);
			be.m_7651_();
			be = null;
		}
		if (!f_46443_)
			state.onPlace(this, pos, old, false);
		if (be == null && state.m_60734_() instanceof net.minecraft.world.level.block.EntityBlock entityBlock && m_8055_(pos) == state) {
			be = entityBlock.m_142194_(pos, state);
			if (be != null) {
				be.setLevel(this);
				blockEntities.put(pos, be);
			}
		}
		if ((flags & 16) != 0 || shapeUpdateDepth >= 512)
			return;
		shapeUpdateDepth++;
		try {
			for (net.minecraft.core.Direction d : net.minecraft.core.Direction.values()) {
				BlockPos neighbourPos = pos.m_121945_(d);
				BlockState neighbour = m_8055_(neighbourPos);
				BlockState updated = neighbour.updateShape(d.m_122424_(), m_8055_(pos), this, neighbourPos, pos);
				if (updated != neighbour && updated.m_60795_())
					updated = neighbour.m_60819_().createLegacyBlock(); // a block that breaks leaves the water it held
				if (updated != neighbour)
					m_7731_(neighbourPos, updated, flags & ~32);
			}
		} finally {
			shapeUpdateDepth--;
		}
	}

	/** Runs the ticker of each block entity whose block has one (a spawner, on the server); ServerLevel.tick calls it. */
	public void tickBlockEntities() {
		for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
			BlockState state = m_8055_(be.m_58899_());
			if (!be.isRemoved() && state.m_60734_() instanceof net.minecraft.world.level.block.EntityBlock entityBlock)
				tickBlockEntity(entityBlock, be, state);
		}
	}

	@SuppressWarnings("unchecked")
	private <T extends BlockEntity> void tickBlockEntity(net.minecraft.world.level.block.EntityBlock block, T be, BlockState state) {
		net.minecraft.world.level.block.entity.BlockEntityTicker<T> ticker = block.m_142354_(this, state, (net.minecraft.world.level.block.entity.BlockEntityType<T>) be.getType());
		if (ticker != null)
			ticker.m_155252_(this, be.m_58899_(), state, be);
	}

	@Override
	public boolean m_46961_(BlockPos pos, boolean drop) {
		if (m_8055_(pos).m_60795_())
			return false;
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	@Override
	public int m_6924_(Heightmap.Types type, int x, int z) {
		int top = m_141937_();
		for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
			BlockPos p = e.getKey();
			if (p.m_123341_() == x && p.m_123343_() == z && p.m_123342_() + 1 > top && type.m_64299_().test(e.getValue()))
				top = p.m_123342_() + 1;
		}
		return top;
	}

	/**
	 * Sky light: 15 where nothing but air is above. Block light: the strongest emitter (the light its block gives at
	 * its position) less its distance in blocks.
	 */
	@Override
	public int m_45517_(LightLayer layer, BlockPos pos) {
		int light = 0;
		for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
			BlockPos p = e.getKey();
			if (layer == LightLayer.SKY) {
				if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() > pos.m_123342_())
					return 0;
			} else {
				int emitted = e.getValue().getLightEmission(this, p);
				if (emitted > 0) {
					int dist = Math.abs(p.m_123341_() - pos.m_123341_()) + Math.abs(p.m_123342_() - pos.m_123342_()) + Math.abs(p.m_123343_() - pos.m_123343_());
					light = Math.max(light, emitted - dist);
				}
			}
		}
		return layer == LightLayer.SKY ? 15 : light;
	}

	/** The first block that is not air along the ray, stepping a tenth of a block at a time. */
	@Override
	public BlockHitResult m_45547_(ClipContext ctx) {
		Vec3 from = ctx.m_45702_(), to = ctx.m_45693_();
		Vec3 d = to.m_82546_(from);
		int steps = Math.max(1, (int) Math.ceil(d.m_82553_() * 10));
		BlockPos last = BlockPos.m_274561_(from.f_82479_, from.f_82480_, from.f_82481_);
		for (int i = 0; i <= steps; i++) {
			Vec3 p = from.m_82549_(d.m_82490_((double) i / steps));
			BlockPos pos = BlockPos.m_274561_(p.f_82479_, p.f_82480_, p.f_82481_);
			if (!m_8055_(pos).m_60795_()) {
				net.minecraft.core.Direction face = net.minecraft.core.Direction.UP;
				for (net.minecraft.core.Direction dir : net.minecraft.core.Direction.values())
					if (pos.m_121945_(dir).equals(last))
						face = dir;
				return new BlockHitResult(p, face, pos, false);
			}
			last = pos;
		}
		return BlockHitResult.m_82426_(to, net.minecraft.core.Direction.UP, BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
	}

	@Override
	public boolean m_45786_(Entity entity) {
		return noCollision(entity.m_20191_());
	}

	/** No block's collision shape (placed at the block) reaches into the box. */
	public boolean noCollision(AABB box) {
		for (BlockPos p : BlockPos.m_121940_(BlockPos.m_274561_(box.f_82288_, box.f_82289_, box.f_82290_), BlockPos.m_274561_(box.f_82291_ - 1e-7, box.f_82292_ - 1e-7, box.f_82293_ - 1e-7))) {
			BlockState state = m_8055_(p);
			if (state.m_60795_())
				continue;
			for (AABB b : state.getCollisionShape(this, p).toAabbs())
				if (b.m_82383_(new Vec3(p.m_123341_(), p.m_123342_(), p.m_123343_())).m_82381_(box))
					return false;
		}
		return true;
	}

	@Override
	public Holder<Biome> m_204166_(BlockPos pos) {
		return biome;
	}

	// ---- entities ----

	/** addFreshEntity: fires EntityJoinLevelEvent (canceling keeps the entity out); players start tracking it. */
	@Override
	public boolean m_7967_(Entity entity) {
		if (entity.m_213877_() || entities.contains(entity))
			return false;
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)))
			return false;
		entities.add(entity);
		for (Player p : m_6907_())
			if (p != entity)
				MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(p, entity));
		if (entity instanceof Player p)
			for (Entity e : new ArrayList<>(entities))
				if (e != p)
					MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(p, e));
		return true;
	}

	public Entity m_6815_(int id) {
		for (Entity e : entities)
			if (e.m_19879_() == id)
				return e;
		return null;
	}

	/** Every entity in the level. */
	public List<Entity> getEntities() {
		return Collections.unmodifiableList(entities);
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity e : entities)
			if (cls.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(cls.cast(e)))
				found.add(cls.cast(e));
		return found;
	}

	@Override
	public List<? extends Player> m_6907_() {
		return m_6443_(Player.class, new AABB(-3e7, -1e4, -3e7, 3e7, 1e4, 3e7), p -> true);
	}

	/** broadcastEntityEvent: the client copy of the entity handles the event. */
	public void m_7605_(Entity entity, byte event) {
	}

	// ---- sound, particles ----

	public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playedSounds.add(new PlayedSound(sound, x, y, z));
	}

	@Override
	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
	}

	/** playLocalSound: only a client level plays sounds for itself. */
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}

	/** addParticle: only a client level shows particles. */
	@Override
	public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
	}

	// ---- time, weather, misc ----

	public long m_46467_() {
		return gameTime;
	}

	public long m_46468_() {
		return dayTime;
	}

	/** Day while the sun is up: time of day from 0 to 12999, or from 23000 on. */
	public boolean m_46461_() {
		long t = dayTime % 24000;
		return t < 13000 || t >= 23000;
	}

	public boolean m_46471_() {
		return raining;
	}

	public void setRaining(boolean raining) {
		this.raining = raining;
	}

	/** The client's level takes the server level's blocks and biome. */
	public void copyBlocksFrom(Level other) {
		if (blockChanges != other.blockChanges) {
			blocks.clear();
			blocks.putAll(other.blocks);
			blockChanges = other.blockChanges;
		}
		biome = other.biome;
	}

	/** The level's one biome, everywhere in it; the client's copy takes it with the blocks. */
	public void setBiome(Biome biome) {
		this.biome = Holder.direct(biome);
	}

	public void setDayTime(long dayTime) {
		this.dayTime = dayTime;
	}

	public ResourceKey<Level> m_46472_() {
		return f_46428_;
	}

	public Scoreboard m_6188_() {
		return scoreboard;
	}

	public DamageSources m_269111_() {
		return damageSources;
	}

	@Override
	public DifficultyInstance m_6436_(BlockPos pos) {
		return new DifficultyInstance();
	}

	@Override
	public RandomSource m_213780_() {
		return f_46441_;
	}
}
