// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.scores;

import java.util.LinkedHashSet;
import java.util.Set;

/** A named team and the names of its members. */
public class PlayerTeam extends Team {
	private final String name;
	final Set<String> players = new LinkedHashSet<>();

	public PlayerTeam(String name) {
		this.name = name;
	}

	@Override
	public String m_5758_() {
		return name;
	}
}
