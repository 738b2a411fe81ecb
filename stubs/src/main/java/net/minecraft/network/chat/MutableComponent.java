// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;

/**
 * Chat text with appended siblings and formats; unlike the game, getString gives a translatable
 * component's key rather than its translation, and a second colour is kept beside the first
 * instead of replacing it.
 */
public class MutableComponent implements Component {
	private final String text;
	private final boolean translatable;
	private final List<Component> siblings = new ArrayList<>();
	private final Set<ChatFormatting> style = EnumSet.noneOf(ChatFormatting.class);

	MutableComponent(String text, boolean translatable) {
		this.text = text;
		this.translatable = translatable;
	}

	public MutableComponent m_7220_(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent m_130940_(ChatFormatting format) {
		style.add(format);
		return this;
	}

	public MutableComponent m_130944_(ChatFormatting... formats) {
		for (ChatFormatting f : formats)
			style.add(f);
		return this;
	}

	@Override
	public String getString() {
		StringBuilder sb = new StringBuilder(text);
		for (Component c : siblings)
			sb.append(c.getString());
		return sb.toString();
	}

	String toJson() {
		StringBuilder sb = new StringBuilder("{\"").append(translatable ? "translate" : "text").append("\":\"")
				.append(text.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
		for (ChatFormatting f : style) {
			if (f.ordinal() <= ChatFormatting.WHITE.ordinal())
				sb.append(",\"color\":\"").append(f.name().toLowerCase()).append('"');
			else
				sb.append(",\"").append(f.name().toLowerCase()).append("\":true");
		}
		if (!siblings.isEmpty()) {
			sb.append(",\"extra\":[");
			for (int i = 0; i < siblings.size(); i++)
				sb.append(i > 0 ? "," : "").append(Serializer.m_130703_(siblings.get(i)));
			sb.append(']');
		}
		return sb.append('}').toString();
	}

	@Override
	public String toString() {
		return getString();
	}
}
