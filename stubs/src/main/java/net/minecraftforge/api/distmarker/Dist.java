// Stand-in for Forge 47 (Minecraft 1.20.1) that keeps only what the brains mod calls.
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
