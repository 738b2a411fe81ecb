// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;

/** Draws players with the player model of their skin (wide or slim arms) and their armour. */
public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
	public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
		super(context, new PlayerModel<>(context.m_174023_(slim ? ModelLayers.PLAYER_SLIM : ModelLayers.f_171162_), slim), 0.5F);
		m_115326_(new HumanoidArmorLayer<>(this, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)),
				new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
	}

	@Override
	public ResourceLocation m_5478_(AbstractClientPlayer player) {
		return player.getSkinTextureLocation();
	}

	/** Sets the arm poses from the held items and the crouch from sneaking before drawing. */
	@Override
	public void m_7392_(AbstractClientPlayer player, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
		PlayerModel<AbstractClientPlayer> model = m_7200_();
		HumanoidModel.ArmPose mainPose = player.m_21205_().m_41619_() ? HumanoidModel.ArmPose.EMPTY : HumanoidModel.ArmPose.ITEM;
		HumanoidModel.ArmPose offPose = player.m_21206_().m_41619_() ? HumanoidModel.ArmPose.EMPTY : HumanoidModel.ArmPose.ITEM;
		boolean rightHanded = player.m_5737_() == HumanoidArm.RIGHT;
		model.f_102816_ = rightHanded ? mainPose : offPose;
		model.f_102815_ = rightHanded ? offPose : mainPose;
		model.f_102817_ = player.m_6144_();
		super.m_7392_(player, entityYaw, partialTick, poseStack, buffers, packedLight);
	}

	/** renderRightHand: the first-person right arm and sleeve, held straight */
	public void m_117770_(PoseStack poseStack, MultiBufferSource buffers, int packedLight, AbstractClientPlayer player) {
		PlayerModel<AbstractClientPlayer> model = m_7200_();
		ResourceLocation skin = m_5478_(player);
		model.f_102608_ = 0;
		model.f_102817_ = false;
		model.f_102818_ = 0;
		model.m_6973_(player, 0, 0, 0, 0, 0);
		model.f_102811_.f_104203_ = 0;
		model.f_102811_.m_104301_(poseStack, buffers.m_6299_(RenderType.m_110446_(skin)), packedLight, OverlayTexture.f_118083_);
		model.rightSleeve().f_104203_ = 0;
		model.rightSleeve().m_104301_(poseStack, buffers.m_6299_(RenderType.m_110473_(skin)), packedLight, OverlayTexture.f_118083_);
	}
}
