/*
 * Draws a jagged bolt from the entity's interpolated position to an endpoint held in its synched
 * data. The render method builds a point list with buildBolt, relative to the start, and passes it
 * twice to renderTubes: once with the synched glow radius and colour, once with the core radius in
 * white. renderTubes hands each pair of neighbouring points to drawTubeSegment, which emits a
 * six-sided tube of quads in both windings. The random path depends only on the entity's age.
 */
package net.mcreator.brains.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.mcreator.brains.entity.BrainLightningEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

/**
 * Renders {@link BrainLightningEntity} as a branching bolt. Endpoint, colors and radii
 * are read from the entity's synched data.
 */
public class BrainLightningRenderer extends EntityRenderer<BrainLightningEntity> {

	/**
	 * Alpha for the coloured outer pass, which is more transparent than the white core pass at
	 * CORE_A.
	 */
	private static final float GLOW_A   = 0.65f;
	private static final float CORE_A   = 0.90f;
	/**
	 * Each level at most doubles the segment count, so 4 levels turn one segment into up to 16,
	 * giving 17 points per pass.
	 */
	private static final int   SUBDIVISIONS = 4;
	/**
	 * Each tube side emits 8 vertices, so one segment costs 6 × 8 = 48 vertices and a full pass up
	 * to 768.
	 */
	private static final int   TUBE_SIDES   = 6;

	public BrainLightningRenderer(EntityRendererProvider.Context ctx) {
		super(ctx);
	}

	@Override
	public ResourceLocation m_5478_(BrainLightningEntity entity) {
		return new ResourceLocation("brains", "lightning");
	}

	@Override
	public void m_7392_(BrainLightningEntity entity, float entityYaw, float partialTick,
	                    PoseStack pose, MultiBufferSource buffer, int packedLight) {

		// Interpolated start position (entity position is the bolt origin)
		double ex = Mth.m_14139_(partialTick, entity.f_19790_, entity.m_20185_());
		double ey = Mth.m_14139_(partialTick, entity.f_19791_, entity.m_20186_());
		double ez = Mth.m_14139_(partialTick, entity.f_19792_, entity.m_20189_());

		// Target read from synched data
		float tx = entity.m_20088_().m_135370_(BrainLightningEntity.DATA_END_X);
		float ty = entity.m_20088_().m_135370_(BrainLightningEntity.DATA_END_Y);
		float tz = entity.m_20088_().m_135370_(BrainLightningEntity.DATA_END_Z);

		// The end is an offset from the start, so buildBolt begins at the zero vector and every
		// point is relative to the interpolated position.
		Vec3 end = new Vec3(tx - ex, ty - ey, tz - ez);
		// A target almost on top of the start draws nothing, so no bolt is built with a near-zero
		// length.
		if (end.m_82556_() < 0.01) return;

		// Seed the branching path off the entity's age so it changes every other tick.
		int seed = (entity.f_19797_ >> 1) * 0x9E3779B9;
		// Ages 6 and 7 both shift to 3, so they give the same seed and the same bolt. The multiply
		// may overflow, in which case it simply wraps.
		List<Vec3> pts = buildBolt(Vec3.f_82478_, end, seed, SUBDIVISIONS);

		float glowRadius = entity.m_20088_().m_135370_(BrainLightningEntity.DATA_GLOW_RADIUS);
		float coreRadius = entity.m_20088_().m_135370_(BrainLightningEntity.DATA_CORE_RADIUS);
		float cr = entity.m_20088_().m_135370_(BrainLightningEntity.DATA_COLOR_R);
		float cg = entity.m_20088_().m_135370_(BrainLightningEntity.DATA_COLOR_G);
		float cb = entity.m_20088_().m_135370_(BrainLightningEntity.DATA_COLOR_B);

		pose.m_85836_();
		// The one matrix and vertex consumer serve both passes. The glow tubes go in first and the
		// core tubes are added to the same buffer after them.
		Matrix4f mat = pose.m_85850_().m_252922_();
		// Lightning render type
		VertexConsumer vc = buffer.m_6299_(RenderType.m_110502_());

		renderTubes(mat, vc, pts, glowRadius, cr, cg, cb, GLOW_A); // outer colored glow
		renderTubes(mat, vc, pts, coreRadius, 1f, 1f, 1f, CORE_A); // white-hot inner core

		pose.m_85849_();
	}

	// ── Fractal bolt generation ────────────────────────────────────────────────

