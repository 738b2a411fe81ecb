// Stand-in for Mojang's DataFixerUpper library (as in Minecraft 1.20.1) that keeps only what the brains mod calls.
package com.mojang.serialization;

import java.util.function.Supplier;

/** Reads and writes values of a type; the stand-in's feature configurations need no encoding. */
public interface Codec<A> {
	/**
	 * Ignores the supplier; DataFixerUpper's unit codec decodes to it.
	 */
	static <A> Codec<A> unit(Supplier<A> value) {
		return new Codec<>() {
		};
	}
}
