// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity;

import java.util.UUID;

public interface OwnableEntity {
	UUID m_21805_();

	/**
	 * Abstract in this stub; in the game, a default method finds the owner from m_21805_.
	 */
	LivingEntity m_269323_();
}
