// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.resources.sounds;

/** A sound that updates itself each tick while it plays. */
public interface TickableSoundInstance extends SoundInstance {
	boolean isStopped();

	/** tick */
	void m_7788_();
}
