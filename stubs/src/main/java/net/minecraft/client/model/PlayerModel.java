// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

/** The humanoid model of a player's skin. */
public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
	/** slim (3-pixel arms) is taken for the game's signature; the stand-in's arms are plain boxes. */
	public PlayerModel(ModelPart root, boolean slim) {
		super(root);
	}
}
