// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.world.entity.LivingEntity;

public class MemoryModuleType<U> {
	/**
	 * Typed Object here; Minecraft's WALK_TARGET holds a WalkTarget.
	 */
	public static final MemoryModuleType<Object> f_26370_ = new MemoryModuleType<>(); // WALK_TARGET
	public static final MemoryModuleType<LivingEntity> f_26383_ = new MemoryModuleType<>(); // AVOID_TARGET
}
