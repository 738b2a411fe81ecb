// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.server.packs.resources;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

/** Finds resources by location. */
public interface ResourceProvider {
	/** getResource */
	Optional<Resource> m_213713_(ResourceLocation location);
}
