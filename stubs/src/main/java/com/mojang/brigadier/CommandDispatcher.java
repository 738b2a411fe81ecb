// Stand-in for Mojang's Brigadier library (as in Minecraft 1.20.1) that keeps only what the brains mod calls.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Literal commands by their word; a command a source may not use is unknown to it. */
public class CommandDispatcher<S> {
	private final Map<String, LiteralArgumentBuilder<S>> literals = new LinkedHashMap<>();

	public void register(LiteralArgumentBuilder<S> command) {
		literals.put(command.getLiteral(), command);
	}

	public Set<String> getLiterals() {
		return literals.keySet();
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		String[] words = input.trim().split("\\s+");
		LiteralArgumentBuilder<S> node = literals.get(words[0]);
		if (node == null || !node.getRequirement().test(source))
			throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
		if (words.length > 1)
			throw new CommandSyntaxException("Incorrect argument for command");
		if (node.getCommand() == null)
			throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
		return node.getCommand().run(new CommandContext<>(source));
	}
}
