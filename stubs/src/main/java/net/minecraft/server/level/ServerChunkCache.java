// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.chunk.ChunkSource;

public class ServerChunkCache extends ChunkSource {
	/** Packets sent to the players that see an entity, in order. */
	public final List<Packet<?>> sentPackets = new ArrayList<>();

	/** broadcastAndSend: the stand-in's client reads the server's entities directly, so the packet is only recorded. */
	public void m_8394_(Entity entity, Packet<?> packet) {
		sentPackets.add(packet);
	}
}
