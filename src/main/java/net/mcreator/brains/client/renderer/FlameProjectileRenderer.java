/*
 * The flame projectile's renderer emits no geometry, so the entity itself is invisible. Its
 * texture lookup returns a particle flame texture that this class never draws with.
 */
package net.mcreator.brains.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.brains.entity.FlameProjectileEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class FlameProjectileRenderer extends EntityRenderer<FlameProjectileEntity> {

	public FlameProjectileRenderer(EntityRendererProvider.Context ctx) {
		super(ctx);
	}

	@Override
	public void m_7392_(FlameProjectileEntity entity, float entityYaw, float partialTick,
	                    PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		// Intentionally draws nothing.
	}

	@Override
	public ResourceLocation m_5478_(FlameProjectileEntity entity) {
		// A new location object is created on every call rather than kept in a constant.
		return new ResourceLocation("brains", "textures/particle/flame.png");
	}
}
