/*
 * A directional block that faces toward whoever placed it and, on each client animation tick,
 * puffs three to five particles out of that side. Each particle is laid out on a golden-angle
 * spiral within a disc of radius 0.35. projectOnFace maps that disc onto the plane of the face,
 * and the particle is then pushed outward along the facing. Each particle drifts outward with a
 * small random jitter, so repeated ticks give an uneven stream.
 */
package net.mcreator.brains.block;

import net.mcreator.brains.init.BrainsModCustomParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class InfectedVentBlock extends DirectionalBlock {

	/**
	 * About 2.39996 radians; stepping by this angle keeps successive spiral points from lining up.
	 */
	private static final double GOLDEN_ANGLE = Math.PI * (3.0 - Math.sqrt(5.0));

	public InfectedVentBlock() {
		super(BlockBehaviour.Properties.m_284310_()
				.m_60918_(SoundType.f_56743_)
				.m_60913_(2.5f, 8f)
				.m_60999_()
				.m_60955_());
		m_49959_(this.f_49792_.m_61090_().m_61124_(f_52588_, Direction.NORTH));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(f_52588_);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Unlike the membrane, this uses the nearest look direction including up and down, so
		// looking down places the vent facing up.
		return this.m_49966_().m_61124_(f_52588_, context.m_7820_().m_122424_());
	}

	@Override
	public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource rng) {
		Direction facing = state.m_61143_(f_52588_);
		double cx = pos.m_123341_() + 0.5;
		double cy = pos.m_123342_() + 0.5;
		double cz = pos.m_123343_() + 0.5;

		// Particles are spread over the face in a golden-angle spiral
		int count = 3 + rng.m_188503_(3);
		for (int i = 0; i < count; i++) {
			// The square root spreads the points evenly by area; with count 4 the radii are about
			// 0.175, 0.247, 0.303 and 0.35.
			double radius = 0.35 * Math.sqrt((i + 1.0) / count);
			double angle = i * GOLDEN_ANGLE;
			double u = radius * Math.cos(angle);
			double v = radius * Math.sin(angle);

			double[] offset = projectOnFace(facing, u, v);
			// Offsets of 0.55 to 0.8 from the centre put particles just beyond the face, which
			// lies at 0.5.
			double along = 0.55 + rng.m_188500_() * 0.25;
			// Outward speed is 0.03 to 0.06, with up to ±0.005 of sideways jitter added below.
			double wander = 0.03 + rng.m_188500_() * 0.03;

			double px = cx + facing.m_122429_() * along + offset[0];
			double py = cy + facing.m_122430_() * along + offset[1];
			double pz = cz + facing.m_122431_() * along + offset[2];

			world.m_7106_(BrainsModCustomParticleTypes.BRAIN_CLOUD.get(), px, py, pz,
					facing.m_122429_() * wander + (rng.m_188500_() - 0.5) * 0.01,
					facing.m_122430_() * wander + (rng.m_188500_() - 0.5) * 0.01,
					facing.m_122431_() * wander + (rng.m_188500_() - 0.5) * 0.01);
		}
	}

	/**
	 * Returns (u, v) placed on the two axes perpendicular to the facing axis; the Y axis, for up
	 * and down, takes x and z.
	 */
	private static double[] projectOnFace(Direction facing, double u, double v) {
		return switch (facing.m_122434_()) {
			case X -> new double[] {0.0, v, u};
			case Z -> new double[] {u, v, 0.0};
			default -> new double[] {u, 0.0, v};
		};
	}
}
