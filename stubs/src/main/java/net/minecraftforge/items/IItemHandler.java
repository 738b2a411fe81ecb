// Stand-in for Forge 47 (Minecraft 1.20.1) that keeps only what the brains mod calls.
package net.minecraftforge.items;

/** Item access for automation (hoppers, pipes): the slots of a container. */
public interface IItemHandler {
}
