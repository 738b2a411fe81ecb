/*
 * Renders the saucer mob with ModelUfoBrain and one fixed texture, passing 1.2 to the parent
 * constructor, and overrides m_7523_ without calling super so only a steady spin is applied.
 */
package net.mcreator.brains.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.brains.client.model.ModelUfoBrain;
import net.mcreator.brains.entity.SaucerBrainEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SaucerBrainRenderer extends MobRenderer<SaucerBrainEntity, ModelUfoBrain<SaucerBrainEntity>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("brains", "textures/entities/ufobrain.png");

    public SaucerBrainRenderer(EntityRendererProvider.Context context) {
        super(context, new ModelUfoBrain<>(context.m_174023_(ModelUfoBrain.LAYER_LOCATION)), 1.2f);
    }

    @Override
    public ResourceLocation m_5478_(SaucerBrainEntity entity) {
        return TEXTURE;
    }

    // Continuously spin the whole saucer around its vertical axis, so it
    // reads as a flying UFO.
    @Override
    protected void m_7523_(SaucerBrainEntity entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {
        // The angle depends only on ageInTicks and ignores rotationYaw; at 100 ticks the argument
        // is 150, growing by 1.5 each tick.
        float spin = ageInTicks * 1.5f;
        poseStack.m_252781_(Axis.f_252436_.m_252977_(spin));
    }
}
