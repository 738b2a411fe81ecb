// Stand-in for Mojang's Brigadier library (as in Minecraft 1.20.1) that keeps only what the brains mod calls.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(String message) {
		super(message);
	}
}
