/*
 * Builds and animates a flying-saucer entity model. createBodyLayer defines a body of stacked
 * boxes with a ring of eight hanging two-segment flaps. The constructor pulls those named parts
 * back out of the baked root, and the per-frame setup method moves them. Each frame the pose is
 * reset, the whole body tilts from the entity's horizontal velocity and bobs, and every flap and
 * its lower segment swing about X. Each flap's phase comes from its position around the rim, so a
 * wave runs around the saucer. Rendering draws only the root part, so the children carry its tilt
 * and bob.
 */
package net.mcreator.brains.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.brains.entity.SaucerBrainEntity;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class ModelUfoBrain<T extends SaucerBrainEntity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("brains", "ufobrain"), "main");
	private final ModelPart entiremodel;
	private final ModelPart skirt1;
	private final ModelPart skirt1joint;
	private final ModelPart skirt4;
	private final ModelPart skirt1joint4;
	private final ModelPart skirt6;
	private final ModelPart skirt1joint6;
	private final ModelPart skirt7;
	private final ModelPart skirt1joint7;
	private final ModelPart skirt2;
	private final ModelPart skirt1joint2;
	private final ModelPart skirt3;
	private final ModelPart skirt1joint3;
	private final ModelPart skirt5;
	private final ModelPart skirt1joint5;
	private final ModelPart skirt8;
	private final ModelPart skirt1joint8;

	/**
	 * Looks up each part by the same string it was given in createBodyLayer, walking from parent
	 * to child. The two lists must be kept in step when a part is renamed or moved.
	 */
	public ModelUfoBrain(ModelPart root) {
		this.entiremodel = root.m_171324_("entiremodel");
		this.skirt1 = this.entiremodel.m_171324_("skirt1");
		this.skirt1joint = this.skirt1.m_171324_("skirt1joint");
		this.skirt4 = this.entiremodel.m_171324_("skirt4");
		this.skirt1joint4 = this.skirt4.m_171324_("skirt1joint4");
		this.skirt6 = this.entiremodel.m_171324_("skirt6");
		this.skirt1joint6 = this.skirt6.m_171324_("skirt1joint6");
		this.skirt7 = this.entiremodel.m_171324_("skirt7");
		this.skirt1joint7 = this.skirt7.m_171324_("skirt1joint7");
		this.skirt2 = this.entiremodel.m_171324_("skirt2");
		this.skirt1joint2 = this.skirt2.m_171324_("skirt1joint2");
		this.skirt3 = this.entiremodel.m_171324_("skirt3");
		this.skirt1joint3 = this.skirt3.m_171324_("skirt1joint3");
		this.skirt5 = this.entiremodel.m_171324_("skirt5");
		this.skirt1joint5 = this.skirt5.m_171324_("skirt1joint5");
		this.skirt8 = this.entiremodel.m_171324_("skirt8");
		this.skirt1joint8 = this.skirt8.m_171324_("skirt1joint8");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Root body is pivoted 17 units down and holds three boxes: a 32x3x32 base slab, a
		// 32x11x32 block above it, and a flat 45x0x43 plane at the slab's top forming the brim.
		// Every child offset below is relative to this pivot.
		PartDefinition entiremodel = partdefinition.m_171599_("entiremodel", CubeListBuilder.m_171558_().m_171514_(0, 86).m_171488_(-16.0F, 4.0F, -16.0F, 32.0F, 3.0F, 32.0F, new CubeDeformation(0.0F)).m_171514_(0, 43).m_171488_(-16.0F, -7.0F, -16.0F, 32.0F, 11.0F, 32.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(-22.0F, 4.0F, -22.0F, 45.0F, 0.0F, 43.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 17.0F, 0.0F));

		// Four flat 32x4 panels sit on the edges of the block's top face (y -7). Each is tilted
		// 0.829 rad, about 47.5 degrees, with the sign flipped on the opposite side so each pair
		// mirrors the other.
		entiremodel.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(128, 43).m_171488_(-16.0F, -4.0F, 0.0F, 32.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -7.0F, 16.0F, -0.829F, 0.0F, 0.0F));

		entiremodel.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(128, 43).m_171488_(-16.0F, -4.0F, 0.0F, 32.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -7.0F, -16.0F, 0.829F, 0.0F, 0.0F));

		entiremodel.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(128, 11).m_171488_(0.0F, -4.0F, -16.0F, 0.0F, 4.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(16.0F, -7.0F, 0.0F, 0.0F, 0.0F, 0.829F));

		entiremodel.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(128, 11).m_171488_(0.0F, -4.0F, -16.0F, 0.0F, 4.0F, 32.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-16.0F, -7.0F, 0.0F, 0.0F, 0.0F, -0.829F));

		// Each skirt is a zero-thickness 9-tall flap hung from the slab's underside (y 7) at the
		// body's edge. Its joint child is pivoted 9 down, at the flap's lower edge, so the joint's
		// rotation adds to the flap's. Each side carries one 17-wide and one 15-wide flap, two per
		// side.
		PartDefinition skirt1 = entiremodel.m_171599_("skirt1", CubeListBuilder.m_171558_().m_171514_(128, 115).m_171480_().m_171488_(0.0F, 0.0F, -8.0F, 0.0F, 9.0F, 17.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-16.0F, 7.0F, -8.0F));

		skirt1.m_171599_("skirt1joint", CubeListBuilder.m_171558_().m_171514_(128, 51).m_171480_().m_171488_(0.0F, 0.0F, -8.0F, 0.0F, 15.0F, 17.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, 9.0F, 0.0F));

		PartDefinition skirt4 = entiremodel.m_171599_("skirt4", CubeListBuilder.m_171558_().m_171514_(128, 115).m_171488_(0.0F, 0.0F, -8.0F, 0.0F, 9.0F, 17.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(16.0F, 7.0F, -8.0F));

		skirt4.m_171599_("skirt1joint4", CubeListBuilder.m_171558_().m_171514_(128, 51).m_171488_(0.0F, 0.0F, -8.0F, 0.0F, 15.0F, 17.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 9.0F, 0.0F));

		PartDefinition skirt6 = entiremodel.m_171599_("skirt6", CubeListBuilder.m_171558_().m_171514_(162, 90).m_171488_(-6.75F, 0.25F, 0.0F, 17.0F, 9.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.75F, 6.75F, 16.0F));

		skirt6.m_171599_("skirt1joint6", CubeListBuilder.m_171558_().m_171514_(158, 156).m_171488_(-1.0F, 0.0F, 0.0F, 17.0F, 15.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.75F, 9.25F, 0.0F));

		PartDefinition skirt7 = entiremodel.m_171599_("skirt7", CubeListBuilder.m_171558_().m_171514_(162, 90).m_171488_(-7.75F, 0.05F, 0.0F, 17.0F, 9.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(6.75F, 6.95F, -16.0F));

		skirt7.m_171599_("skirt1joint7", CubeListBuilder.m_171558_().m_171514_(158, 156).m_171488_(7.0F, 0.0F, -32.0F, 17.0F, 15.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-14.75F, 9.05F, 32.0F));

		PartDefinition skirt2 = entiremodel.m_171599_("skirt2", CubeListBuilder.m_171558_().m_171514_(94, 157).m_171480_().m_171488_(0.0F, 0.0F, -7.0F, 0.0F, 9.0F, 15.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-16.0F, 7.0F, 8.0F));

		skirt2.m_171599_("skirt1joint2", CubeListBuilder.m_171558_().m_171514_(128, 141).m_171480_().m_171488_(0.0F, 0.0F, -7.0F, 0.0F, 15.0F, 15.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, 9.0F, 0.0F));

		PartDefinition skirt3 = entiremodel.m_171599_("skirt3", CubeListBuilder.m_171558_().m_171514_(94, 157).m_171488_(0.0F, 0.0F, -7.0F, 0.0F, 9.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(16.0F, 7.0F, 8.0F));

		skirt3.m_171599_("skirt1joint3", CubeListBuilder.m_171558_().m_171514_(128, 141).m_171488_(0.0F, 0.0F, -7.0F, 0.0F, 15.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 9.0F, 0.0F));

		PartDefinition skirt5 = entiremodel.m_171599_("skirt5", CubeListBuilder.m_171558_().m_171514_(162, 108).m_171488_(-8.0F, 0.0F, 0.0F, 15.0F, 9.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-8.0F, 7.0F, 16.0F));

		skirt5.m_171599_("skirt1joint5", CubeListBuilder.m_171558_().m_171514_(162, 66).m_171488_(-8.0F, 0.0F, 0.0F, 15.0F, 15.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 9.0F, 0.0F));

		PartDefinition skirt8 = entiremodel.m_171599_("skirt8", CubeListBuilder.m_171558_().m_171514_(162, 108).m_171488_(-8.0F, 0.0F, 0.0F, 15.0F, 9.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-8.0F, 7.0F, -16.0F));

		skirt8.m_171599_("skirt1joint8", CubeListBuilder.m_171558_().m_171514_(162, 66).m_171488_(-8.0F, 0.0F, 0.0F, 15.0F, 15.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 9.0F, 0.0F));

		// Texture is 256 by 256, and every UV offset above must fit inside it.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	// fazy fali wyliczone z położenia rąbków w płaszczyźnie X–Z
	private static final float P1 = (float) Math.atan2(-8, -16); // skirt1
	/**
	 * Each flap's phase is atan2 of its pivot's z over its x, which is its angle around the
	 * vertical axis. For example, skirt3 at (16, 8) gives about 0.464 rad and skirt1 at (-16, -8)
	 * about -2.678 rad. Those are half a turn apart, so opposite flaps swing in antiphase.
	 */
	private static final float P2 = (float) Math.atan2(8, -16); // skirt2
	private static final float P3 = (float) Math.atan2(8, 16); // skirt3
	private static final float P4 = (float) Math.atan2(-8, 16); // skirt4
	private static final float P5 = (float) Math.atan2(16, -8); // skirt5
	/**
	 * skirt6 and skirt7 use their own pivot x of 5.75 and 6.75 rather than 8, so their phases
	 * follow where those flaps actually hang.
	 */
	private static final float P6 = (float) Math.atan2(16, 5.75); // skirt6
	private static final float P7 = (float) Math.atan2(-16, 6.75); // skirt7
	private static final float P8 = (float) Math.atan2(-16, -8); // skirt8

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// zresetuj transformy do pozy początkowej
		entiremodel.m_233569_();
		// Resetting every part first matters because the bob below is added with +=. Without the
		// reset, that offset would build up frame after frame.
		skirt1.m_233569_();
		skirt1joint.m_233569_();
		skirt2.m_233569_();
		skirt1joint2.m_233569_();
		skirt3.m_233569_();
		skirt1joint3.m_233569_();
		skirt4.m_233569_();
		skirt1joint4.m_233569_();
		skirt5.m_233569_();
		skirt1joint5.m_233569_();
		skirt6.m_233569_();
		skirt1joint6.m_233569_();
		skirt7.m_233569_();
		skirt1joint7.m_233569_();
		skirt8.m_233569_();
		skirt1joint8.m_233569_();

		// At 0.07 per tick, one full wave cycle takes about 2π/0.07 ≈ 90 ticks.
		final float t = ageInTicks * 0.07f; // prędkość fali
		final float amp = 0.22f; // amplituda rąbka głównego
		final float lag = 1.2f; // „kolanko” (opóźnienie)
		// Joints swing at 0.55 of the flap's 0.22 rad amplitude, about 0.121 rad. They also trail
		// the flap by 1.2 rad of phase, so the lower segment follows the upper one like a whip.
		final float jamp = amp * 0.55f; // mniejsza amplituda kolanka
		// Yaw is converted from degrees to radians before it feeds the sine and cosine below.
		float yaw = entity.m_146908_() * ((float) Math.PI / 180f);
		float vx = (float) entity.m_20184_().f_82479_;
		float vz = (float) entity.m_20184_().f_82481_;
		// Rotates world velocity into the entity's own frame. At yaw 0, forward is vz and sideways
		// is vx; at yaw 90 degrees, forward becomes -vx and sideways vz.
		float forward = -vx * Mth.m_14031_(yaw) + vz * Mth.m_14089_(yaw);
		float sideways = vx * Mth.m_14089_(yaw) + vz * Mth.m_14031_(yaw);
		// pochylenie modelu zależne od ruchu, z ograniczeniem
		entiremodel.f_104203_ = Mth.m_14036_(forward * 4.0F, -0.5F, 0.5F);
		// Velocity is scaled by 4 and clamped to ±0.5 rad, so a speed of 0.1 tilts by 0.4 rad and
		// anything above 0.125 saturates. Sideways speed is negated for the roll about Z. The bob
		// after this adds 0.4 units of height with a period of about 2π/0.05 ≈ 126 ticks.
		entiremodel.f_104205_ = -Mth.m_14036_(sideways * 4.0F, -0.5F, 0.5F);
		// subtelny bobbing góra-dół
		entiremodel.f_104201_ += Mth.m_14031_(ageInTicks * 0.05F) * 0.4F;

		// rąbki: tylko X
		skirt1.f_104203_ = Mth.m_14031_(t + P1) * amp;
		// All flaps use the same wave and differ only in phase. An amplitude of 0.22 rad is about
		// 12.6 degrees each way.
		skirt2.f_104203_ = Mth.m_14031_(t + P2) * amp;
		skirt3.f_104203_ = Mth.m_14031_(t + P3) * amp;
		skirt4.f_104203_ = Mth.m_14031_(t + P4) * amp;
		skirt5.f_104203_ = Mth.m_14031_(t + P5) * amp;
		skirt6.f_104203_ = Mth.m_14031_(t + P6) * amp;
		skirt7.f_104203_ = Mth.m_14031_(t + P7) * amp;
		skirt8.f_104203_ = Mth.m_14031_(t + P8) * amp;

		// kolanka: tylko X, z opóźnieniem fazy względem rąbka
		skirt1joint.f_104203_ = Mth.m_14031_((t + P1) - lag) * jamp;
		// Subtracting lag delays each joint, so its peak comes 1.2 rad, about 1.2/0.07 ≈ 17 ticks,
		// after its flap's peak.
		skirt1joint2.f_104203_ = Mth.m_14031_((t + P2) - lag) * jamp;
		skirt1joint3.f_104203_ = Mth.m_14031_((t + P3) - lag) * jamp;
		skirt1joint4.f_104203_ = Mth.m_14031_((t + P4) - lag) * jamp;
		skirt1joint5.f_104203_ = Mth.m_14031_((t + P5) - lag) * jamp;
		skirt1joint6.f_104203_ = Mth.m_14031_((t + P6) - lag) * jamp;
		skirt1joint7.f_104203_ = Mth.m_14031_((t + P7) - lag) * jamp;
		skirt1joint8.f_104203_ = Mth.m_14031_((t + P8) - lag) * jamp;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the root is drawn, and the child parts are drawn through it with the root's tilt
		// and bob. The cube_r panels are never fetched into fields, so they keep their built pose.
		entiremodel.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
