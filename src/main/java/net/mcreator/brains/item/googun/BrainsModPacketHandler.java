/*
 * Registers five packet types on one versioned Forge network channel and offers helpers for
 * sending them. init() must run before any send, and because ids come from a shared counter in
 * call order, both sides must run the same registrations in the same order so that each id maps to
 * the same class. Each send helper picks a PacketDistributor target: the players tracking one
 * player, one player, or everyone connected.
 */
package net.mcreator.brains.item.googun;

import java.util.Optional;

import net.mcreator.brains.item.controller.MobControlSyncPacket;
import net.mcreator.brains.item.controller.MobMovePacket;
import net.mcreator.brains.item.gun.GunFirePacket;
import net.mcreator.brains.item.gun.GunReloadPacket;
import net.mcreator.brains.item.gun.GunShootPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class BrainsModPacketHandler {

	/**
	 * Both acceptance predicates compare against this exact string, so a client and server holding
	 * different values here fail the version check for this channel.
	 */
	private static final String PROTOCOL = "1";
	public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
			new ResourceLocation("brains", "main"),
			() -> PROTOCOL,
			v -> PROTOCOL.equals(v),
			v -> PROTOCOL.equals(v)
	);

	/**
	 * Incremented after each registration, giving ids 0 through 4 in the order of init();
	 * reordering those lines changes which id each packet type gets.
	 */
	private static int id = 0;

	public static void init() {
		// The Optional direction limits where each packet may be handled: fire and control sync go
		// server to client, while shoot, move and reload go client to server.
		CHANNEL.registerMessage(id++, GunFirePacket.class,    GunFirePacket::encode,       GunFirePacket::decode,       GunFirePacket::handle,       Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, GunShootPacket.class,   GunShootPacket::encode,      GunShootPacket::decode,      GunShootPacket::handle,      Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, MobMovePacket.class,    MobMovePacket::encode,       MobMovePacket::decode,       MobMovePacket::handle,       Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, MobControlSyncPacket.class, MobControlSyncPacket::encode, MobControlSyncPacket::decode, MobControlSyncPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, GunReloadPacket.class,  GunReloadPacket::encode,     GunReloadPacket::decode,     GunReloadPacket::handle,     Optional.of(NetworkDirection.PLAY_TO_SERVER));
	}

	/** Sends a packet to all players tracking the given entity (and the entity itself). */
	public static void sendToNearby(Object packet, Player player) {
		// On a level that is not a ServerLevel nothing is sent, so shared code can call this
		// without its own side check.
		if (player.m_9236_() instanceof ServerLevel)
			CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player), packet);
	}

	/** Sends a packet to one specific player. */
	public static void sendToPlayer(Object packet, Player player) {
		// Any Player that is not a ServerPlayer is skipped without error.
		if (player instanceof ServerPlayer serverPlayer)
			CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer), packet);
	}

	/** Sends a packet to all connected players (server -> all clients). */
	public static void sendToAll(Object packet) {
		// Unlike the other two helpers, this one has no side check before sending.
		CHANNEL.send(PacketDistributor.ALL.noArg(), packet);
	}

}
