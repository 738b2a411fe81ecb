/*
 * Renders the brain zombie with its own model and one fixed texture, plus an added layer that
 * draws equipped armor and the main-hand item. The layer keeps two vanilla zombie models, built on
 * first use, and poses both from the entity each frame. Each armor slot is then drawn with only
 * that slot's parts switched on. Leg armor uses the second model and a "_layer_2" texture, while
 * the other slots use the first model and "_layer_1". The held item is drawn in the first model's
 * arm space inside a push/pop pair.
 */
package net.mcreator.brains.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.brains.client.model.ModelBrainZombie;
import net.mcreator.brains.entity.BrainZombieEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class BrainZombieRenderer extends MobRenderer<BrainZombieEntity, ModelBrainZombie<BrainZombieEntity>> {

	private static final ResourceLocation TEXTURE =
			new ResourceLocation("brains", "textures/entities/zombrain.png");

	public BrainZombieRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelBrainZombie<>(context.m_174023_(ModelBrainZombie.LAYER_LOCATION)), 0.5f);
		// Registers an anonymous layer that holds its own proxy models, so each renderer instance
		// builds its own pair.
		this.m_115326_(new RenderLayer<BrainZombieEntity, ModelBrainZombie<BrainZombieEntity>>(this) {
			// Vanilla zombie models on the outer and (for leggings) inner armor layers, used to pose armor and the held item; created lazily
			private ZombieModel<BrainZombieEntity> proxy, innerProxy;

			// Creates both proxies together on the first call, so innerProxy is non-null only
			// after proxy() has run once.
			private ZombieModel<BrainZombieEntity> proxy() {
				if (proxy == null) {
					proxy = new ZombieModel<>(Minecraft.m_91087_()
							.m_167973_().m_171103_(ModelLayers.f_171165_));
					innerProxy = new ZombieModel<>(Minecraft.m_91087_().m_167973_().m_171103_(ModelLayers.f_171164_));
				}
				return proxy;
			}

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource buffer,
							   int packedLight, BrainZombieEntity entity,
							   float limbSwing, float limbSwingAmount, float partialTick,
							   float ageInTicks, float netHeadYaw, float headPitch) {
				// proxy() has to come first because it is what fills innerProxy, which the next
				// lines use directly. Both models are posed from the same entity values, so armor
				// follows the zombie's limbs.
				ZombieModel<BrainZombieEntity> model = proxy();
				model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
				model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
				innerProxy.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
				innerProxy.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
				renderArmorSlot(poseStack, buffer, packedLight, entity, model, EquipmentSlot.HEAD);
				renderArmorSlot(poseStack, buffer, packedLight, entity, model, EquipmentSlot.CHEST);
				renderArmorSlot(poseStack, buffer, packedLight, entity, innerProxy, EquipmentSlot.LEGS);
				renderArmorSlot(poseStack, buffer, packedLight, entity, model, EquipmentSlot.FEET);
				renderHeldItem(poseStack, buffer, packedLight, entity, model);
			}

			private void renderArmorSlot(PoseStack poseStack, MultiBufferSource buffer,
					int packedLight, BrainZombieEntity entity,
					ZombieModel<BrainZombieEntity> model, EquipmentSlot slot) {
				ItemStack stack = entity.m_6844_(slot);
				// Returns without drawing when the m_41619_ check holds or the item is not an
				// ArmorItem, so non-armor items in armor slots are skipped.
				if (stack.m_41619_() || !(stack.m_41720_() instanceof ArmorItem armorItem)) return;

				boolean isLegs = slot == EquipmentSlot.LEGS;
				// Every call sets all seven part flags, so flags from the previous slot never
				// carry over. HEAD turns on f_102808_ and f_102809_. CHEST turns on f_102810_,
				// f_102811_ and f_102812_. LEGS turns on f_102810_, f_102813_ and f_102814_. FEET
				// turns on f_102813_ and f_102814_.
				model.f_102808_.f_104207_ = slot == EquipmentSlot.HEAD;
				model.f_102809_.f_104207_ = slot == EquipmentSlot.HEAD;
				model.f_102810_.f_104207_ = slot == EquipmentSlot.CHEST || isLegs;
				model.f_102811_.f_104207_ = slot == EquipmentSlot.CHEST;
				model.f_102812_.f_104207_ = slot == EquipmentSlot.CHEST;
				model.f_102813_.f_104207_ = isLegs || slot == EquipmentSlot.FEET;
				model.f_102814_.f_104207_ = isLegs || slot == EquipmentSlot.FEET;

				ResourceLocation texRL;
				// A non-null string from getArmorTexture is used as the whole texture location,
				// while null falls through to a path built from the material name.
				String texOverride = armorItem.getArmorTexture(stack, entity, slot, null);
				if (texOverride != null) {
					texRL = new ResourceLocation(texOverride);
				} else {
					String mat = armorItem.m_40401_().m_6082_();
					String domain = "minecraft";
					int colon = mat.indexOf(':');
					// Splits a namespaced material name: "mymod:steel" on LEGS gives
					// mymod:textures/models/armor/steel_layer_2.png, and "iron" on HEAD gives
					// minecraft:textures/models/armor/iron_layer_1.png.
					if (colon != -1) { domain = mat.substring(0, colon); mat = mat.substring(colon + 1); }
					texRL = new ResourceLocation(domain, "textures/models/armor/"
							+ mat + "_layer_" + (isLegs ? 2 : 1) + ".png");
				}

				// Draws with all four color factors at 1f and the constant overlay f_118083_.
				model.m_7695_(poseStack, buffer.m_6299_(RenderType.m_110431_(texRL)),
						packedLight, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
			}

			private void renderHeldItem(PoseStack poseStack, MultiBufferSource buffer,
					int packedLight, BrainZombieEntity entity, ZombieModel<BrainZombieEntity> model) {
				ItemStack stack = entity.m_6844_(EquipmentSlot.MAINHAND);
				if (stack.m_41619_()) return;

				// Paired with the pop after the item draw, so the arm and hand transforms stay
				// local to this item.
				poseStack.m_85836_();

				// Transform into right-arm local space
				model.f_102811_.m_104299_(poseStack);

				poseStack.m_85837_(-0.0625, 0.625, 0.0625);              // hand position
				poseStack.m_252781_(Axis.f_252529_.m_252977_(-90f));     // point item forward
				poseStack.m_85841_(0.5f, 0.5f, -0.5f);                   // small held-item scale

				Minecraft.m_91087_().m_91291_().m_269128_(
						stack, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND,
						packedLight, OverlayTexture.f_118083_,
						poseStack, buffer, entity.m_9236_(), entity.m_19879_());

				poseStack.m_85849_();
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(BrainZombieEntity entity) {
		return TEXTURE;
	}
}
