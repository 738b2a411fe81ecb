// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.core;

/** A registry; here only the type its key names. */
public interface Registry<T> {
}
