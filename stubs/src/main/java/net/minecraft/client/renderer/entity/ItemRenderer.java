// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.renderer.entity;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** Draws registered item stacks as a flat, two-sided square of the item's texture (textures/item/<id>.png), one block wide. */
public class ItemRenderer {
	/** renderStatic: (stack, display context, light, overlay, poseStack, buffers, level, seed); empty or unregistered stacks draw nothing */
	public void m_269128_(ItemStack stack, ItemDisplayContext context, int packedLight, int packedOverlay, PoseStack poseStack, MultiBufferSource buffers,
			Level level, int seed) {
		if (stack.m_41619_())
			return;
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
		if (id == null)
			return;
		ResourceLocation texture = new ResourceLocation(id.m_135827_(), "textures/item/" + id.m_135815_() + ".png");
		VertexConsumer consumer = buffers.m_6299_(RenderType.entityCutoutNoCull(texture));
		Matrix4f pose = poseStack.m_85850_().m_252922_();
		Matrix3f normal = poseStack.m_85850_().m_252943_();
		float[][] corners = { { -0.5F, -0.5F, 0, 1 }, { 0.5F, -0.5F, 1, 1 }, { 0.5F, 0.5F, 1, 0 }, { -0.5F, 0.5F, 0, 0 } };
		for (int side = 0; side < 2; side++) {
			float nz = side == 0 ? 1 : -1;
			for (int i = 0; i < 4; i++) {
				float[] c = corners[side == 0 ? i : 3 - i];
				consumer.m_252986_(pose, c[0], c[1], 0).m_6122_(255, 255, 255, 255).uv(c[2], c[3]).overlayCoords(packedOverlay).uv2(packedLight)
						.m_252939_(normal, 0, 0, nz).m_5752_();
			}
		}
	}
}
