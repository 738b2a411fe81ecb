// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.scores.Scoreboard;

/**
 * The client's copy of the world. The host keeps it in step with the server: it adds and removes entities, sets blocks
 * and the time. Particles and local sounds go to the client's particle engine and sound manager.
 */
public class ClientLevel extends Level {
	private final ClientChunkCache chunkSource = new ClientChunkCache();

	public ClientLevel(long seed, Scoreboard scoreboard) {
		super(true, seed, scoreboard);
	}

	public void addEntity(Entity entity) {
		if (!entities.contains(entity))
			entities.add(entity);
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	public void setGameTime(long gameTime) {
		this.gameTime = gameTime;
	}

	/** getServer: none on the client */
	@Override
	public MinecraftServer m_7654_() {
		return null;
	}

	@Override
	public ClientChunkCache m_7726_() {
		return chunkSource;
	}

	/** scheduleTick: blocks are ticked by the server only */
	@Override
	public void m_186460_(BlockPos pos, Block block, int delay) {
	}

	/** scheduleTick: fluids are ticked by the server only */
	@Override
	public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
	}

	/** entitiesForRendering */
	public Iterable<Entity> m_104735_() {
		return List.copyOf(entities);
	}

	/** addParticle: made by the particle provider of its type */
	@Override
	public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
		Minecraft.m_91087_().particleEngine.createParticle(particle, this, x, y, z, dx, dy, dz);
	}

	/** playLocalSound: the distance delay is not modelled */
	@Override
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		Minecraft.m_91087_().m_91106_().m_120367_(new SimpleSoundInstance(sound, source, volume, pitch, f_46441_, x, y, z));
	}

	/** playSound: on the client, a sound the local player makes is heard at once */
	@Override
	public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		super.m_6263_(except, x, y, z, sound, source, volume, pitch);
		if (except != null && except == Minecraft.m_91087_().f_91074_)
			m_7785_(x, y, z, sound, source, volume, pitch, false);
	}

	/**
	 * animateTick: the display ticks around the player; 667 times a tick, a random block within 16 and one within 32
	 * blocks of (x, y, z) (nearer ones more often) runs its block's animateTick.
	 */
	public void animateTick(int x, int y, int z) {
		for (int i = 0; i < 667; i++) {
			doAnimateTick(x, y, z, 16);
			doAnimateTick(x, y, z, 32);
		}
	}

	private void doAnimateTick(int x, int y, int z, int range) {
		BlockPos pos = new BlockPos(x + f_46441_.m_188503_(range) - f_46441_.m_188503_(range), y + f_46441_.m_188503_(range) - f_46441_.m_188503_(range),
				z + f_46441_.m_188503_(range) - f_46441_.m_188503_(range));
		BlockState state = m_8055_(pos);
		if (!state.m_60795_())
			state.m_60734_().m_214162_(state, this, pos, f_46441_);
	}

	/** The packed light at a position: block light in bits 4-7, sky light in bits 20-23. */
	public int packedLight(BlockPos pos) {
		return m_45517_(LightLayer.BLOCK, pos) << 4 | m_45517_(LightLayer.SKY, pos) << 20;
	}
}
