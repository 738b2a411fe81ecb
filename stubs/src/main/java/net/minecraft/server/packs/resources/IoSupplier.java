// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.server.packs.resources;

import java.io.IOException;

/** Opens something that may fail with an I/O error. */
@FunctionalInterface
public interface IoSupplier<T> {
	T get() throws IOException;
}
