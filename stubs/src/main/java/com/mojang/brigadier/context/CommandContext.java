// Stand-in for Mojang's Brigadier library (as in Minecraft 1.20.1) that keeps only what the brains mod calls.
package com.mojang.brigadier.context;

public class CommandContext<S> {
	private final S source;

	public CommandContext(S source) {
		this.source = source;
	}

	public S getSource() {
		return source;
	}
}
