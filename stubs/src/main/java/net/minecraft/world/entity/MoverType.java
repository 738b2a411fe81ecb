// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity;

public enum MoverType {
	SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER
}
