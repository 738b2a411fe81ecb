// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.core;

/** A reference to a registered value. */
public interface Holder<T> {
	T m_203334_();

	static <T> Holder<T> direct(T value) {
		// Two holders of one value are not equal here, unlike Minecraft's record.
		return () -> value;
	}
}
