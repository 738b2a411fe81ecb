// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.network.chat;

/** A chat text. */
public interface Component {
	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text, false);
	}

	/** A translated text: the stand-in has no language files, so it reads as its key. */
	static MutableComponent m_237115_(String key) {
		return new MutableComponent(key, true);
	}

	static MutableComponent m_237119_() {
		return m_237113_("");
	}

	String getString();

	class Serializer {
		/** The component as chat JSON: {"text": ...} (or "translate"), with its formattings and its siblings as "extra". */
		public static String m_130703_(Component component) {
			return ((MutableComponent) component).toJson();
		}
	}
}
