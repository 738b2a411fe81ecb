// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/** A packet buffer over a Netty buffer: the reads and writes the mod uses, with the game's own encodings. */
public class FriendlyByteBuf {
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}
}
