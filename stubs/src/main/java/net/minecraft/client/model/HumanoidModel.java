// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.IArmPoseTransformer;

/** The two-armed, two-legged model: head and hat, body, arms and legs, posed by walking, looking, swinging and arm poses. */
public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
	private static final float DEGREES = (float) Math.PI / 180.0F;
	/** head, hat, body, rightArm, leftArm, rightLeg, leftLeg */
	public final ModelPart f_102808_, f_102809_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_;
	/** leftArmPose */
	public ArmPose f_102815_ = ArmPose.EMPTY;
	/** rightArmPose */
	public ArmPose f_102816_ = ArmPose.EMPTY;
	/** crouching */
	public boolean f_102817_;
	/** swimAmount: 0..1 */
	public float f_102818_;

	public HumanoidModel(ModelPart root) {
		f_102808_ = root.m_171324_("head");
		f_102809_ = root.m_171324_("hat");
		f_102810_ = root.m_171324_("body");
		f_102811_ = root.m_171324_("right_arm");
		f_102812_ = root.m_171324_("left_arm");
		f_102813_ = root.m_171324_("right_leg");
		f_102814_ = root.m_171324_("left_leg");
	}

	/** createMesh: the humanoid parts grown by a deformation and moved down by yOffset */
	public static MeshDefinition m_170681_(CubeDeformation grow, float yOffset) {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();
		root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4, -8, -4, 8, 8, 8, grow), PartPose.m_171419_(0, yOffset, 0));
		root.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4, -8, -4, 8, 8, 8, grow.extend(0.5F)),
				PartPose.m_171419_(0, yOffset, 0));
		root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4, 0, -2, 8, 12, 4, grow), PartPose.m_171419_(0, yOffset, 0));
		root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3, -2, -2, 4, 12, 4, grow),
				PartPose.m_171419_(-5, 2 + yOffset, 0));
		root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1, -2, -2, 4, 12, 4, grow),
				PartPose.m_171419_(5, 2 + yOffset, 0));
		root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2, 0, -2, 4, 12, 4, grow),
				PartPose.m_171419_(-1.9F, 12 + yOffset, 0));
		root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-2, 0, -2, 4, 12, 4, grow),
				PartPose.m_171419_(1.9F, 12 + yOffset, 0));
		return mesh;
	}

	/** setupAnim: looks, swings arms and legs with the walk, applies the arm poses, the attack swing, crouching and swimming */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		f_102808_.f_104204_ = netHeadYaw * DEGREES;
		f_102808_.f_104203_ = headPitch * DEGREES;
		f_102810_.f_104204_ = 0;
		float phase = limbSwing * 0.6662F;
		f_102811_.f_104203_ = Mth.m_14089_(phase + (float) Math.PI) * limbSwingAmount;
		f_102812_.f_104203_ = Mth.m_14089_(phase) * limbSwingAmount;
		f_102811_.f_104204_ = f_102812_.f_104204_ = 0;
		f_102811_.f_104205_ = f_102812_.f_104205_ = 0;
		f_102813_.f_104203_ = Mth.m_14089_(phase) * 1.4F * limbSwingAmount;
		f_102814_.f_104203_ = Mth.m_14089_(phase + (float) Math.PI) * 1.4F * limbSwingAmount;
		f_102813_.f_104204_ = f_102814_.f_104204_ = 0;
		f_102813_.f_104205_ = f_102814_.f_104205_ = 0;

		if (!f_102815_.twoHanded)
			poseArm(f_102816_, entity, HumanoidArm.RIGHT);
		if (!f_102816_.twoHanded)
			poseArm(f_102815_, entity, HumanoidArm.LEFT);

		if (f_102608_ > 0) {
			HumanoidArm arm = entity.m_5737_();
			ModelPart swinging = arm == HumanoidArm.RIGHT ? f_102811_ : f_102812_;
			float side = arm == HumanoidArm.RIGHT ? 1 : -1;
			float swing = Mth.m_14031_(Mth.m_14116_(f_102608_) * (float) Math.PI);
			f_102810_.f_104204_ = Mth.m_14031_(Mth.m_14116_(f_102608_) * (float) Math.PI * 2.0F) * 0.2F * side;
			swinging.f_104203_ -= swing * 1.2F;
			swinging.f_104204_ += f_102810_.f_104204_ * 2.0F;
		}

		f_102810_.f_104203_ = f_102817_ ? 0.5F : 0;
		if (f_102817_) {
			f_102811_.f_104203_ += 0.4F;
			f_102812_.f_104203_ += 0.4F;
		}

		if (f_102818_ > 0) {
			f_102811_.f_104203_ += (-(float) Math.PI - f_102811_.f_104203_) * f_102818_;
			f_102812_.f_104203_ += (-(float) Math.PI - f_102812_.f_104203_) * f_102818_;
		}
		f_102809_.copyFrom(f_102808_);
	}

	private void poseArm(ArmPose pose, T entity, HumanoidArm arm) {
		ModelPart part = arm == HumanoidArm.RIGHT ? f_102811_ : f_102812_;
		if (pose == ArmPose.ITEM) {
			part.f_104203_ = part.f_104203_ * 0.5F - (float) Math.PI / 10.0F;
			part.f_104204_ = 0;
		} else if (pose.transformer != null) {
			pose.transformer.applyTransform(this, entity, arm);
		}
	}

	/** Gives another humanoid model this one's swing, arm poses, crouching and part poses. */
	public void copyPropertiesTo(HumanoidModel<T> other) {
		m_102624_(other);
		other.f_102815_ = f_102815_;
		other.f_102816_ = f_102816_;
		other.f_102817_ = f_102817_;
		other.f_102818_ = f_102818_;
		other.f_102808_.copyFrom(f_102808_);
		other.f_102809_.copyFrom(f_102809_);
		other.f_102810_.copyFrom(f_102810_);
		other.f_102811_.copyFrom(f_102811_);
		other.f_102812_.copyFrom(f_102812_);
		other.f_102813_.copyFrom(f_102813_);
		other.f_102814_.copyFrom(f_102814_);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
		for (ModelPart part : new ModelPart[] { f_102808_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_, f_102809_ })
			part.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
	}

	/** How an arm is held; Forge lets mods add poses that move the arms themselves. */
	public static final class ArmPose {
		public static final ArmPose EMPTY = new ArmPose("EMPTY", false, null);
		public static final ArmPose ITEM = new ArmPose("ITEM", false, null);

		private final String name;
		final boolean twoHanded;
		final IArmPoseTransformer transformer;

		private ArmPose(String name, boolean twoHanded, IArmPoseTransformer transformer) {
			this.name = name;
			this.twoHanded = twoHanded;
			this.transformer = transformer;
		}

		/** A mod's pose: the transformer moves the arm (and, when two-handed, the other one too). */
		public static ArmPose create(String name, boolean twoHanded, IArmPoseTransformer transformer) {
			return new ArmPose(name, twoHanded, transformer);
		}

		@Override
		public String toString() {
			return name;
		}
	}
}
