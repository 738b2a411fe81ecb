/*
 * Draws a meteor entity as a tumbling cluster of six block models instead of a textured mesh. Each
 * frame the whole pose is rotated by angles that grow with elapsed ticks, then each CLUSTER offset
 * is paired by index with a block state and drawn in its own nested pose scope.
 */
package net.mcreator.brains.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.brains.entity.MeteorEntity;
import net.mcreator.brains.init.BrainsModBlocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MeteorRenderer extends EntityRenderer<MeteorEntity> {

	/**
	 * Row i is drawn with states[i], so a new row needs a matching state or the loop throws an
	 * index exception.
	 */
	private static final float[][] CLUSTER = {
			{0.0F, 0.0F, 0.0F}, // center — meteor rock
			{0.8F, 0.25F, 0.15F}, // magma
			{-0.6F, 0.5F, -0.4F}, // meteor rock
			{0.25F, -0.75F, 0.6F}, // netherrack
			{-0.3F, -0.45F, 0.7F}, // cold brain glued in the slag
			{0.55F, 0.65F, -0.5F} // meteor rock
	};

	public MeteorRenderer(EntityRendererProvider.Context ctx) {
		super(ctx);
	}

	@Override
	public ResourceLocation m_5478_(MeteorEntity entity) {
		return new ResourceLocation("minecraft", "textures/block/magma.png");
	}

	@Override
	public void m_7392_(MeteorEntity entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffer, int packedLight) {
		// Adding partialTick keeps the spin smooth between ticks; at tick 20 plus half a tick,
		// time is 20.5 and the first angle argument is 92.25.
		float time = entity.f_19797_ + partialTick;
		pose.m_85836_();

		// Tumbling spin on all three axes for a rougher, more chaotic fall.
		pose.m_252781_(Axis.f_252436_.m_252977_(time * 4.5F));
		pose.m_252781_(Axis.f_252529_.m_252977_(time * 3.1F));
		pose.m_252781_(Axis.f_252403_.m_252977_(time * 1.8F));
		pose.m_85841_(1.0F, 1.0F, 1.0F);

		// Mostly rock-shell so the cluster reads as a chunk of slag, not a bare ball.
		BlockState[] states = {
				BrainsModBlocks.METEOR_ROCK.get().m_49966_(),
				Blocks.f_50450_.m_49966_(),
				BrainsModBlocks.METEOR_ROCK.get().m_49966_(),
				Blocks.f_50134_.m_49966_(),
				BrainsModBlocks.BRAIN_BLOCK_COLD.get().m_49966_(),
				BrainsModBlocks.METEOR_ROCK.get().m_49966_()
		};
		BlockRenderDispatcher brd = Minecraft.m_91087_().m_91289_();

		for (int i = 0; i < CLUSTER.length; i++) {
			float ox = CLUSTER[i][0];
			float oy = CLUSTER[i][1];
			float oz = CLUSTER[i][2];
			// Each inner m_85836_ is matched by m_85849_ so one cube's shift never carries into
			// the next.
			pose.m_85836_();
			// Subtracting 0.5 centres each unit cube on its offset rather than putting its corner
			// there.
			pose.m_85837_(ox - 0.5, oy - 0.5, oz - 0.5);
			brd.m_110912_(states[i], pose, buffer, packedLight, OverlayTexture.f_118083_);
			pose.m_85849_();
		}

		// Balances the outer m_85836_ before the super call.
		pose.m_85849_();
		super.m_7392_(entity, yaw, partialTick, pose, buffer, packedLight);
	}
}
