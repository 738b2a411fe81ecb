// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public interface CollisionGetter extends BlockGetter {
	boolean m_45786_(Entity entity);
}
