// Stand-in for the host's part of Minecraft 1.20.1: the integrated server of single player, with its client in the same process.
package standin;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The first player to join is the one of this process's client: the client joins a ClientLevel as a LocalPlayer.
 * After each server tick the client level is kept in step (blocks, time, a client copy of each entity made by its
 * type's client factory and given the server's data), its copies tick (the local player only ages: the server moves it),
 * the particles the server sent to the host appear, and the client ticks. The client owns its player's motion (the
 * server's move of it stands in for the client's): before each server tick the server player takes back the motion of
 * the client's player, which first takes the server's motion only where the server marked it (hurtMarked) to be sent.
 */
public class IntegratedServer extends MinecraftServer {
	private final Minecraft client = Minecraft.m_91087_();
	private final Map<Entity, Entity> copies = new IdentityHashMap<>();
	private ServerPlayer host;
	private ClientLevel clientLevel;

	IntegratedServer(long seed, Map<String, CompoundTag> savedData) {
		super(seed, savedData);
	}

	@Override
	public ServerPlayer addPlayer(String name, int permissionLevel, double x, double y, double z) {
		ServerPlayer player = super.addPlayer(name, permissionLevel, x, y, z);
		if (host == null) {
			host = player;
			clientLevel = new ClientLevel(0L, getScoreboard());
			LocalPlayer local = new LocalPlayer(clientLevel, player.m_36316_());
			local.syncFrom(player);
			copies.put(player, local);
			client.setLevel(clientLevel, local);
			SimpleChannel.clientPlayer = player;
			NetworkHooks.clientMenuOpener = (to, type, containerId, title, data) -> {
				if (to != host)
					return;
				AbstractContainerMenu menu = type.create(containerId, local.m_150109_(), data);
				local.f_36096_ = menu;
				MenuScreens.open(menu, local.m_150109_(), title);
			};
			syncClient();
		}
		return player;
	}

	@Override
	public void removePlayer(ServerPlayer player) {
		super.removePlayer(player);
		if (player == host) {
			client.disconnect();
			SimpleChannel.clientPlayer = null;
			NetworkHooks.clientMenuOpener = null;
			host = null;
			clientLevel = null;
			copies.clear();
		}
	}

	@Override
	public void tick() {
		Entity local = host == null ? null : copies.get(host);
		if (local != null) {
			if (host.f_19864_)
				local.m_20256_(host.m_20184_());
			host.f_19864_ = false;
			host.m_20256_(local.m_20184_());
		}
		super.tick();
		if (host == null)
			return;
		syncClient();
		for (Entity copy : new ArrayList<>(clientLevel.getEntities())) {
			copy.f_19797_++;
			if (copy != client.f_91074_)
				copy.m_8119_();
		}
		syncClient();
		showSentParticles();
		client.tick();
	}

	/**
	 * Each sending to the host: with a count of 0 one particle whose velocity is the offsets times the speed, else that
	 * many particles spread within the offsets of the position, each moving at up to the speed.
	 */
	private void showSentParticles() {
		ServerLevel level = m_129783_();
		RandomSource random = clientLevel.f_46441_;
		for (ServerLevel.SentParticles p : level.sentParticles) {
			if (p.to() != null && p.to() != host)
				continue;
			if (p.count() == 0)
				clientLevel.m_7106_(p.particle(), p.x(), p.y(), p.z(), p.dx() * p.speed(), p.dy() * p.speed(), p.dz() * p.speed());
			for (int i = 0; i < p.count(); i++)
				clientLevel.m_7106_(p.particle(), p.x() + spread(random, p.dx()), p.y() + spread(random, p.dy()), p.z() + spread(random, p.dz()),
						spread(random, p.speed()), spread(random, p.speed()), spread(random, p.speed()));
		}
		level.sentParticles.clear();
	}

	private static double spread(RandomSource random, double by) {
		// This is uniform within plus or minus by; Minecraft's client multiplies by by a Gaussian
		// draw, so its offsets and speeds can exceed by.
		return (random.m_188500_() * 2 - 1) * by;
	}

	/** The client's level takes the server's blocks and time, and a copy of each of its entities. */
	private void syncClient() {
		ServerLevel level = m_129783_();
		clientLevel.copyBlocksFrom(level);
		clientLevel.setGameTime(level.m_46467_());
		clientLevel.setDayTime(level.m_46468_());
		for (Entity e : level.getEntities()) {
			Entity copy = copies.computeIfAbsent(e, this::spawnOnClient);
			if (copy != null)
				copy.syncFrom(e);
		}
		copies.entrySet().removeIf(c -> {
			if (!c.getKey().m_213877_())
				return false;
			if (c.getValue() != null)
				clientLevel.removeEntity(c.getValue());
			return true;
		});
	}

	private Entity spawnOnClient(Entity e) {
		Entity copy = e.m_6095_().spawnOnClient(new PlayMessages.SpawnEntity(e), clientLevel);
		if (copy != null) {
			copy.m_7678_(e.m_20185_(), e.m_20186_(), e.m_20189_(), e.m_146908_(), e.m_146909_()); // the spawn carries place and turn
			clientLevel.addEntity(copy);
		}
		return copy;
	}
}
