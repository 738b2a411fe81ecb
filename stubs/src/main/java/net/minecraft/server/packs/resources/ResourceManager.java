// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.server.packs.resources;

/** The resources of all loaded packs. */
public interface ResourceManager extends ResourceProvider {
}
