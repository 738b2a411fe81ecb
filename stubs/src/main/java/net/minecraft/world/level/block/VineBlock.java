// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** Vines: climbable, hanging on each side whose property is true. */
public class VineBlock extends Block {
	/** NORTH */
	public static final BooleanProperty f_57834_ = BooleanProperty.create("north");
	/** EAST */
	public static final BooleanProperty f_57835_ = BooleanProperty.create("east");
	/** WEST */
	public static final BooleanProperty f_57837_ = BooleanProperty.create("west");

	public VineBlock(BlockBehaviour.Properties properties) {
		super(properties);
		m_49959_(f_49792_.m_61090_().m_61124_(f_57834_, false).m_61124_(f_57835_, false).m_61124_(f_57837_, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Only north, east and west are registered in this stub; Minecraft's vine state also has
		// south and up properties.
		builder.m_61104_(f_57834_, f_57835_, f_57837_);
	}

	@Override
	public boolean isLadder(BlockState state, LevelReader level, BlockPos pos, LivingEntity entity) {
		return true;
	}
}
