// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Draws a living entity with its model: fires RenderLivingEvent.Pre (cancelable), turns the body, flips the model
 * space, poses the model from the entity and draws it, then its layers.
 */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
	protected M model;
	protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

	/** shadowRadius is taken for the game's signature; the stand-in draws no shadows. */
	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
	}

	/** addLayer */
	public final boolean m_115326_(RenderLayer<T, M> layer) {
		return layers.add(layer);
	}

	/** getModel */
	@Override
	public M m_7200_() {
		return model;
	}

	@Override
	public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
		if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(entity, this)))
			return;
		poseStack.m_85836_();
		model.f_102608_ = entity.m_21324_(partialTick);
		float bodyYaw = rotLerp(partialTick, entity.f_20884_, entity.f_20883_);
		float headYaw = rotLerp(partialTick, entity.f_20886_, entity.f_20885_);
		float netHeadYaw = Mth.m_14177_(headYaw - bodyYaw);
		float headPitch = lerp(partialTick, entity.f_19860_, entity.m_146909_());
		float ageInTicks = entity.f_19797_ + partialTick;
		m_7523_(entity, poseStack, ageInTicks, bodyYaw, partialTick);
		poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
		m_7546_(entity, poseStack, partialTick);
		poseStack.m_252880_(0.0F, -1.501F, 0.0F);
		float limbSwing = lerp(partialTick, entity.f_19867_, entity.f_19787_);
		float limbSwingAmount = Math.min(1.0F, (float) entity.m_20184_().m_165924_() * 4.0F);

		model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
		model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		int overlay = OverlayTexture.pack(0, entity.f_20916_ > 0 || entity.f_20919_ > 0 ? 3 : 10);
		model.m_7695_(poseStack, buffers.m_6299_(model.renderType(m_5478_(entity))), packedLight, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
		for (RenderLayer<T, M> layer : layers)
			layer.m_6494_(poseStack, buffers, packedLight, entity, limbSwing, limbSwingAmount, partialTick, ageInTicks, netHeadYaw, headPitch);
		poseStack.m_85849_();
		super.m_7392_(entity, entityYaw, partialTick, poseStack, buffers, packedLight);
	}

	/** isShaking: while fully frozen */
	protected boolean m_5936_(T entity) {
		return entity.m_146888_() >= entity.m_146891_();
	}

	/** setupRotations: turns the body to its yaw (wobbling a little each tick while shaking); a dying entity tips over onto its side */
	protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float bodyYaw, float partialTick) {
		if (m_5936_(entity))
			bodyYaw += (float) (Math.cos(entity.f_19797_ * 3.25) * Math.PI * 0.4);
		poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - bodyYaw));
		if (entity.f_20919_ > 0) {
			float fall = (float) Math.sqrt((entity.f_20919_ + partialTick - 1.0F) / 20.0F * 1.6F);
			poseStack.m_252781_(Axis.f_252403_.m_252977_(Math.min(fall, 1.0F) * 90.0F));
		}
	}

	/** scale: nothing by default */
	protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
	}

	private static float lerp(float delta, float from, float to) {
		return from + delta * (to - from);
	}

	private static float rotLerp(float delta, float from, float to) {
		return from + delta * Mth.m_14177_(to - from);
	}
}
