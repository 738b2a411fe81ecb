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
import net.minecraft.world.entity.LivingEntity;

/** The humanoid model on a 64x64 skin, with the outer skin layer (sleeves, trousers, jacket); slim skins have 3-pixel arms. */
public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
	private final ModelPart leftSleeve, rightSleeve, leftPants, rightPants, jacket;

	public PlayerModel(ModelPart root, boolean slim) {
		super(root);
		leftSleeve = root.m_171324_("left_sleeve");
		rightSleeve = root.m_171324_("right_sleeve");
		leftPants = root.m_171324_("left_pants");
		rightPants = root.m_171324_("right_pants");
		jacket = root.m_171324_("jacket");
	}

	public static MeshDefinition createMesh(CubeDeformation grow, boolean slim) {
		MeshDefinition mesh = HumanoidModel.m_170681_(grow, 0);
		PartDefinition root = mesh.m_171576_();
		float armWidth = slim ? 3 : 4, armY = slim ? 2.5F : 2;
		CubeDeformation outer = grow.extend(0.25F);
		root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 48).m_171488_(-1, -2, -2, armWidth, 12, 4, grow), PartPose.m_171419_(5, armY, 0));
		root.m_171599_("left_sleeve", CubeListBuilder.m_171558_().m_171514_(48, 48).m_171488_(-1, -2, -2, armWidth, 12, 4, outer),
				PartPose.m_171419_(5, armY, 0));
		root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(1 - armWidth, -2, -2, armWidth, 12, 4, grow),
				PartPose.m_171419_(-5, armY, 0));
		root.m_171599_("right_sleeve", CubeListBuilder.m_171558_().m_171514_(40, 32).m_171488_(1 - armWidth, -2, -2, armWidth, 12, 4, outer),
				PartPose.m_171419_(-5, armY, 0));
		root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(16, 48).m_171488_(-2, 0, -2, 4, 12, 4, grow), PartPose.m_171419_(1.9F, 12, 0));
		root.m_171599_("left_pants", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171488_(-2, 0, -2, 4, 12, 4, outer), PartPose.m_171419_(1.9F, 12, 0));
		root.m_171599_("right_pants", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-2, 0, -2, 4, 12, 4, outer),
				PartPose.m_171419_(-1.9F, 12, 0));
		root.m_171599_("jacket", CubeListBuilder.m_171558_().m_171514_(16, 32).m_171488_(-4, 0, -2, 8, 12, 4, outer), PartPose.ZERO);
		return mesh;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		leftSleeve.copyFrom(f_102812_);
		rightSleeve.copyFrom(f_102811_);
		leftPants.copyFrom(f_102814_);
		rightPants.copyFrom(f_102813_);
		jacket.copyFrom(f_102810_);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
		super.m_7695_(poseStack, consumer, light, overlay, red, green, blue, alpha);
		for (ModelPart part : new ModelPart[] { leftSleeve, rightSleeve, leftPants, rightPants, jacket })
			part.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
	}

	/** The right sleeve, drawn over the right arm in first person. */
	public ModelPart rightSleeve() {
		return rightSleeve;
	}
}
