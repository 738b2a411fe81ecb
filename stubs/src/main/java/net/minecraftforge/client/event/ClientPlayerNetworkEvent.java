// Stand-in for Forge 47 (Minecraft 1.20.1) that keeps only what the brains mod calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/** The local player's connection to a server. */
public abstract class ClientPlayerNetworkEvent extends Event {
	/** The client leaves the world. */
	public static class LoggingOut extends ClientPlayerNetworkEvent {
	}
}
