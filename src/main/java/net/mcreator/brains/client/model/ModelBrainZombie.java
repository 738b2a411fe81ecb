/*
 * Builds and animates a zombie-shaped body with a brain-like head. createBodyLayer makes a torso
 * part named bone whose children are the legs, arms and head, and the constructor fetches those
 * children by name. The animation method resets every part, then layers walking, idle head jitter,
 * attack and hurt motion on top. Because the limbs hang off bone, rotating bone carries them
 * along, and rendering only has to draw bone.
 */
package net.mcreator.brains.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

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
import net.minecraft.world.entity.monster.Zombie;

public class ModelBrainZombie<T extends Zombie> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("brains", "zombrain"), "main");
	public final ModelPart bone;
	public final ModelPart ll;
	public final ModelPart la;
	public final ModelPart ra;
	public final ModelPart head;
	public final ModelPart rl;

	public ModelBrainZombie(ModelPart root) {
		this.bone = root.m_171324_("bone");
		this.ll = this.bone.m_171324_("ll");
		this.la = this.bone.m_171324_("la");
		this.ra = this.bone.m_171324_("ra");
		this.head = this.bone.m_171324_("head");
		this.rl = this.bone.m_171324_("rl");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		PartDefinition bone = partdefinition.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-3.0F, -16.0F, -3.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-1.0F, 16.0F, 1.0F));
		bone.m_171599_("ll", CubeListBuilder.m_171558_().m_171514_(24, 16).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(3.0F, -4.0F, -1.0F));
		// The arm parts hold no boxes of their own. Their boxes sit in children rotated about
		// -1.22 and -1.40 radians on x (roughly 70 and 80 degrees), so the arms reach forward
		// while la and ra keep an unrotated pivot for the animation to turn.
		PartDefinition la = bone.m_171599_("la", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, -13.1621F, -1.0F));
		la.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-1.5F, -2.0F, -1.5F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -0.8379F, -0.5F, -1.2217F, 0.0F, 0.0F));
		PartDefinition ra = bone.m_171599_("ra", CubeListBuilder.m_171558_(), PartPose.m_171419_(7.0F, -13.813F, -1.0F));
		ra.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(16, 32).m_171488_(-2.5F, -2.0F, -1.5F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -0.187F, -0.5F, -1.3963F, 0.0F, 0.0F));
		PartDefinition head = bone.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, -16.0F, -1.0F));
		head.m_171599_("headvines_r1", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(-4.444F, -3.4297F, -4.5F, 9.0F, 5.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.7385F, -3.9672F, 0.0F, -3.1285F, 0.0416F, -2.8359F));
		head.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0153F, -3.0688F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.7385F, -3.9672F, 0.0F, -3.1303F, 0.0421F, -2.8796F));
		bone.m_171599_("rl", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-1.0F, -4.0F, -1.0F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Each part is restored to its built pose first. Without this, the += and -= lines below
		// would pile up from frame to frame instead of starting fresh each call.
		this.bone.m_233569_();
		this.ll.m_233569_();
		this.la.m_233569_();
		this.ra.m_233569_();
		this.head.m_233569_();
		this.rl.m_233569_();
		// Yaw and pitch arrive in degrees, and dividing by 180/π turns them into radians. For
		// example, a 90 degree yaw becomes about 1.571.
		this.head.f_104204_ = netHeadYaw / (180f / (float) Math.PI);
		this.head.f_104203_ = headPitch / (180f / (float) Math.PI);
		// Both legs take the same sine of limbSwing with opposite signs, so they swing out of
		// phase. At limbSwingAmount 1, each leg reaches at most 1.4 radians.
		this.ll.f_104203_ = (float) Math.sin(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.rl.f_104203_ = -(float) Math.sin(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		float armBob = (float) Math.sin(limbSwing * 0.6662F) * limbSwingAmount * 1.2F;
		// The arms are lifted by armBob on y. The extra 0.25 on x adds to the tilt of the rotated
		// child boxes.
		this.la.f_104201_ -= armBob;
		this.ra.f_104201_ -= armBob;
		this.la.f_104203_ += 0.25F;
		this.ra.f_104203_ += 0.25F;
		this.bone.f_104204_ = (float) Math.sin(limbSwing * 0.6662F) * limbSwingAmount * 0.08F;
		// Idle head jitter built from products of sines at unrelated frequencies
		float jH = (float) (Math.sin(ageInTicks * 3.71) * Math.sin(ageInTicks * 7.23)) * 0.07f;
		float jV = (float) (Math.sin(ageInTicks * 5.17) * Math.sin(ageInTicks * 11.31)) * 0.05f;
		float jR = (float) (Math.sin(ageInTicks * 2.89) * Math.sin(ageInTicks * 9.43)) * 0.05f;
		// Each product of sines stays within plus or minus one, so yaw drifts by at most 0.07
		// radians and pitch by 0.05. Roll is assigned rather than added.
		this.head.f_104204_ += jH;
		this.head.f_104203_ += jV;
		this.head.f_104205_ = jR;
		// This is assigned, not added, so the forward lean is a fixed 0.12 radians before the
		// attack and hurt branches add to it.
		this.bone.f_104203_ = 0.12F;
		// The stagger only runs above a swing amount of 0.05, so a zombie standing still skips it.
		// Math.abs makes the stagger tip the head forward only.
		if (limbSwingAmount > 0.05F) {
			float sj = (float) (Math.sin(limbSwing * 1.4) * Math.sin(limbSwing * 2.9)) * limbSwingAmount * 0.35f;
			this.head.f_104204_ += sj * 0.5f;
			this.head.f_104203_ += Math.abs(sj) * 0.25f;
			this.la.f_104205_ -= (float) Math.sin(ageInTicks * 6.1) * limbSwingAmount * 0.18f;
			this.ra.f_104205_ += (float) Math.sin(ageInTicks * 6.1 + 1.1f) * limbSwingAmount * 0.18f;
			this.bone.f_104204_ += (float) Math.sin(ageInTicks * 4.7) * limbSwingAmount * 0.07f;
		}
		// swing = sin(atk·π) is 0 at both ends and peaks at 1 when atk is 0.5. At that peak both
		// arms lower by a full radian and head pitch gains 0.45. The value j runs four sine cycles
		// as atk goes from 0 to 1 and is scaled by atk, so the arm roll shakes harder late in the
		// swing.
		if (entity.m_21324_(1.0f) > 0.0f) {
			float atk = entity.m_21324_(1.0f);
			float swing = (float) Math.sin(atk * Math.PI);
			this.head.f_104203_ += swing * 0.45f;
			this.bone.f_104203_ += swing * 0.22f;
			this.la.f_104203_ -= swing * 1.0f;
			this.ra.f_104203_ -= swing * 1.0f;
			this.la.f_104205_ -= swing * 0.12f;
			this.ra.f_104205_ += swing * 0.12f;
			float j = (float) Math.sin(atk * Math.PI * 8.0) * atk * 0.12f;
			this.la.f_104205_ -= j;
			this.ra.f_104205_ += j;
		}
		if (entity.f_20916_ > 0) {
			// t shrinks with the hurt value so the sway fades with it. A value of 7.5 gives t
			// 0.75, progress 0.25 and wave 1, so head yaw gains 0.24. At 10 or 5, the wave is 0.
			float t = entity.f_20916_ / 10.0f;
			float progress = 1.0f - t;
			float wave = (float) Math.sin(progress * Math.PI * 2.0);
			this.head.f_104204_ += wave * 0.32f * t;
			this.head.f_104203_ += wave * 0.18f * t;
			this.head.f_104205_ += wave * 0.14f * t;
			this.bone.f_104203_ += wave * 0.12f * t;
			// Bone roll is assigned here, so outside this branch it keeps its reset value.
			this.bone.f_104205_ = wave * 0.09f * t;
			this.la.f_104205_ -= wave * 0.18f * t;
			this.ra.f_104205_ += wave * 0.18f * t;
			this.ll.f_104203_ += wave * 0.1f * t;
			this.rl.f_104203_ -= wave * 0.1f * t;
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		bone.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
