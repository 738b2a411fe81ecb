// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.resources.sounds;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/** A sound to play: which, in what category, how loud. */
public interface SoundInstance {
	/** How the sound fades with distance. */
	enum Attenuation {
		NONE, LINEAR
	}

	/** createUnseededRandom */
	static RandomSource m_235150_() {
		return RandomSource.m_216335_(ThreadLocalRandom.current().nextLong());
	}

	ResourceLocation getLocation();

	SoundSource getSource();

	float getVolume();

	float getPitch();

	boolean isLooping();

	/** canPlaySound */
	default boolean m_7767_() {
		return true;
	}

	/** canStartSilent: may start while its volume is 0 */
	default boolean m_7784_() {
		return false;
	}
}
