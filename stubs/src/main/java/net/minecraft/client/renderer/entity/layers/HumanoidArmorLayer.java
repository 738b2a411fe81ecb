// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/** Draws the worn armour with the inner (leggings) or outer armour model, posed like the wearer, in its material's texture. */
public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {
	private final A innerModel;
	private final A outerModel;

	/** The model manager is taken for the game's signature (armour trims are not drawn). */
	public HumanoidArmorLayer(RenderLayerParent<T, M> renderer, A innerModel, A outerModel, ModelManager modelManager) {
		super(renderer);
		this.innerModel = innerModel;
		this.outerModel = outerModel;
	}

	@Override
	public void m_6494_(PoseStack poseStack, MultiBufferSource buffers, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick,
			float ageInTicks, float netHeadYaw, float headPitch) {
		for (EquipmentSlot slot : new EquipmentSlot[] { EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD })
			renderPiece(poseStack, buffers, packedLight, entity, slot);
	}

	private void renderPiece(PoseStack poseStack, MultiBufferSource buffers, int packedLight, T entity, EquipmentSlot slot) {
		ItemStack stack = entity.m_6844_(slot);
		if (!(stack.m_41720_() instanceof ArmorItem armor) || armor.m_40402_() != slot)
			return;
		boolean legs = slot == EquipmentSlot.LEGS;
		A base = legs ? innerModel : outerModel;
		m_117386_().copyPropertiesTo(base);
		base.f_102808_.f_104207_ = base.f_102809_.f_104207_ = slot == EquipmentSlot.HEAD;
		base.f_102810_.f_104207_ = slot == EquipmentSlot.CHEST || legs;
		base.f_102811_.f_104207_ = base.f_102812_.f_104207_ = slot == EquipmentSlot.CHEST;
		base.f_102813_.f_104207_ = base.f_102814_.f_104207_ = legs || slot == EquipmentSlot.FEET;
		HumanoidModel<?> model = IClientItemExtensions.of(stack).getHumanoidArmorModel(entity, stack, slot, base);

		String material = armor.m_40401_().m_6082_();
		// The namespace is always minecraft here, unlike Forge, which takes it from a
		// "namespace:name" material and lets the item give its own texture.
		ResourceLocation texture = new ResourceLocation("minecraft", "textures/models/armor/" + material + "_layer_" + (legs ? 2 : 1) + ".png");
		// Drawn untinted and without glint, whereas Minecraft tints dyed leather, adds its overlay
		// layer and draws the glint on enchanted pieces.
		model.m_7695_(poseStack, buffers.m_6299_(RenderType.m_110431_(texture)), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
	}
}
