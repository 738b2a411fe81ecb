// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity.ai;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.ai.memory.MemoryModuleType;

/** The memories of a brain-driven mob (villagers); the stand-in keeps the memories only. */
public class Brain<E> {
	private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();

	public <U> void m_21936_(MemoryModuleType<U> type) {
		memories.remove(type);
	}
}
