// Stand-in for Forge 47 (Minecraft 1.20.1) that keeps only what the brains mod calls.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

/**
 * dist can be set here and starts as a dedicated server; Forge's is final and set at launch.
 */
public class FMLEnvironment {
	/** The side this process was loaded as. */
	public static Dist dist = Dist.DEDICATED_SERVER;
}
