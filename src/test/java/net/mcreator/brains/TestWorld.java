package net.mcreator.brains;

import net.mcreator.brains.entity.BrainiumEntity;
import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import standin.Loader;

/** A world for a test: the mod loaded as single player, a server on a fresh level with a stone floor at y = 0. */
public class TestWorld {
	public final MinecraftServer server;
	public final ServerLevel level;

	public TestWorld() {
		this(16);
	}

	/** A floor from -radius to radius - 1 on x and z. */
	public TestWorld(int radius) {
		// Loaded as the client side so client parts such as particles exist. The server starts
		// only after loading.
		Loader.load(Dist.CLIENT);
		server = Loader.startServer();
		level = server.m_129783_();
		for (int x = -radius; x < radius; x++)
			for (int z = -radius; z < radius; z++)
				level.m_7731_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_(), 3);
	}

	public ServerPlayer player(String name, double x, double z) {
		// Players stand at y = 1, on top of the floor.
		return server.addPlayer(name, 0, x, 1, z);
	}

	public <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
		T e = type.m_20615_(level);
		// Placed with yaw and pitch 0.
		e.m_7678_(x, y, z, 0, 0);
		level.m_7967_(e);
		return e;
	}

	/** Awakens the hive: a Brainium held still (its AI off) at (x, 1, z) takes the master role. */
	public BrainiumEntity master(double x, double z) {
		BrainiumEntity master = spawn(BrainsModEntities.BRAINIUM.get(), x, 1, z);
		// AI off keeps it in place. One tick lets it take the master role before it is returned.
		master.m_21557_(true);
		tick(1);
		return master;
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tick();
	}
}
