/*
 * Builds and animates the client-side model of a three-legged brain creature: a root body with
 * three two-segment tentacles and an eye. The static createBodyLayer describes the mesh, and the
 * constructor then fetches each named part from the baked root, so the two must agree on names and
 * nesting. Each frame, the pose method first calls m_233569_ on every part and then layers a walk
 * cycle, a lean from the entity's velocity and slow idle sways on top. The render method draws the
 * tree starting from the root part.
 */
package net.mcreator.brains.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.brains.entity.TripodBrainEntity;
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

public class TripodBrainModel<T extends TripodBrainEntity> extends EntityModel<T> {
	/**
	 * Shared key under which the layer built by createBodyLayer is registered and later looked up.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("brains", "tripod_brain"), "main");
	private final ModelPart TripoBrain;
	private final ModelPart RightTentacle;
	private final ModelPart RightTentacleJoint;
	private final ModelPart LeftTentacle;
	private final ModelPart LeftTentacleJoint;
	private final ModelPart BackTentacle;
	private final ModelPart BackTentacleJoint;
	private final ModelPart Eye;

	/**
	 * Resolves parts by the exact strings used in createBodyLayer: the tentacles and Eye are
	 * children of TripoBrain, and each joint is a child of its tentacle, so renaming or
	 * re-parenting a part there means changing the lookups here too.
	 */
	public TripodBrainModel(ModelPart root) {
		this.TripoBrain = root.m_171324_("TripoBrain");
		this.RightTentacle = TripoBrain.m_171324_("RightTentacle");
		this.RightTentacleJoint = RightTentacle.m_171324_("RightTentacleJoint");
		this.LeftTentacle = TripoBrain.m_171324_("LeftTentacle");
		this.LeftTentacleJoint = LeftTentacle.m_171324_("LeftTentacleJoint");
		this.BackTentacle = TripoBrain.m_171324_("BackTentacle");
		this.BackTentacleJoint = BackTentacle.m_171324_("BackTentacleJoint");
		this.Eye = TripoBrain.m_171324_("Eye");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The root holds three stacked boxes, with the third starting at Y 3.25, which is also
		// where the three tentacles are anchored.
		PartDefinition TripoBrain = partdefinition.m_171599_("TripoBrain", CubeListBuilder.m_171558_().m_171514_(0, 38).m_171488_(-7.9688F, -11.75F, -6.125F, 16.0F, 14.0F, 20.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(-8.9688F, -12.75F, -7.125F, 18.0F, 16.0F, 22.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 90).m_171488_(-8.9688F, 3.25F, -7.125F, 18.0F, 16.0F, 22.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.0313F, 20.75F, -2.875F));

		PartDefinition RightTentacle = TripoBrain.m_171599_("RightTentacle", CubeListBuilder.m_171558_().m_171514_(72, 38).m_171488_(-4.5F, 0.0F, 0.0F, 9.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.4688F, 3.25F, -3.125F));

		// The joint is placed at Y 11, the bottom edge of the 11-tall tentacle box, so it swings
		// from the tip of its parent.
		RightTentacle.m_171599_("RightTentacleJoint", CubeListBuilder.m_171558_().m_171514_(40, 72).m_171488_(-4.5F, 0.0F, 0.0F, 9.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 11.0F, 0.0F));

		PartDefinition LeftTentacle = TripoBrain.m_171599_("LeftTentacle", CubeListBuilder.m_171558_().m_171514_(72, 49).m_171488_(-4.5F, 0.0F, 0.0F, 9.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.5313F, 3.25F, -3.125F));

		LeftTentacle.m_171599_("LeftTentacleJoint", CubeListBuilder.m_171558_().m_171514_(58, 72).m_171488_(-4.5F, 0.0F, 0.0F, 9.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 11.0F, 0.0F));

		PartDefinition BackTentacle = TripoBrain.m_171599_("BackTentacle", CubeListBuilder.m_171558_().m_171514_(0, 72).m_171488_(-4.75F, 0.0F, 0.0F, 10.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.2188F, 3.25F, 10.875F));

		BackTentacle.m_171599_("BackTentacleJoint", CubeListBuilder.m_171558_().m_171514_(20, 72).m_171488_(-4.5F, 0.0F, 0.0F, 10.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.25F, 11.0F, 0.0F));

		TripoBrain.m_171599_("Eye", CubeListBuilder.m_171558_().m_171514_(72, 60).m_171488_(-3.0F, -3.0F, 1.0F, 6.0F, 6.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(76, 68).m_171488_(-3.0F, -3.0F, -1.0F, 6.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0313F, -5.75F, -9.125F));

		// The 128 and 128 passed here are the bounds that the m_171514_ offsets above, such as
		// (76, 68), must fit within.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// These calls run before any rotation is set, every frame.
		TripoBrain.m_233569_();
		RightTentacle.m_233569_();
		RightTentacleJoint.m_233569_();
		LeftTentacle.m_233569_();
		LeftTentacleJoint.m_233569_();
		BackTentacle.m_233569_();
		BackTentacleJoint.m_233569_();
		Eye.m_233569_();

		// Project the horizontal velocity into the entity's local frame
		float yawRad = entity.m_146908_() * 0.017453292F;
		float sinYaw = Mth.m_14031_(yawRad);
		float cosYaw = Mth.m_14089_(yawRad);
		float dx = (float) entity.m_20184_().f_82479_;
		float dz = (float) entity.m_20184_().f_82481_;
		// This rotates world dx/dz by the yaw, giving forward and sideways speed. For example, yaw
		// 0 gives localFwd = dz and localSide = dx.
		float localFwd = -dx * sinYaw + dz * cosYaw;
		float localSide = dx * cosYaw + dz * sinYaw;
		// The speed is scaled by 5 and bounded to ±0.6 radians: localFwd 0.1 gives 0.5, and
		// localFwd 0.2 would give 1.0 but stops at 0.6.
		float fwdLean = Mth.m_14036_(localFwd * 5.0f, -0.6f, 0.6f);
		float sideLean = Mth.m_14036_(localSide * 5.0f, -0.6f, 0.6f);
		float amp = limbSwingAmount * 0.6f;
		float phase = limbSwing * 0.6f;

		// Tentacles are offset by a third of a cycle each
		RightTentacle.f_104203_ = Mth.m_14089_(phase) * amp + fwdLean;
		LeftTentacle.f_104203_ = Mth.m_14089_(phase + 2.0943952F) * amp + fwdLean;
		BackTentacle.f_104203_ = Mth.m_14089_(phase + 4.1887903F) * amp + fwdLean;

		// An idle wobble of 0.07 radians that runs even when the creature is standing still, with
		// the same one-third offsets between legs.
		RightTentacle.f_104205_ = Mth.m_14031_(ageInTicks * 0.08f) * 0.07f;
		LeftTentacle.f_104205_ = Mth.m_14031_(ageInTicks * 0.08f + 2.0943952F) * 0.07f;
		BackTentacle.f_104205_ = Mth.m_14031_(ageInTicks * 0.08f + 4.1887903F) * 0.07f;

		// Each joint trails its tentacle by 0.9 radians of phase, at half the swing and 60% of the
		// lean, so the lower segment follows through behind the upper one.
		RightTentacleJoint.f_104203_ = Mth.m_14089_(phase - 0.9f) * amp * 0.5f + fwdLean * 0.6f;
		LeftTentacleJoint.f_104203_ = Mth.m_14089_(phase - 0.9f + 2.0943952F) * amp * 0.5f + fwdLean * 0.6f;
		BackTentacleJoint.f_104203_ = Mth.m_14089_(phase - 0.9f + 4.1887903F) * amp * 0.5f + fwdLean * 0.6f;

		RightTentacleJoint.f_104205_ = RightTentacle.f_104205_ * 0.5f;
		LeftTentacleJoint.f_104205_ = LeftTentacle.f_104205_ * 0.5f;
		BackTentacleJoint.f_104205_ = BackTentacle.f_104205_ * 0.5f;

		// The slow roll has a period of about 196 ticks (2π/0.032). Sideways motion tilts the body
		// against it: sideLean 0.6 subtracts 0.15 radians.
		TripoBrain.f_104205_ = Mth.m_14031_(ageInTicks * 0.032f) * 0.04f - sideLean * 0.25f;
		// headPitch is converted from degrees to radians (0.017453292 is π/180) and added to a
		// small pitch sway.
		TripoBrain.f_104203_ = Mth.m_14031_(ageInTicks * 0.071f) * 0.025f + headPitch * 0.017453292F;
		// This offset is added rather than assigned, so it depends on the value left by the
		// m_233569_ call at the top of this method. The bob is ±0.5 with a period of about 126
		// ticks.
		TripoBrain.f_104201_ += Mth.m_14031_(ageInTicks * 0.05f) * 0.5f;

		Eye.f_104204_ = Mth.m_14031_(ageInTicks * 0.04f) * 0.12f;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the root is drawn directly; the other seven parts are fetched as its descendants.
		TripoBrain.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
