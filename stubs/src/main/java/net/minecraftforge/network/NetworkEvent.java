// Stand-in for Forge 47 (Minecraft 1.20.1) that keeps only what the brains mod calls.
package net.minecraftforge.network;

public class NetworkEvent {
	/** Where a received message runs. */
	public static class Context {
	}
}
