// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/** A tickable sound that stops itself by calling stop. */
public abstract class AbstractTickableSoundInstance extends AbstractSoundInstance implements TickableSoundInstance {
	private boolean stopped;

	protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
		super(sound, source, random);
	}

	@Override
	public boolean isStopped() {
		return stopped;
	}

	/** stop: the sound manager drops the sound on its next tick */
	protected final void m_119609_() {
		// Unlike Minecraft, stopping here leaves the looping flag set.
		stopped = true;
	}
}
