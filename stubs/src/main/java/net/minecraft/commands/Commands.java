// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

/** The server's commands; building them fires RegisterCommandsEvent, as Forge does. */
public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public Commands() {
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public CommandDispatcher<CommandSourceStack> m_82094_() {
		return dispatcher;
	}

	/** Runs a typed line ("/" optional); a failure goes back to the source as a message. */
	public int performPrefixedCommand(CommandSourceStack source, String line) {
		try {
			return dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
		} catch (CommandSyntaxException e) {
			source.m_81352_(Component.m_237113_(e.getMessage()));
		} catch (RuntimeException e) {
			source.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command"));
		}
		return 0;
	}
}
