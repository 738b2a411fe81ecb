// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;

/** Makes the renderer of an entity type once the models are loaded. */
@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T> create(Context context);

	/** What a renderer is built from. */
	class Context {
		private final ModelManager modelManager;
		private final EntityModelSet modelSet;

		public Context(ModelManager modelManager, EntityModelSet modelSet) {
			this.modelManager = modelManager;
			this.modelSet = modelSet;
		}

		/** bakeLayer */
		public ModelPart m_174023_(ModelLayerLocation layer) {
			return modelSet.m_171103_(layer);
		}

		/** getModelManager */
		public ModelManager m_266367_() {
			return modelManager;
		}
	}
}
