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

/** Draws players with the player model and their armour. */
public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
	public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
		super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), slim), 0.5F);
		// Only the armour layer is added, whereas Minecraft's player renderer also adds held-item,
		// cape, elytra, arrow and other layers.
		m_115326_(new HumanoidArmorLayer<>(this, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)),
				new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
	}

	@Override
	public ResourceLocation m_5478_(AbstractClientPlayer player) {
		return player.getSkinTextureLocation();
	}

	/** Sets both arm poses back to empty before drawing (RenderLivingEvent.Pre handlers may set their own). */
	@Override
	public void m_7392_(AbstractClientPlayer player, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
		m_7200_().f_102815_ = m_7200_().f_102816_ = HumanoidModel.ArmPose.EMPTY;
		super.m_7392_(player, entityYaw, partialTick, poseStack, buffers, packedLight);
	}

	/** renderRightHand: the first-person right arm, held straight */
	public void m_117770_(PoseStack poseStack, MultiBufferSource buffers, int packedLight, AbstractClientPlayer player) {
		PlayerModel<AbstractClientPlayer> model = m_7200_();
		model.f_102608_ = 0;
		model.m_6973_(player, 0, 0, 0, 0, 0);
		model.f_102811_.f_104203_ = 0;
		// Only the arm is drawn, whereas Minecraft also draws the sleeve over it.
		model.f_102811_.m_104301_(poseStack, buffers.m_6299_(RenderType.m_110446_(m_5478_(player))), packedLight, OverlayTexture.f_118083_);
	}
}
