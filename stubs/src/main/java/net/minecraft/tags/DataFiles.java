// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the JSON data files (tags, loot tables) that mods and the game ship under data/ on the classpath.
 * Objects become Maps, arrays Lists, numbers Doubles, and true/false/null Boolean and null.
 */
public final class DataFiles {
	private final String text;
	private int pos;

	private DataFiles(String text) {
		this.text = text;
	}

	/** @return the parsed file at the classpath path (e.g. "data/brains/tags/blocks/brainblock.json"), or null when there is none */
	public static Object read(String path) {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null)
			loader = DataFiles.class.getClassLoader();
		try (InputStream in = loader.getResourceAsStream(path)) {
			if (in == null)
				return null;
			return parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException("Couldn't read " + path, e);
		}
	}

	public static Object parse(String json) {
		DataFiles p = new DataFiles(json);
		Object value = p.value();
		p.skipSpace();
		if (p.pos != p.text.length())
			throw p.error("end of input");
		return value;
	}

	private Object value() {
		skipSpace();
		if (pos >= text.length())
			throw error("a value");
		char c = text.charAt(pos);
		switch (c) {
			case '{':
				return object();
			case '[':
				return array();
			case '"':
				return string();
			default:
				if (text.startsWith("true", pos)) {
					pos += 4;
					return Boolean.TRUE;
				}
				if (text.startsWith("false", pos)) {
					pos += 5;
					return Boolean.FALSE;
				}
				if (text.startsWith("null", pos)) {
					pos += 4;
					return null;
				}
				return number();
		}
	}

	private Map<String, Object> object() {
		Map<String, Object> map = new LinkedHashMap<>();
		pos++;
		skipSpace();
		if (peek() == '}') {
			pos++;
			return map;
		}
		while (true) {
			skipSpace();
			if (peek() != '"')
				throw error("a key");
			String key = string();
			skipSpace();
			expect(':');
			map.put(key, value());
			skipSpace();
			if (peek() == ',') {
				pos++;
				continue;
			}
			expect('}');
			return map;
		}
	}

	private List<Object> array() {
		List<Object> list = new ArrayList<>();
		pos++;
		skipSpace();
		if (peek() == ']') {
			pos++;
			return list;
		}
		while (true) {
			list.add(value());
			skipSpace();
			if (peek() == ',') {
				pos++;
				continue;
			}
			expect(']');
			return list;
		}
	}

	private String string() {
		StringBuilder sb = new StringBuilder();
		pos++;
		while (true) {
			if (pos >= text.length())
				throw error("closing quote");
			char c = text.charAt(pos++);
			if (c == '"')
				return sb.toString();
			if (c != '\\') {
				sb.append(c);
				continue;
			}
			char e = text.charAt(pos++);
			switch (e) {
				case 'n' -> sb.append('\n');
				case 't' -> sb.append('\t');
				case 'r' -> sb.append('\r');
				case 'b' -> sb.append('\b');
				case 'f' -> sb.append('\f');
				case 'u' -> {
					sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
					pos += 4;
				}
				default -> sb.append(e);
			}
		}
	}

	private Double number() {
		int start = pos;
		while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0)
			pos++;
		if (start == pos)
			throw error("a value");
		return Double.valueOf(text.substring(start, pos));
	}

	private void skipSpace() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
			pos++;
	}

	private char peek() {
		return pos < text.length() ? text.charAt(pos) : '\0';
	}

	private void expect(char c) {
		if (peek() != c)
			throw error("'" + c + "'");
		pos++;
	}

	private IllegalArgumentException error(String wanted) {
		return new IllegalArgumentException("Malformed JSON: expected " + wanted + " at offset " + pos);
	}
}
