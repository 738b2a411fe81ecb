// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** Who runs a command, where, and at which permission level. */
public class CommandSourceStack {
	private final Entity entity;
	private final Vec3 position;
	private final ServerLevel level;
	private final int permissionLevel;

	public CommandSourceStack(Entity entity, Vec3 position, ServerLevel level, int permissionLevel) {
		this.entity = entity;
		this.position = position;
		this.level = level;
		this.permissionLevel = permissionLevel;
	}

	public boolean m_6761_(int level) {
		return permissionLevel >= level;
	}

	public ServerLevel m_81372_() {
		return level;
	}

	public Vec3 m_81371_() {
		return position;
	}

	public void m_81352_(Component message) {
		if (entity != null)
			entity.m_213846_(message);
	}
}
