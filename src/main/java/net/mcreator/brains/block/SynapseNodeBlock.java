/*
 * A glowing node whose light level pulses through eight steps, driven by scheduled server ticks,
 * while each client animation tick gives off a slowly rising particle. When the block is placed on
 * the server, it schedules the first tick. Each tick advances PULSE, stores the new state and
 * schedules the next one, so the loop repeats every 20 game ticks for as long as the block
 * remains. Light is looked up from LIGHT_LUT by PULSE, rising from 8 to 12 and falling to 4 over
 * one 160-tick cycle.
 */
package net.mcreator.brains.block;

import net.mcreator.brains.init.BrainsModCustomParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class SynapseNodeBlock extends Block {

	public static final IntegerProperty PULSE = IntegerProperty.m_61631_("pulse", 0, 7);

	/**
	 * Indexed directly by PULSE, so it must keep exactly eight entries to match the property's 0
	 * to 7 range.
	 */
	private static final int[] LIGHT_LUT = {8, 11, 12, 11, 8, 5, 4, 5};

	private static final int TICK_PERIOD = 20;

	public SynapseNodeBlock() {
		super(BlockBehaviour.Properties.m_284310_()
				.m_60918_(SoundType.f_154655_)
				.m_60913_(1.0f, 4.0f)
				.m_60953_(state -> LIGHT_LUT[state.m_61143_(PULSE)])
				.m_60991_((bs, br, bp) -> true)
				.m_60982_((bs, br, bp) -> true));
		m_49959_(this.f_49792_.m_61090_().m_61124_(PULSE, 0));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(PULSE);
	}

	@Override
	public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(state, world, pos, oldState, moving);
		// Only the server schedules ticks; client copies just render the state changes they
		// receive.
		if (!world.f_46443_) {
			world.m_186460_(pos, this, TICK_PERIOD);
		}
	}

	@Override
	public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource rng) {
		// Masking with 7 wraps the count, e.g. 7 + 1 = 8 becomes 0.
		int next = (state.m_61143_(PULSE) + 1) & 7;
		// Flag 2 sends the new state to clients so the changed light level is seen there.
		world.m_7731_(pos, state.m_61124_(PULSE, next), 2);
		// Rescheduling on every tick keeps the pulse running; without it the node would freeze
		// after one step.
		world.m_186460_(pos, this, TICK_PERIOD);
	}

	@Override
	public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource rng) {
		world.m_7106_(BrainsModCustomParticleTypes.BRAIN_CLOUD.get(),
				pos.m_123341_() + 0.3 + rng.m_188500_() * 0.4,
				pos.m_123342_() + 0.3 + rng.m_188500_() * 0.4,
				pos.m_123343_() + 0.3 + rng.m_188500_() * 0.4,
				0.0, 0.015, 0.0);
	}
}
