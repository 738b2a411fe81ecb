// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

/** Who asks for a shape: an entity, or nobody in particular. */
public interface CollisionContext {
	/** The entity asking, or null. */
	Entity entity();

	static CollisionContext empty() {
		return () -> null;
	}
}
