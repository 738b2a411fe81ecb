// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** A player's item cooldowns, counted in the ticks of its owner (which calls tick once a tick). */
public class ItemCooldowns {
	private final Map<Item, Integer> endTicks = new HashMap<>();
	private int tickCount;

	/** isOnCooldown */
	public boolean m_41519_(Item item) {
		Integer end = endTicks.get(item);
		return end != null && tickCount < end;
	}

	/** addCooldown: the item cannot be used for the next ticks ticks */
	public void m_41524_(Item item, int ticks) {
		endTicks.put(item, tickCount + ticks);
	}

	/** tick: one tick passes; cooldowns that ran out are dropped */
	public void m_41518_() {
		tickCount++;
		for (Iterator<Integer> it = endTicks.values().iterator(); it.hasNext();)
			if (it.next() <= tickCount)
				it.remove();
	}
}
