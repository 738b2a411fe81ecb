// Stand-in for Forge 47 (Minecraft 1.20.1) that keeps only what the brains mod calls.
package net.minecraftforge.client.event;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/** A living entity is drawn by its renderer. */
public abstract class RenderLivingEvent<T extends LivingEntity, M extends EntityModel<T>> extends Event {
	private final LivingEntity entity;
	private final LivingEntityRenderer<T, M> renderer;

	protected RenderLivingEvent(LivingEntity entity, LivingEntityRenderer<T, M> renderer) {
		this.entity = entity;
		this.renderer = renderer;
	}

	public LivingEntity getEntity() {
		return entity;
	}

	public LivingEntityRenderer<T, M> getRenderer() {
		return renderer;
	}

	/** Before the entity is drawn; canceling skips it. */
	@Cancelable
	public static class Pre<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> {
		public Pre(LivingEntity entity, LivingEntityRenderer<T, M> renderer) {
			super(entity, renderer);
		}
	}
}
