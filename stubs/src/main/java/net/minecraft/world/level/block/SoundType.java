// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.block;

/** The set of sounds (block.&lt;name&gt;.break, .place, .step...) a block makes, with their volume and pitch. */
public class SoundType {
	/** STONE */
	public static final SoundType f_56742_ = new SoundType("stone", 1.0F, 1.0F);
	/** METAL */
	public static final SoundType f_56743_ = new SoundType("metal", 1.0F, 1.5F);
	/** SLIME_BLOCK */
	public static final SoundType f_56750_ = new SoundType("slime_block", 1.0F, 1.0F);
	/** AMETHYST_CLUSTER */
	public static final SoundType f_154655_ = new SoundType("amethyst_cluster", 1.0F, 1.0F);
	public static final SoundType GRASS = new SoundType("grass", 1.0F, 1.0F);
	public static final SoundType GRAVEL = new SoundType("gravel", 1.0F, 1.0F);
	public static final SoundType SAND = new SoundType("sand", 1.0F, 1.0F);

	private final String name;
	private final float volume;
	private final float pitch;

	/**
	 * Minecraft's takes the five sound events; this stub keeps just a name.
	 */
	public SoundType(String name, float volume, float pitch) {
		this.name = name;
		this.volume = volume;
		this.pitch = pitch;
	}

	@Override
	public String toString() {
		return "SoundType{" + name + ", volume=" + volume + ", pitch=" + pitch + "}";
	}
}
