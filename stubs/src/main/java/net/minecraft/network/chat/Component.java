// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.network.chat;

/** A chat text. */
public interface Component {
	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text);
	}

	String getString();
}