	/** Builds a fractally-displaced polyline from {@code from} to {@code to}. */
	private static List<Vec3> buildBolt(Vec3 from, Vec3 to, int seed, int levels) {
		List<Vec3> pts = new ArrayList<>();
		pts.add(from);
		pts.add(to);
		Random rng = new Random(seed);

		// Each level puts one displaced midpoint between every pair of neighbours and then swaps
		// the refined list in for pts.
		for (int lvl = 0; lvl < levels; lvl++) {
			List<Vec3> refined = new ArrayList<>();
			// The offset is 0.3 to 0.8 times scale times the length: for a 10-block segment on
			// level 0 it falls between 1.2 and 3.2 blocks, and it halves on each later level.
			float scale = 0.4f / (1 << lvl); // max displacement = scale × segment length

			for (int i = 0; i < pts.size() - 1; i++) {
				Vec3 a   = pts.get(i);
				Vec3 b   = pts.get(i + 1);
				refined.add(a);

				Vec3   seg = b.m_82546_(a);
				double len = seg.m_82553_();
				// A zero-length pair keeps only its first point and gets no midpoint, so that
				// stretch does not double.
				if (len < 1e-5) continue;

				Vec3 dir = seg.m_82490_(1 / len);
				Vec3 mid = a.m_82549_(b).m_82490_(0.5);

				// Build two arbitrary perpendicular axes
				Vec3 arb   = Math.abs(dir.f_82480_) < 0.9 ? new Vec3(0, 1, 0) : new Vec3(1, 0, 0);
				Vec3 perp1 = dir.m_82537_(arb).m_82541_();
				Vec3 perp2 = dir.m_82537_(perp1).m_82541_();

				// A random angle around dir and a random distance place the midpoint on a circle
				// at right angles to the segment, so the bolt can kink in any direction.
				float angle = rng.nextFloat() * 6.2831855f;
				float dist  = (0.30f + rng.nextFloat() * 0.5f) * scale * (float) len;
				refined.add(mid.m_82549_(
						perp1.m_82490_(Math.cos(angle) * dist)
						.m_82549_(perp2.m_82490_(Math.sin(angle) * dist))
				));
			}
			// The inner loop adds only each pair's first point and midpoint, so the last point is
			// added here to keep the bolt ending exactly at its target.
			refined.add(pts.get(pts.size() - 1));
			pts = refined;
		}
		return pts;
	}

	// ── Tube renderer (closed polygon cross-section per segment) ─────────────

	private static void renderTubes(Matrix4f mat, VertexConsumer vc, List<Vec3> pts,
	                                float radius, float r, float g, float b, float a) {
		for (int i = 0; i < pts.size() - 1; i++) {
			drawTubeSegment(vc, mat, pts.get(i), pts.get(i + 1), radius, r, g, b, a, TUBE_SIDES);
		}
	}

	private static void drawTubeSegment(VertexConsumer vc, Matrix4f mat,
	                                    Vec3 a, Vec3 b, float radius,
	                                    float r, float g, float blue, float alpha, int sides) {
		Vec3   seg = b.m_82546_(a);
		double len = seg.m_82553_();
		// Skipping segments shorter than 1e-5 avoids dividing by a near-zero length when dir is
		// built.
		if (len < 1e-5) return;

		Vec3 dir   = seg.m_82490_(1 / len);
		Vec3 arb   = Math.abs(dir.f_82480_) < 0.9 ? new Vec3(0, 1, 0) : new Vec3(1, 0, 0);
		Vec3 perp1 = dir.m_82537_(arb).m_82541_();
		Vec3 perp2 = dir.m_82537_(perp1).m_82541_();

		// Ring A around a and ring B around b use the same offsets, so each segment is a straight
		// prism. Neighbouring segments build their rings on their own axes, so the rings need not
		// line up.
		float[] xA = new float[sides], yA = new float[sides], zA = new float[sides];
		float[] xB = new float[sides], yB = new float[sides], zB = new float[sides];
		for (int i = 0; i < sides; i++) {
			// With six sides the angles step by 60 degrees, from 0 up to 300.
			double angle = i * 2.0 * Math.PI / sides;
			double cos   = Math.cos(angle) * radius;
			double sin   = Math.sin(angle) * radius;
			xA[i] = (float)(a.f_82479_ + perp1.f_82479_ * cos + perp2.f_82479_ * sin);
			yA[i] = (float)(a.f_82480_ + perp1.f_82480_ * cos + perp2.f_82480_ * sin);
			zA[i] = (float)(a.f_82481_ + perp1.f_82481_ * cos + perp2.f_82481_ * sin);
			xB[i] = (float)(b.f_82479_ + perp1.f_82479_ * cos + perp2.f_82479_ * sin);
			yB[i] = (float)(b.f_82480_ + perp1.f_82480_ * cos + perp2.f_82480_ * sin);
			zB[i] = (float)(b.f_82481_ + perp1.f_82481_ * cos + perp2.f_82481_ * sin);
		}

		for (int i = 0; i < sides; i++) {
			// j wraps to 0 on the last side, so the final quad closes the ring.
			int j = (i + 1) % sides;
			// Front face
			vc.m_252986_(mat, xA[i], yA[i], zA[i]).m_85950_(r, g, blue, alpha).m_5752_();
			vc.m_252986_(mat, xA[j], yA[j], zA[j]).m_85950_(r, g, blue, alpha).m_5752_();
			vc.m_252986_(mat, xB[j], yB[j], zB[j]).m_85950_(r, g, blue, alpha).m_5752_();
			vc.m_252986_(mat, xB[i], yB[i], zB[i]).m_85950_(r, g, blue, alpha).m_5752_();
			// Back face (reversed winding)
			vc.m_252986_(mat, xB[i], yB[i], zB[i]).m_85950_(r, g, blue, alpha).m_5752_();
			vc.m_252986_(mat, xB[j], yB[j], zB[j]).m_85950_(r, g, blue, alpha).m_5752_();
			vc.m_252986_(mat, xA[j], yA[j], zA[j]).m_85950_(r, g, blue, alpha).m_5752_();
			vc.m_252986_(mat, xA[i], yA[i], zA[i]).m_85950_(r, g, blue, alpha).m_5752_();
		}
	}

}
