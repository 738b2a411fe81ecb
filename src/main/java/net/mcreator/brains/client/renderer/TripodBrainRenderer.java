/*
 * Draws the tripod brain mob with its model and texture and, while the entity's synced firing flag
 * is set, adds a glowing yellow beam toward synced target coordinates. The render override hands
 * off to renderBeam. That method offsets the target with a time-based wobble and measures the
 * vector from a point above the body. It then rotates the pose stack so that local +Z points along
 * that vector and emits geometry through drawTube and drawQuad. Those helpers only write quads
 * along +Z, from 0 to the beam length, so they depend on that rotated matrix.
 */
package net.mcreator.brains.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.brains.client.model.TripodBrainModel;
import net.mcreator.brains.entity.TripodBrainEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix4f;

public class TripodBrainRenderer extends MobRenderer<TripodBrainEntity, TripodBrainModel<TripodBrainEntity>> {

	private static final ResourceLocation TEXTURE =
			new ResourceLocation("brains", "textures/entities/tripodbrain.png");

	// Beam geometry (in blocks)
	private static final float BEAM_RADIUS = 0.08f;
	// Brain glow colors — energy-intense yellow
	private static final float BEAM_R = 1.0f, BEAM_G = 0.88f, BEAM_B = 0.05f, BEAM_ALPHA = 0.75f;
	private static final float CORE_HALF = 0.025f;
	private static final float CORE_R = 1f, CORE_G = 1f, CORE_B = 0.7f;
	// Beam start height above the entity's feet (in blocks)
	private static final float BEAM_ORIGIN_Y = 0.5f;
	// Tube resolution (number of sides of the polygonal tube)
	private static final int TUBE_SIDES = 8;

	public TripodBrainRenderer(EntityRendererProvider.Context ctx) {
		// 0.7f is the shadow radius passed to MobRenderer.
		super(ctx, new TripodBrainModel<>(ctx.m_174023_(TripodBrainModel.LAYER_LOCATION)), 0.7f);
	}

	@Override
	public ResourceLocation m_5478_(TripodBrainEntity entity) {
		return TEXTURE;
	}

	@Override
	public void m_7392_(TripodBrainEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
						MultiBufferSource bufferSource, int packedLight) {
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
		// The superclass draws the body first; the beam is added only on frames where the synced
		// firing flag is true.
		if (entity.m_20088_().m_135370_(TripodBrainEntity.DATA_IS_FIRING)) {
			renderBeam(entity, partialTicks, poseStack, bufferSource);
		}
	}

