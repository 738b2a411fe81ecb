// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.resources.model;

/** The baked block and item models; the stand-in draws blocks and items as plain textured shapes, so it holds none. */
public class ModelManager {
}
