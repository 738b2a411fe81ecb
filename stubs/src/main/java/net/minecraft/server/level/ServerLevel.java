// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** The server's world: it ticks its blocks and entities and tells its players what they see. */
public class ServerLevel extends Level implements WorldGenLevel {
	private final MinecraftServer server;
	private final ServerChunkCache chunkSource = new ServerChunkCache();
	private final DimensionDataStorage dataStorage;
	private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
	/** Particles sent to the players, in order; the integrated server hands them to its client and clears them. */
	public final List<SentParticles> sentParticles = new ArrayList<>();

	/** What sendParticles sends: to one player, or to all when to is null. */
	public record SentParticles(ServerPlayer to, ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz,
			double speed) {
	}

	private record ScheduledTick(BlockPos pos, Object type, long due) {
	}

	public ServerLevel(MinecraftServer server, long seed, Map<String, CompoundTag> savedData) {
		super(false, seed, server.getScoreboard());
		this.server = server;
		this.dataStorage = new DimensionDataStorage(savedData);
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	@Override
	public ServerLevel m_6018_() {
		return this;
	}

	@Override
	public ServerChunkCache m_7726_() {
		return chunkSource;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<ServerPlayer> m_6907_() {
		return (List<ServerPlayer>) super.m_6907_();
	}

	/** getAllEntities */
	public Iterable<Entity> m_8583_() {
		return new ArrayList<>(entities);
	}

	@Override
	public void m_186460_(BlockPos pos, Block block, int delay) {
		schedule(new ScheduledTick(pos, block, gameTime + delay));
	}

	@Override
	public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
		schedule(new ScheduledTick(pos, fluid, gameTime + delay));
	}

	/** A block or fluid that already waits for a tick at pos is not scheduled again (as in the game). */
	private void schedule(ScheduledTick tick) {
		for (ScheduledTick t : scheduledTicks)
			if (t.pos().equals(tick.pos()) && t.type() == tick.type())
				return;
		scheduledTicks.add(tick);
	}

	/** sendParticles to one player */
	public <T extends ParticleOptions> boolean m_8624_(ServerPlayer player, T particle, boolean longDistance, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		sentParticles.add(new SentParticles(player, particle, x, y, z, count, dx, dy, dz, speed));
		return true;
	}

	/** sendParticles to every player; returns how many players were sent them */
	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		sentParticles.add(new SentParticles(null, particle, x, y, z, count, dx, dy, dz, speed));
		return m_6907_().size();
	}

	/** findNearestMapStructure: the stand-in's worlds are generated without structures. */
	public BlockPos m_215011_(TagKey<Structure> tag, BlockPos pos, int radius, boolean skipKnown) {
		return null;
	}

	/**
	 * One level tick: LevelTickEvent START, time, due block ticks, random ticks (3 in 4096 blocks a tick,
	 * as three per chunk section), block entity tickers, each entity's tick, LevelTickEvent END.
	 */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
		gameTime++;
		dayTime++;
		List<ScheduledTick> due = new ArrayList<>();
		for (Iterator<ScheduledTick> it = scheduledTicks.iterator(); it.hasNext();) {
			ScheduledTick t = it.next();
			if (t.due() <= gameTime) {
				due.add(t);
				it.remove();
			}
		}
		for (ScheduledTick t : due) {
			BlockState state = m_8055_(t.pos());
			if (state.m_60734_() == t.type())
				state.m_60734_().m_213897_(state, this, t.pos(), f_46441_);
		}
		for (Map.Entry<BlockPos, BlockState> e : new ArrayList<>(blocks.entrySet())) {
			if (e.getValue().m_60823_() && f_46441_.m_188503_(4096) < 3 && m_8055_(e.getKey()) == e.getValue())
				e.getValue().m_60734_().m_213898_(e.getValue(), this, e.getKey(), f_46441_);
		}
		tickBlockEntities();
		for (Entity entity : new ArrayList<>(entities)) {
			if (entity.m_213877_() || entity.m_20159_())
				continue;
			tickEntity(entity, null);
		}
		entities.removeIf(Entity::m_213877_);
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
	}

	/** Ticks an entity (a passenger through its ride tick), then its passengers, all the way down. */
	private void tickEntity(Entity entity, Entity vehicle) {
		entity.savePreviousPosition();
		entity.f_19797_++;
		if (vehicle == null)
			entity.m_8119_();
		else
			entity.m_6083_();
		for (Entity passenger : entity.m_20197_())
			if (!passenger.m_213877_() && passenger.m_20202_() == entity)
				tickEntity(passenger, entity);
	}
}
