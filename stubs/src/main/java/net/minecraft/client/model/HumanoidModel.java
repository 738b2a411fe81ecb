// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.IArmPoseTransformer;

/** The two-armed, two-legged model as plain boxes: the head turns with the look, a mod's arm pose moves the arms. */
public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
	private static final float DEGREES = (float) Math.PI / 180.0F;
	private static final String[] PARTS = { "head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg" };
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

	/** createMesh: each part one plain box grown by a deformation, moved down by yOffset */
	public static MeshDefinition m_170681_(CubeDeformation grow, float yOffset) {
		MeshDefinition mesh = new MeshDefinition();
		for (String part : PARTS)
			mesh.m_171576_().m_171599_(part, CubeListBuilder.m_171558_().m_171488_(-2, 0, -2, 4, 12, 4, grow), PartPose.m_171419_(0, yOffset, 0));
		return mesh;
	}

	/** setupAnim: turns the head (the hat follows), then the arm poses move the arms from rest */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		f_102808_.f_104204_ = netHeadYaw * DEGREES;
		f_102808_.f_104203_ = headPitch * DEGREES;
		f_102809_.copyFrom(f_102808_);
		f_102811_.m_233569_();
		f_102812_.m_233569_();
		if (f_102816_.transformer != null)
			f_102816_.transformer.applyTransform(this, entity, HumanoidArm.RIGHT);
		if (f_102815_.transformer != null)
			f_102815_.transformer.applyTransform(this, entity, HumanoidArm.LEFT);
	}

	/** Gives another humanoid model this one's swing and part poses. */
	public void copyPropertiesTo(HumanoidModel<T> other) {
		m_102624_(other);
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
		for (ModelPart part : new ModelPart[] { f_102808_, f_102809_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_ })
			part.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
	}

	/** How an arm is held; Forge lets mods add poses that move the arms themselves. */
	public static final class ArmPose {
		public static final ArmPose EMPTY = new ArmPose(null);

		final IArmPoseTransformer transformer;

		private ArmPose(IArmPoseTransformer transformer) {
			this.transformer = transformer;
		}

		/** A mod's pose: the transformer moves the arm (name and twoHanded are taken for Forge's signature). */
		public static ArmPose create(String name, boolean twoHanded, IArmPoseTransformer transformer) {
			return new ArmPose(transformer);
		}
	}
}
