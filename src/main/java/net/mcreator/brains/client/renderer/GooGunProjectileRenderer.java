package net.mcreator.brains.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.brains.entity.GooGunProjectileEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

/**
 * Renderer for the goo gun bolt.
 *
 * The bolt is drawn as several crossed, double-sided coloured quads so it
 * has a silhouette from every direction; it spins and pulses over time.
 *
 * The inner core uses a paler pink so only the middle looks brighter.
 */
public class GooGunProjectileRenderer extends EntityRenderer<GooGunProjectileEntity> {

    private static final float GLOW_R = 1.0F, GLOW_G = 0.2F, GLOW_B = 0.75F, GLOW_A = 0.5F;
    private static final float GLOW_SIZE = 0.20F;

    private static final float CORE_R = 1.0F, CORE_G = 0.65F, CORE_B = 0.9F, CORE_A = 0.9F;
    private static final float CORE_SIZE = 0.10F;

    public GooGunProjectileRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(GooGunProjectileEntity entity) {
        // The bolt is drawn as untextured coloured quads; this is just a placeholder.
        return new ResourceLocation("brains", "textures/entities/invisible.png");
    }

    @Override
    public void m_7392_(GooGunProjectileEntity entity, float entityYaw, float partialTick,
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Adding the partial tick lets the spin advance smoothly between ticks. At 9° per tick the
        // Y turn repeats every 40 ticks; at 6.5° per tick the X turn takes about 55 ticks.
        float spin = entity.f_19797_ + partialTick;
        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(spin * 9.0F));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(spin * 6.5F));

        // The pulse swings between 0.85 and 1.15 and repeats about every 18 ticks (2π / 0.35). At
        // its peak the glow radius is 0.20 × 1.15 = 0.23.
        float pulse = 1.0F + 0.15F * Mth.m_14031_(spin * 0.35F);
        VertexConsumer vc = bufferSource.m_6299_(RenderType.m_110502_());
        Matrix4f mat = poseStack.m_85850_().m_252922_();

        // The glow is drawn first and the core inside it at half its size. Both are scaled by the
        // same pulse, so the core stays centred inside the glow.
        drawBlob(vc, mat, GLOW_SIZE * pulse, GLOW_R, GLOW_G, GLOW_B, GLOW_A);
        drawBlob(vc, mat, CORE_SIZE * pulse, CORE_R, CORE_G, CORE_B, CORE_A);

        poseStack.m_85849_();
    }

    /** Five crossed ribbons along different axes, so the bolt has a
     *  silhouette from every angle. */
    private static void drawBlob(VertexConsumer vc, Matrix4f mat, float radius,
                                 float r, float g, float b, float a) {
        // Stick along Y, widened along X and along Z.
        drawCross(vc, mat, new Vec3(0, -radius, 0), new Vec3(0, radius, 0),
                new Vec3(1, 0, 0), radius, r, g, b, a);
        drawCross(vc, mat, new Vec3(0, -radius, 0), new Vec3(0, radius, 0),
                new Vec3(0, 0, 1), radius, r, g, b, a);

        // Stick along X, widened along Y.
        drawCross(vc, mat, new Vec3(-radius, 0, 0), new Vec3(radius, 0, 0),
                new Vec3(0, 1, 0), radius, r, g, b, a);

        // Diagonal sticks: along (1,1,0) widened along Z, and along (0,1,1)
        // widened along X, to thicken the silhouette from skew angles.
        float d = radius * 0.707F;
        drawCross(vc, mat, new Vec3(-d, -d, 0), new Vec3(d, d, 0),
                new Vec3(0, 0, 1), radius, r, g, b, a);
        drawCross(vc, mat, new Vec3(0, -d, -d), new Vec3(0, d, d),
                new Vec3(1, 0, 0), radius, r, g, b, a);
    }

    /** One ribbon from a to b, widened by side * halfW. The quad is emitted
     *  in both windings so it is visible from either face. */
    private static void drawCross(VertexConsumer vc, Matrix4f mat,
                                  Vec3 a, Vec3 b, Vec3 side, float halfW,
                                  float r, float g, float blue, float alpha) {
        float ax = (float) a.f_82479_, ay = (float) a.f_82480_, az = (float) a.f_82481_;
        float bx = (float) b.f_82479_, by = (float) b.f_82480_, bz = (float) b.f_82481_;
        // side must be a unit vector for the half width to equal halfW; every caller passes an
        // axis vector. A side parallel to a→b would give a zero-width ribbon.
        float sx = (float) (side.f_82479_ * halfW), sy = (float) (side.f_82480_ * halfW), sz = (float) (side.f_82481_ * halfW);

        // Front face
        vc.m_252986_(mat, ax - sx, ay - sy, az - sz).m_85950_(r, g, blue, alpha).m_5752_();
        vc.m_252986_(mat, ax + sx, ay + sy, az + sz).m_85950_(r, g, blue, alpha).m_5752_();
        vc.m_252986_(mat, bx + sx, by + sy, bz + sz).m_85950_(r, g, blue, alpha).m_5752_();
        vc.m_252986_(mat, bx - sx, by - sy, bz - sz).m_85950_(r, g, blue, alpha).m_5752_();

        // Back face
        vc.m_252986_(mat, bx - sx, by - sy, bz - sz).m_85950_(r, g, blue, alpha).m_5752_();
        vc.m_252986_(mat, bx + sx, by + sy, bz + sz).m_85950_(r, g, blue, alpha).m_5752_();
        vc.m_252986_(mat, ax + sx, ay + sy, az + sz).m_85950_(r, g, blue, alpha).m_5752_();
        vc.m_252986_(mat, ax - sx, ay - sy, az - sz).m_85950_(r, g, blue, alpha).m_5752_();
    }
}
