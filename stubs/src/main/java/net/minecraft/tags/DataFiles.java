// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import com.google.gson.Gson;

/**
 * Reads the JSON data files (tags, loot tables) that mods and the game ship under data/ on the classpath.
 * Objects become Maps, arrays Lists, numbers Doubles, and true/false/null Boolean and null.
 */
public final class DataFiles {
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

	/** Gson reads objects as Maps, arrays as Lists, numbers as Doubles. */
	public static Object parse(String json) {
		return new Gson().fromJson(json, Object.class);
	}
}
