/*
 * Draws the tameable brain mob with its model and body texture, then adds three layers in order.
 * The first is a translucent tint whose hue comes from the entity's hue offset. The second is a
 * glowing eye pass, drawn only while a condition procedure holds at the entity's position. The
 * third is whatever the mob wears in its head slot: armour goes through a cached humanoid head
 * model with texture lookup, dye and glint passes, and any other item goes through the item
 * renderer. All layers draw through the parent model or attach to its head bone.
 */
package net.mcreator.brains.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.brains.client.model.Modelthebrainium;
import net.mcreator.brains.entity.TameableBrainiumEntity;
import net.mcreator.brains.procedures.BrainiumEyeGlowConditionProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.DyeableArmorItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class TameableBrainiumRenderer extends MobRenderer<TameableBrainiumEntity, Modelthebrainium<TameableBrainiumEntity>> {

    /**
     * The body and the tint layer share this texture, so the tint lies exactly over the body
     * texture.
     */
    private static final ResourceLocation BASE_TEXTURE = new ResourceLocation("brains:textures/entities/brain.png");

    public TameableBrainiumRenderer(EntityRendererProvider.Context context) {
        // 0.3f is the shadow radius passed to MobRenderer.
        super(context, new Modelthebrainium<>(context.m_174023_(Modelthebrainium.LAYER_LOCATION)), 0.3f);

        // Colour-tint layer: translucent hue-shifted tint over the brain body.
        this.m_115326_(new RenderLayer<TameableBrainiumEntity, Modelthebrainium<TameableBrainiumEntity>>(this) {
            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light,
                                TameableBrainiumEntity entity, float limbSwing, float limbSwingAmount,
                                float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                // Wraps 0.95 plus the offset into [0,1), even for negative offsets: an offset of
                // 0.3 gives 1.25 % 1 = 0.25, and an offset of -1.2 gives -0.25 % 1 = -0.25, then
                // +1 = 0.75.
                float hue = (((0.95f + entity.getHueOffset()) % 1.0f) + 1.0f) % 1.0f;
                // The packed result is read as 0xRRGGBB, and each byte is scaled to 0–1 for the
                // tint.
                int packed = Mth.m_14169_(hue, 0.5f, 1.0f);
                float red = ((packed >> 16) & 0xFF) / 255.0f;
                float green = ((packed >> 8) & 0xFF) / 255.0f;
                float blue = (packed & 0xFF) / 255.0f;
                VertexConsumer vc = bufferSource.m_6299_(RenderType.m_110473_(BASE_TEXTURE));
                // Redraws the parent model with the body texture at alpha 0.3, so the body shows
                // through the tint.
                m_117386_()
                        .m_7695_(poseStack, vc, light, OverlayTexture.f_118083_, red, green, blue, 0.3f);
            }
        });

        // Glowing eye layer, shown while the eye-glow condition holds.
        this.m_115326_(new RenderLayer<TameableBrainiumEntity, Modelthebrainium<TameableBrainiumEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("brains:textures/entities/braineye.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light,
                                TameableBrainiumEntity entity, float limbSwing, float limbSwingAmount,
                                float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                Level world = entity.m_9236_();
                // This is checked on every frame at the entity's current coordinates; when it is
                // false, the eye layer draws nothing.
                if (BrainiumEyeGlowConditionProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_())) {
                    VertexConsumer vc = bufferSource.m_6299_(RenderType.m_110488_(LAYER_TEXTURE));
                    // A fresh model is baked from the layer on every frame the condition holds; it
                    // takes the parent model's state and the same animation inputs, so the eyes
                    // line up with the body.
                    Modelthebrainium eyeModel = new Modelthebrainium(
                            Minecraft.m_91087_().m_167973_().m_171103_(Modelthebrainium.LAYER_LOCATION));
                    m_117386_().m_102624_(eyeModel);
                    eyeModel.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
                    eyeModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    // Full white at alpha 1 leaves the eye texture's colours unchanged.
                    eyeModel.m_7695_(poseStack, vc, light, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        });

        // Helmet layer: armour items are drawn with a HumanoidModel head (with
        // dye overlay and enchantment glint); other items are drawn as items.
        this.m_115326_(new RenderLayer<TameableBrainiumEntity, Modelthebrainium<TameableBrainiumEntity>>(this) {
            // The model is built on first use and kept for the life of this layer, so its part
            // flags and fields persist between frames and must be set again on each call.
            private HumanoidModel<?> cachedArmorModel;

            // Standard HumanoidModel with 1.0 inflation, built once and cached.
            private HumanoidModel<?> armorModel() {
                if (cachedArmorModel == null) {
                    // A humanoid mesh inflated by 1.0 with no Y offset, on a 64×32 texture.
                    LayerDefinition layerDef = LayerDefinition.m_171565_(
                            HumanoidModel.m_170681_(new CubeDeformation(1.0F), 0.0F), 64, 32);
                    cachedArmorModel = new HumanoidModel<>(layerDef.m_171564_());
                }
                return cachedArmorModel;
            }

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light,
                                TameableBrainiumEntity entity, float limbSwing, float limbSwingAmount,
                                float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                ItemStack helmet = entity.m_6844_(EquipmentSlot.HEAD);
                // Returns before anything is pushed, so an empty head slot needs no matching pop.
                if (helmet.m_41619_()) return;

                poseStack.m_85836_();

                // Subtle helmet pulse (~8%), cyclical by ageInTicks.
                float pulse = 1.0F + Mth.m_14031_(ageInTicks * 0.12F) * 0.08F;
                // A sine amplitude of 0.08 keeps the scale within 0.92–1.08; at 0.12 radians per
                // tick, one cycle takes about 52 ticks.
                poseStack.m_85841_(pulse, pulse, pulse);

                // Attach to the model's Head bone so the helmet tracks animation.
                m_117386_().Head.m_104299_(poseStack);
                // Turn the helmet 180° around the vertical axis.
                poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));

                // Only ArmorItem stacks take the humanoid-model path; armorItem supplies the
                // texture hook and the material name.
                if (helmet.m_41720_() instanceof ArmorItem armorItem) {
                    HumanoidModel<?> base = armorModel();
                    // Let the item supply a custom model variant.
                    HumanoidModel<?> model = IClientItemExtensions.of(helmet).getHumanoidArmorModel(
                            entity, helmet, EquipmentSlot.HEAD, base);
                    // A null from the item extension falls back to the cached base model.
                    if (model == null) model = base;

                    // HEAD-only slot.
                    model.f_102808_.f_104207_ = true;
                    model.f_102809_.f_104207_ = true;
                    model.f_102810_.f_104207_ = false;
                    model.f_102811_.f_104207_ = false;
                    model.f_102812_.f_104207_ = false;
                    model.f_102813_.f_104207_ = false;
                    model.f_102814_.f_104207_ = false;
                    // Two fields of the first part are zeroed so that leftover values do not alter
                    // its placement; its orientation comes from the head-bone transform and the
                    // turn applied above.
                    model.f_102808_.f_104204_ = 0.0F;
                    model.f_102808_.f_104203_ = 0.0F;

                    String texOverride = armorItem.getArmorTexture(helmet, entity, EquipmentSlot.HEAD, null);
                    ResourceLocation texLocation;
                    // With a texture string from the item, the layer is only mirrored on Z;
                    // without one, a path is built from the material, and the pose is shifted and
                    // enlarged.
                    if (texOverride != null) {
                        texLocation = new ResourceLocation(texOverride);
                        poseStack.m_85841_(1.0F, 1.0F, -1.0F);
                    } else {
                        // Nudge the layer-1 armor up and off-centre.
                        poseStack.m_85837_(0.0, -0.8, -0.05);
                        String material = armorItem.m_40401_().m_6082_();
                        String domain = "minecraft";
                        // A namespaced material splits at the first colon: "mymod:steel" gives
                        // mymod:textures/models/armor/steel_layer_1.png, while a plain "iron"
                        // stays in the minecraft domain.
                        int colon = material.indexOf(':');
                        if (colon != -1) {
                            domain = material.substring(0, colon);
                            material = material.substring(colon + 1);
                        }
                        texLocation = new ResourceLocation(domain,
                                "textures/models/armor/" + material + "_layer_1.png");
                        // 5% larger + flipped Z.
                        poseStack.m_85841_(1.05F, 1.05F, -1.05F);
                    }

                    VertexConsumer vc = bufferSource.m_6299_(RenderType.m_110431_(texLocation));
                    // Non-dyeable armour is drawn once, untinted; dyeable armour skips this and is
                    // drawn tinted below instead.
                    if (!(armorItem instanceof DyeableArmorItem))
                        model.m_7695_(poseStack, vc, light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);

                    if (armorItem instanceof DyeableArmorItem dyeable) {
                        // The colour is unpacked as 0xRRGGBB: 0xA06540 gives red 160/255 ≈ 0.63,
                        // green 101/255 ≈ 0.40 and blue 64/255 ≈ 0.25.
                        int color = dyeable.m_41121_(helmet);
                        float red = (color >> 16 & 0xFF) / 255.0F;
                        float green = (color >> 8 & 0xFF) / 255.0F;
                        float blue = (color & 0xFF) / 255.0F;
                        model.m_7695_(poseStack, vc, light, OverlayTexture.f_118083_, red, green, blue, 1.0F);
                        // The same namespace split as above, here building the _layer_1_overlay
                        // texture, which is drawn untinted over the dyed pass even when the item
                        // supplied its own base texture.
                        String material = armorItem.m_40401_().m_6082_();
                        String domain = "minecraft";
                        int colon = material.indexOf(':');
                        if (colon != -1) {
                            domain = material.substring(0, colon);
                            material = material.substring(colon + 1);
                        }
                        ResourceLocation overlayLocation = new ResourceLocation(domain,
                                "textures/models/armor/" + material + "_layer_1_overlay.png");
                        VertexConsumer overlayConsumer = bufferSource.m_6299_(RenderType.m_110431_(overlayLocation));
                        model.m_7695_(poseStack, overlayConsumer, light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
                    }

                    // One more pass of the same model goes into a glint buffer, on top of the
                    // coloured passes.
                    if (helmet.m_41790_()) {
                        VertexConsumer glint = bufferSource.m_6299_(RenderType.m_110484_());
                        model.m_7695_(poseStack, glint, light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
                    }
                } else {
                    // Non-armour helmet (block/item) fallback: render as item under the head bone.
                    poseStack.m_85841_(0.625F, -0.625F, -0.625F);
                    // The entity's level and id are passed along with the stack and the layer's
                    // light.
                    Minecraft.m_91087_().m_91291_().m_269128_(helmet, ItemDisplayContext.HEAD,
                            light, OverlayTexture.f_118083_, poseStack, bufferSource,
                            entity.m_9236_(), entity.m_19879_());
                }

                // Restores the pose pushed before the pulse, which undoes the pulse scale, the
                // head-bone transform, the turn and any branch transforms.
                poseStack.m_85849_();
            }
        });
    }

    @Override
    public ResourceLocation m_5478_(TameableBrainiumEntity entity) {
        // Every entity gets the same body texture, which the tint layer also reuses.
        return BASE_TEXTURE;
    }

    @Override
    protected void m_7546_(TameableBrainiumEntity entity, PoseStack poseStack, float partialTick) {
        // Scaling by 1 on every axis leaves the pose unchanged, so the model keeps its built size.
        poseStack.m_85841_(1.0f, 1.0f, 1.0f);
    }
}
