// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

/**
 * Plays sounds by recording them: every sound started is kept in order, and the playing ones are active until they
 * end. With no audio, a sound that neither loops nor ticks ends at the next tick; a looping one plays until stopped;
 * a tickable one until it stops itself or may no longer play. A sound's volume is read as it starts and, for a tickable
 * one only, again each tick.
 */
public class SoundManager {
	private final List<SoundInstance> played = new ArrayList<>();
	private final List<SoundInstance> active = new ArrayList<>();
	private final Map<SoundInstance, Float> volumes = new IdentityHashMap<>();

	/** play: a sound that may not play, or is silent and may not start silent, is not started */
	public void m_120367_(SoundInstance sound) {
		if (!sound.m_7767_() || (sound.getVolume() <= 0 && !sound.m_7784_()))
			return;
		played.add(sound);
		if (!m_120403_(sound))
			active.add(sound);
		// The volume is kept as the sound gives it. Minecraft scales it by the category's volume
		// setting and clamps it to 0..1.
		volumes.put(sound, sound.getVolume());
	}

	/** isActive */
	public boolean m_120403_(SoundInstance sound) {
		for (SoundInstance s : active)
			if (s == sound)
				return true;
		return false;
	}

	/** stop */
	public void m_120399_(SoundInstance sound) {
		active.removeIf(s -> s == sound);
	}

	/** stop: the playing sounds with this id and in this category; a null matches any */
	public void m_120386_(@Nullable ResourceLocation id, @Nullable SoundSource source) {
		active.removeIf(s -> (id == null || id.equals(s.getLocation())) && (source == null || source == s.getSource()));
	}

	/** Ends finished one-shot sounds and ticks the tickable ones. */
	public void tick() {
		for (SoundInstance sound : new ArrayList<>(active)) {
			if (sound instanceof TickableSoundInstance tickable) {
				if (tickable.m_7767_())
					tickable.m_7788_();
				if (!tickable.m_7767_() || tickable.isStopped())
					m_120399_(sound);
				else
					volumes.put(sound, tickable.getVolume());
			} else if (!sound.isLooping()) {
				m_120399_(sound);
			}
		}
	}

	/** Every sound started, in order. */
	public List<SoundInstance> played() {
		return Collections.unmodifiableList(played);
	}

	/** The volume a sound plays at now, or 0 when it is not playing. */
	public float volume(SoundInstance sound) {
		return m_120403_(sound) ? volumes.get(sound) : 0;
	}

	/** The sounds playing now. */
	public List<SoundInstance> active() {
		return Collections.unmodifiableList(active);
	}
}
