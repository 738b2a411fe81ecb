// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity.ai.gossip;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** What a villager has heard of each player, by gossip type. */
public class GossipContainer {
	private final Map<UUID, Map<GossipType, Integer>> gossips = new HashMap<>();

	public void m_26191_(UUID target, GossipType type, int amount) {
		gossips.computeIfAbsent(target, k -> new HashMap<>()).merge(type, amount, Integer::sum);
	}
}
