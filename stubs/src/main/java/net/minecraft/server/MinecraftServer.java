// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.server;

import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** The integrated server: one level, its players and commands, run tick by tick. */
public class MinecraftServer {
	private final Scoreboard scoreboard = new Scoreboard();
	private final ServerLevel overworld;
	private final PlayerList playerList = new PlayerList();
	private final Commands commands = new Commands();

	/** A server on a new world, or on one saved before (its level's saved data, by name). */
	public MinecraftServer(long seed, Map<String, CompoundTag> savedData) {
		overworld = new ServerLevel(this, seed, savedData);
	}

	public ServerLevel m_129783_() {
		return overworld;
	}

	public Commands m_129892_() {
		return commands;
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	/** Joins a player with the given operator level at a position; fires PlayerLoggedInEvent. */
	public ServerPlayer addPlayer(String name, int permissionLevel, double x, double y, double z) {
		ServerPlayer player = new ServerPlayer(overworld, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name), permissionLevel);
		player.m_6034_(x, y, z);
		overworld.m_7967_(player);
		playerList.add(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	/** The player leaves: PlayerLoggedOutEvent, then it is taken out of the level. */
	public void removePlayer(ServerPlayer player) {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		playerList.remove(player);
		player.m_146870_();
	}

	/** The server stops: its level unloads (LevelEvent.Unload). */
	public void stop() {
		MinecraftForge.EVENT_BUS.post(new LevelEvent.Unload(overworld));
	}

	/** One server tick: ServerTickEvent START, the level's tick, ServerTickEvent END. */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		overworld.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}
}
