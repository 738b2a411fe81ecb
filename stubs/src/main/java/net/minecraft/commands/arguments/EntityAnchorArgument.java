// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
	public enum Anchor {
		FEET, EYES
	}
}
