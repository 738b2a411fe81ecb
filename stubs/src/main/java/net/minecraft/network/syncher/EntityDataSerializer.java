// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.network.syncher;

/** The type of a synched value; values pass between the in-process server and client as they are. */
public interface EntityDataSerializer<T> {
}
