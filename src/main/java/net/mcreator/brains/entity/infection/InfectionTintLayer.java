/*
 * Client-side render layer that redraws an infected entity's model with a pink texture on top. It
 * looks up the entity's stage in InfectionTextureGenerator.CLIENT_STAGES by m_19879_(), picks an
 * opacity for that stage, and asks getOrGenerate for a variant of the parent's texture. If
 * getOrGenerate hands back the original texture, the layer tints the vertex colour instead.
 * Entities with no stored stage, or stage 0, get no extra pass.
 */
package net.mcreator.brains.entity.infection;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class InfectionTintLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final RenderLayerParent<T, M> parent;

    public InfectionTintLayer(RenderLayerParent<T, M> parent) {
        super(parent);
        this.parent = parent;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T livingEntity, float limbSwing,
            float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        Integer stage = InfectionTextureGenerator.CLIENT_STAGES.get(livingEntity.m_19879_());
        if (stage == null || stage == 0)
            return;
        // Opacity grows with the stage: 1 gives about 0.33, 2 about 0.67, 3 gives 0.75, and 4 or
        // any larger value gets 0.85.
        float alpha = switch (stage) {
            case 1 -> 1.0f / 3;
            case 2 -> 2.0f / 3;
            case 3 -> 0.75f;
            default -> 0.85f;
        };

        // Resolve entity texture — try dynamically-generated pink variant first
        ResourceLocation original = parent.m_5478_(livingEntity);
        ResourceLocation pinkRL = InfectionTextureGenerator.getOrGenerate(livingEntity.m_19879_(), original, stage);

        // If dynamic generation failed and we fell back to the original texture,
        // add a pink/red tint color so the infection is still visibly apparent.
        float r = 1f, g = 1f, b = 1f;
        ResourceLocation texture;
        if (pinkRL.equals(original)) {
            // Fallback: use original texture but multiply tint toward pink
            texture = original;
            r = 1.0f; g = 0.25f; b = 0.6f; // biomorphic pink/magenta tint
        } else {
            texture = pinkRL;
        }
        VertexConsumer vc = buffer.m_6299_(RenderType.m_110470_(texture));
        // With a generated texture the colour stays white, so only alpha sets how strongly the
        // pink copy covers the base model. In the fallback case the same alpha applies to the
        // tinted original.
        this.m_117386_().m_7695_(poseStack, vc, packedLight, OverlayTexture.f_118083_, r, g, b, alpha);
    }
}
