// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/** The sounds a block makes when broken and placed, with their volume and pitch. */
public class SoundType {
	/** STONE */
	public static final SoundType f_56742_ = new SoundType("stone", 1.0F, 1.0F);
	/** METAL */
	public static final SoundType f_56743_ = new SoundType("metal", 1.0F, 1.5F);
	/** SLIME_BLOCK */
	public static final SoundType f_56750_ = new SoundType("slime_block", 1.0F, 1.0F);
	public static final SoundType GRASS = new SoundType("grass", 1.0F, 1.0F);
	public static final SoundType GRAVEL = new SoundType("gravel", 1.0F, 1.0F);
	public static final SoundType SAND = new SoundType("sand", 1.0F, 1.0F);
	/** AMETHYST_CLUSTER */
	public static final SoundType f_154655_ = new SoundType("amethyst_cluster", 1.0F, 1.0F);

	private final float volume;
	private final float pitch;
	private final SoundEvent breakSound;
	private final SoundEvent placeSound;

	public SoundType(String name, float volume, float pitch) {
		this.volume = volume;
		this.pitch = pitch;
		this.breakSound = SoundEvent.m_262824_(new ResourceLocation("block." + name + ".break"));
		this.placeSound = SoundEvent.m_262824_(new ResourceLocation("block." + name + ".place"));
	}

	public float getVolume() {
		return volume;
	}

	public float getPitch() {
		return pitch;
	}

	public SoundEvent getBreakSound() {
		return breakSound;
	}

	public SoundEvent getPlaceSound() {
		return placeSound;
	}
}
