/*
 * Renders the cocoon as an untextured cyan cylinder around the held mob, built from a ring of wall
 * vertices plus vertical seam lines that all go into one buffer under the current pose. Height and
 * radius are read from the entity on every frame, so the cylinder follows any change in the mob's
 * size.
 */
package net.mcreator.brains.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.brains.entity.StasisCocoonEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Draws the stasis cocoon as a cyan cylinder sized to the held mob.
 */
public class StasisCocoonRenderer extends EntityRenderer<StasisCocoonEntity> {

	/**
	 * The circumference is split into 16 steps of 22.5 degrees each; the seam loop uses every
	 * second step, which gives 8 seams.
	 */
	private static final int SEGMENTS = 16;
	/**
	 * The channels are 0–255 integers; the seams reuse this colour but with alpha 160 instead of
	 * 220.
	 */
	private static final int CR = 30, CG = 200, CB = 220, CA = 220; // cyan

	public StasisCocoonRenderer(EntityRendererProvider.Context ctx) {
		super(ctx);
	}

	@Override
	public void m_7392_(StasisCocoonEntity entity, float entityYaw, float partialTick,
			PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		// The margins keep the wall clear of the mob: a mob 0.6 wide and 1.8 tall gives radius 0.3
		// + 0.25 = 0.55 and height 1.8 + 0.3 = 2.1.
		float height = entity.getMobHeight() + 0.3f;
		float radius = entity.getMobWidth() / 2.0f + 0.25f;
		poseStack.m_85836_();
		VertexConsumer vc = bufferSource.m_6299_(RenderType.m_110504_());
		Matrix4f mat = poseStack.m_85850_().m_252922_();
		Matrix3f normal = poseStack.m_85850_().m_252943_();
		// Cylinder wall as a strip around the circumference.
		for (int i = 0; i < SEGMENTS; i++) {
			// For i = 3, a0 = 67.5° and a1 = 90°; the last segment ends at 360°, so the ring
			// closes on its first point.
			float a0 = (float) (2 * Math.PI * i / SEGMENTS);
			float a1 = (float) (2 * Math.PI * (i + 1) / SEGMENTS);
			float x0 = (float) Math.cos(a0) * radius, z0 = (float) Math.sin(a0) * radius;
			float x1 = (float) Math.cos(a1) * radius, z1 = (float) Math.sin(a1) * radius;
			// Bottom ring + top ring for one wall segment.
			vc.m_252986_(mat, x0, 0, z0).m_6122_(CR, CG, CB, CA).m_252939_(normal, 0, -1, 0).m_5752_();
			vc.m_252986_(mat, x1, 0, z1).m_6122_(CR, CG, CB, CA).m_252939_(normal, 0, -1, 0).m_5752_();
			// The top-ring vertices sit at y = height with an upward normal, while the two before
			// them sit at y = 0 with a downward one, not an outward one.
			vc.m_252986_(mat, x0, height, z0).m_6122_(CR, CG, CB, CA).m_252939_(normal, 0, 1, 0).m_5752_();
			vc.m_252986_(mat, x1, height, z1).m_6122_(CR, CG, CB, CA).m_252939_(normal, 0, 1, 0).m_5752_();
		}
		// Vertical seam lines.
		for (int i = 0; i < SEGMENTS; i += 2) {
			float a = (float) (2 * Math.PI * i / SEGMENTS);
			float x = (float) Math.cos(a) * radius, z = (float) Math.sin(a) * radius;
			// Dividing by the radius turns the seam point into a unit outward vector, which is
			// used as its normal.
			float nx = x / radius, nz = z / radius;
			vc.m_252986_(mat, x, 0, z).m_6122_(CR, CG, CB, 160).m_252939_(normal, nx, 0, nz).m_5752_();
			vc.m_252986_(mat, x, height, z).m_6122_(CR, CG, CB, 160).m_252939_(normal, nx, 0, nz).m_5752_();
		}
		poseStack.m_85849_();
		// The base renderer's own drawing runs only after the cylinder has been emitted.
		super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
	}

	@Override
	public ResourceLocation m_5478_(StasisCocoonEntity entity) {
		// Placeholder texture to satisfy the base class.
		return new ResourceLocation("brains", "textures/particle/flame.png");
	}
}
