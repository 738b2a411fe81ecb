// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

/** Tells clients where an entity now is and how it faces. */
public class ClientboundTeleportEntityPacket implements Packet<ClientGamePacketListener> {
	private final int id;
	private final double x, y, z;
	private final float yRot, xRot;

	public ClientboundTeleportEntityPacket(Entity entity) {
		id = entity.m_19879_();
		x = entity.m_20185_();
		y = entity.m_20186_();
		z = entity.m_20189_();
		yRot = entity.m_146908_();
		xRot = entity.m_146909_();
	}

	public int getId() {
		return id;
	}
}
