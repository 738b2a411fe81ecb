/*
 * Draws the brain mob with one fixed texture and a model built from its layer location. On top of
 * the inherited pose it adds a pitch and a roll, read each frame from the entity's synched data.
 * Both turns pivot about a point half the entity's height above its origin, so the body tilts
 * around its middle.
 */
package net.mcreator.brains.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.brains.client.model.BrainModel;
import net.mcreator.brains.entity.BrainEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BrainEntityRenderer extends MobRenderer<BrainEntity, BrainModel<BrainEntity>> {

	private static final ResourceLocation TEXTURE =
			new ResourceLocation("brains", "textures/entities/brain_entity.png");

	public BrainEntityRenderer(EntityRendererProvider.Context context) {
		super(context, new BrainModel<>(context.m_174023_(BrainModel.LAYER_LOCATION)), 0.3f);
	}

	@Override
	public ResourceLocation m_5478_(BrainEntity entity) {
		return TEXTURE;
	}

	@Override
	protected void m_7523_(BrainEntity entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {
		super.m_7523_(entity, poseStack, ageInTicks, rotationYaw, partialTick);

		// Both angles are used exactly as stored, with no smoothing by partialTick, so a change in
		// the synched value shows up as a jump.
		float rotX = entity.m_20088_().m_135370_(BrainEntity.DATA_ROT_X);
		float rotZ = entity.m_20088_().m_135370_(BrainEntity.DATA_ROT_Z);
		float halfH = entity.m_20206_() * 0.5f;

		// Rotate around the entity's vertical centre
		poseStack.m_85837_(0, halfH, 0);
		poseStack.m_252781_(Axis.f_252529_.m_252961_(rotX)); // pitch: tilt nose forward/backward
		poseStack.m_252781_(Axis.f_252403_.m_252961_(rotZ)); // roll: tilt nose left/right
		poseStack.m_85837_(0, -halfH, 0);
	}
}
