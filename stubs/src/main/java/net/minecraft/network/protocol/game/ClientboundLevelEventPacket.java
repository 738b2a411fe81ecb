// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;

/** A level event for the client to show (2001: a block breaking, with the block state's id as data). */
public class ClientboundLevelEventPacket implements Packet<ClientGamePacketListener> {
	private final int type;
	private final BlockPos pos;
	private final int data;

	public ClientboundLevelEventPacket(int type, BlockPos pos, int data, boolean global) {
		this.type = type;
		this.pos = pos;
		this.data = data;
	}

	public int getType() {
		return type;
	}

	public BlockPos getPos() {
		return pos;
	}
}