	private void renderBeam(TripodBrainEntity entity, float partialTicks,
							PoseStack poseStack, MultiBufferSource bufferSource) {
		// Target coordinates come from synced entity data, so the client aims at whatever point
		// the entity last published.
		float tx = entity.m_20088_().m_135370_(TripodBrainEntity.DATA_RAY_TARGET_X);
		float ty = entity.m_20088_().m_135370_(TripodBrainEntity.DATA_RAY_TARGET_Y);
		float tz = entity.m_20088_().m_135370_(TripodBrainEntity.DATA_RAY_TARGET_Z);

		// ── Gravitational wobble ──────────────────────────────────────────────
		// Intersecting low-frequency sines create an irregular, alien writhe.
		float t = entity.f_19797_ + partialTicks;
		// Each product of two sines stays within ±1, so x and z shift by at most 0.4 blocks and y
		// by at most 0.25.
		float wobbleH = Mth.m_14031_(t * 0.31f) * Mth.m_14031_(t * 0.17f) * 0.4f;
		float wobbleV = Mth.m_14031_(t * 0.23f) * Mth.m_14031_(t * 0.11f) * 0.25f;
		tx += wobbleH;
		ty += wobbleV;
		tz += Mth.m_14031_(t * 0.19f) * Mth.m_14031_(t * 0.13f) * 0.4f;

		// ── Beam origin ───────────────────────────────────────────────────────
		// Smoothly interpolated entity position; the beam starts BEAM_ORIGIN_Y above it.
		double ex = Mth.m_14139_(partialTicks, entity.f_19790_, entity.m_20185_());
		double ey = Mth.m_14139_(partialTicks, entity.f_19791_, entity.m_20186_());
		double ez = Mth.m_14139_(partialTicks, entity.f_19792_, entity.m_20189_());
		// Deltas: target - origin (origin = body + BEAM_ORIGIN_Y)
		double beamDx = tx - ex;
		// BEAM_ORIGIN_Y is subtracted so the vertical delta is measured from the raised origin
		// that the translate below sets up.
		double beamDy = ty - ey - BEAM_ORIGIN_Y;
		double beamDz = tz - ez;
		float beamLen = (float) Math.sqrt(beamDx * beamDx + beamDy * beamDy + beamDz * beamDz);
		// Example: a target 0.3 blocks straight above the origin gives beamLen 0.3, so nothing is
		// drawn.
		if (beamLen < 0.5f) return; // too close to render cleanly

		// ── Plasma flicker ────────────────────────────────────────────────────
		float flicker = 0.85f + 0.15f * Mth.m_14031_(entity.f_19797_ * 0.4f + partialTicks);

		// ── Pose: translate then rotate to beam direction (+Z → target) ───────
		poseStack.m_85836_();
		// Only the height is translated, because the deltas above are already relative to the body
		// position at the pose origin.
		poseStack.m_85837_(0, BEAM_ORIGIN_Y, 0);
		float hLen = (float) Math.sqrt(beamDx * beamDx + beamDz * beamDz);
		float yaw = (float) Math.atan2(beamDx, beamDz);   // around Y
		// Pitch is negated because a positive turn about X swings +Z toward -Y. Example: deltas
		// (0, 3, 4) give yaw 0, hLen 4, pitch atan2(-3, 4) ≈ -0.64 rad and beamLen 5, tilting +Z
		// up at the target. Yaw is applied first, so the tilt happens in the already-turned frame.
		float pitch = (float) Math.atan2(-beamDy, hLen);   // around X
		poseStack.m_252781_(Axis.f_252436_.m_252961_(yaw));
		poseStack.m_252781_(Axis.f_252529_.m_252961_(pitch));

		VertexConsumer vc = bufferSource.m_6299_(RenderType.m_110502_());
		Matrix4f m = poseStack.m_85850_().m_252922_();

		drawTube(vc, m, BEAM_RADIUS, beamLen, BEAM_R, BEAM_G, BEAM_B, BEAM_ALPHA * flicker);
		// Four strips, each 0.05 wide, turned by 0, 45, 90 and 135 fan out around the beam line to
		// form the bright core inside the tube.
		for (int i = 0; i < 4; i++) {
			// Each turn is pushed and popped separately; without this the angles would accumulate
			// to 0, 45, 135 and 270.
			poseStack.m_85836_();
			poseStack.m_252781_(Axis.f_252403_.m_252977_(i * 45f));
			drawQuad(vc, poseStack.m_85850_().m_252922_(), CORE_HALF, beamLen, CORE_R, CORE_G, CORE_B, flicker);
			poseStack.m_85849_();
		}

		// Balances the push at the start. The early return above happens before that push, so it
		// needs no pop.
		poseStack.m_85849_();
	}

	private static void drawTube(VertexConsumer vc, Matrix4f m, float radius, float length,
								 float r, float g, float b, float a, int sides) {
		// Each side emits one four-vertex quad between angles i·2π/sides and (i+1)·2π/sides,
		// running from z=0 to z=length, with no end caps. With 8 sides each step is π/4.
		for (int i = 0; i < sides; i++) {
			float a1 = (float)(i       * Math.PI * 2.0 / sides);
			float a2 = (float)((i + 1) * Math.PI * 2.0 / sides);
			float x1 = Mth.m_14089_(a1) * radius, y1 = Mth.m_14031_(a1) * radius;
			float x2 = Mth.m_14089_(a2) * radius, y2 = Mth.m_14031_(a2) * radius;
			vc.m_252986_(m, x1, y1, 0f).m_85950_(r, g, b, a).m_5752_();
			vc.m_252986_(m, x2, y2, 0f).m_85950_(r, g, b, a).m_5752_();
			vc.m_252986_(m, x2, y2, length).m_85950_(r, g, b, a).m_5752_();
			vc.m_252986_(m, x1, y1, length).m_85950_(r, g, b, a).m_5752_();
		}
	}

	// Default overload: 8 sides, uniform color/alpha
	private static void drawTube(VertexConsumer vc, Matrix4f m, float radius, float length,
								 float r, float g, float b, float a) {
		drawTube(vc, m, radius, length, r, g, b, a, TUBE_SIDES);
	}

	private static void drawQuad(VertexConsumer vc, Matrix4f m, float halfWidth, float length,
								 float r, float g, float b, float a) {
		// A flat strip in the y=0 plane, 2·halfWidth wide, with its vertices listed in order
		// around the rectangle.
		vc.m_252986_(m, -halfWidth, 0f, 0f).m_85950_(r, g, b, a).m_5752_();
		vc.m_252986_(m,  halfWidth, 0f, 0f).m_85950_(r, g, b, a).m_5752_();
		vc.m_252986_(m,  halfWidth, 0f, length).m_85950_(r, g, b, a).m_5752_();
		vc.m_252986_(m, -halfWidth, 0f, length).m_85950_(r, g, b, a).m_5752_();
	}

}
