// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world;

/** Told when a SimpleContainer's contents change. */
@FunctionalInterface
public interface ContainerListener {
	void containerChanged(Container container);
}
