// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.server;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** The integrated server: one level, its players and commands, run tick by tick. */
public class MinecraftServer {
	private final ServerLevel overworld = new ServerLevel(this);
	private final Commands commands = new Commands();
	private int tickCount;

	public ServerLevel m_129783_() {
		return overworld;
	}

	public Commands m_129892_() {
		return commands;
	}

	public int m_129921_() {
		return tickCount;
	}

	/** Joins a player with the given operator level at a position. */
	public ServerPlayer addPlayer(String name, int permissionLevel, double x, double y, double z) {
		ServerPlayer player = new ServerPlayer(overworld, name, permissionLevel);
		player.m_6034_(x, y, z);
		overworld.m_7967_(player);
		return player;
	}

	/** One server tick: ServerTickEvent START, the level's entities, ServerTickEvent END. */
	public void tick() {
		tickCount++;
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
		overworld.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
	}
}
