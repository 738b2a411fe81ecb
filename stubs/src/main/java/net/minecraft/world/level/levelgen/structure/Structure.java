// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.levelgen.structure;

/** A kind of generated structure (a village); the stand-in's worlds generate none, so there are no kinds yet. */
public abstract class Structure {
}
