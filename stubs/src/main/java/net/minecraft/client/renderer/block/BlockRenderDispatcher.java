// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.renderer.block;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/** Draws block states as a unit cube of the block's texture (textures/block/<id>.png), tinted by its block colour. */
public class BlockRenderDispatcher {
	/** The six faces of the unit cube: four corners each, then the outward normal. */
	private static final float[][][] FACES = {
			{ { 0, 0, 0 }, { 1, 0, 0 }, { 1, 0, 1 }, { 0, 0, 1 }, { 0, -1, 0 } },
			{ { 0, 1, 1 }, { 1, 1, 1 }, { 1, 1, 0 }, { 0, 1, 0 }, { 0, 1, 0 } },
			{ { 1, 1, 0 }, { 1, 0, 0 }, { 0, 0, 0 }, { 0, 1, 0 }, { 0, 0, -1 } },
			{ { 0, 1, 1 }, { 0, 0, 1 }, { 1, 0, 1 }, { 1, 1, 1 }, { 0, 0, 1 } },
			{ { 0, 1, 0 }, { 0, 0, 0 }, { 0, 0, 1 }, { 0, 1, 1 }, { -1, 0, 0 } },
			{ { 1, 1, 1 }, { 1, 0, 1 }, { 1, 0, 0 }, { 1, 1, 0 }, { 1, 0, 0 } } };
	private static final float[][] UVS = { { 0, 0 }, { 0, 1 }, { 1, 1 }, { 1, 0 } };

	private final BlockColors blockColors;

	public BlockRenderDispatcher(BlockColors blockColors) {
		this.blockColors = blockColors;
	}

	/** renderSingleBlock: (state, poseStack, buffers, light, overlay); air draws nothing */
	public void m_110912_(BlockState state, PoseStack poseStack, MultiBufferSource buffers, int packedLight, int packedOverlay) {
		if (state.m_60795_())
			return;
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
		if (id == null)
			return;
		int tint = blockColors.getColor(state, null, null, 0);
		int red = tint == -1 ? 255 : tint >> 16 & 0xFF, green = tint == -1 ? 255 : tint >> 8 & 0xFF, blue = tint == -1 ? 255 : tint & 0xFF;
		VertexConsumer consumer = buffers.m_6299_(RenderType.m_110446_(new ResourceLocation(id.m_135827_(), "textures/block/" + id.m_135815_() + ".png")));
		Matrix4f pose = poseStack.m_85850_().m_252922_();
		Matrix3f normal = poseStack.m_85850_().m_252943_();
		for (float[][] face : FACES)
			for (int i = 0; i < 4; i++)
				consumer.m_252986_(pose, face[i][0], face[i][1], face[i][2]).m_6122_(red, green, blue, 255).uv(UVS[i][0], UVS[i][1])
						.overlayCoords(packedOverlay).uv2(packedLight).m_252939_(normal, face[4][0], face[4][1], face[4][2]).m_5752_();
	}
}
