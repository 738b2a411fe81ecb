// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.particle;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

/** A particle drawn as one square, quadSize from its centre to each edge, turned by its roll. */
public abstract class SingleQuadParticle extends Particle {
	/** quadSize */
	protected float f_107663_ = 0.1F * (f_107223_.m_188501_() * 0.5F + 0.5F) * 2.0F;

	protected SingleQuadParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
	}

	/** The texture the square shows, or null for none. */
	@Nullable
	protected abstract ResourceLocation texture();

	/** Draws the square facing +Z (there is no camera to face), lit by the light at the particle. */
	@Override
	public void render(MultiBufferSource buffers, float partialTick) {
		float px = (float) (xo + (x - xo) * partialTick), py = (float) (yo + (y - yo) * partialTick), pz = (float) (zo + (z - zo) * partialTick);
		float roll = f_107204_ + (f_107231_ - f_107204_) * partialTick;
		float cos = (float) Math.cos(roll) * f_107663_, sin = (float) Math.sin(roll) * f_107663_;
		int light = level.packedLight(BlockPos.m_274561_(px, py, pz));
		VertexConsumer consumer = buffers.m_6299_(RenderType.particle(m_7556_().name(), texture()));
		float[][] corners = { { -1, -1, 1, 1 }, { -1, 1, 1, 0 }, { 1, 1, 0, 0 }, { 1, -1, 0, 1 } };
		for (float[] c : corners)
			consumer.vertex(px + c[0] * cos - c[1] * sin, py + c[0] * sin + c[1] * cos, pz, f_107227_, f_107228_, f_107229_, f_107230_, c[2], c[3], 0, light,
					0, 0, 1);
	}
}
