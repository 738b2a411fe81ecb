// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world;

/** How hard the game is at a place: the stand-in plays on normal difficulty everywhere. */
public class DifficultyInstance {
}
