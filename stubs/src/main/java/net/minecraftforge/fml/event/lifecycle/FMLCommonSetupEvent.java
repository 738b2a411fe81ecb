// Stand-in for Forge 47 (Minecraft 1.20.1) that keeps only what the brains mod calls.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/** Fired on the mod bus once the registries are filled, on both sides. */
public class FMLCommonSetupEvent extends Event {
	/** The stand-in loads on one thread, so the work runs at once. */
	public void enqueueWork(Runnable work) {
		// Returns nothing here, unlike Forge, whose enqueueWork gives back a CompletableFuture.
		work.run();
	}
}
