// Stand-in for Mojang's DataFixerUpper library (as in Minecraft 1.20.1) that keeps only what the brains mod calls.
package com.mojang.datafixers.util;

public record Pair<F, S>(F getFirst, S getSecond) {
	public static <F, S> Pair<F, S> of(F first, S second) {
		return new Pair<>(first, second);
	}
}
