// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/** A sound instance whose settings subclasses set through its fields. */
public abstract class AbstractSoundInstance implements SoundInstance {
	private final ResourceLocation location;
	private final SoundSource source;
	/** volume, pitch */
	protected float f_119573_ = 1.0F, f_119574_ = 1.0F;
	/** x, y, z */
	protected double f_119575_, f_119576_, f_119577_;
	/** looping */
	protected boolean f_119578_;
	/** delay: ticks between repeats */
	protected int f_119579_;
	/** attenuation */
	protected SoundInstance.Attenuation f_119580_ = SoundInstance.Attenuation.LINEAR;
	/** relative: the position is relative to the listener */
	protected boolean f_119582_;

	/** The random source would pick among the sound's variants; the stand-in has none. */
	protected AbstractSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
		this.location = sound.m_11660_();
		this.source = source;
	}

	@Override
	public ResourceLocation getLocation() {
		return location;
	}

	@Override
	public SoundSource getSource() {
		return source;
	}

	@Override
	public float getVolume() {
		return f_119573_;
	}

	@Override
	public float getPitch() {
		return f_119574_;
	}

	@Override
	public boolean isLooping() {
		return f_119578_;
	}

	@Override
	public String toString() {
		// Minecraft prints SoundInstance[location]; this stub prints the class name, the location
		// and the category.
		return getClass().getSimpleName() + "[" + location + ", " + source + "]";
	}
}
