// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.block;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

/** A kind of block: its states and what it does. */
public class Block extends BlockBehaviour {
	/** Every block state made so far, with its numeric id (in order of creation). */
	private static final Map<BlockState, Integer> STATE_IDS = new IdentityHashMap<>();

	static {
		// The game's own blocks come first: air's state is id 0, and they are registered before any mod's.
		Blocks.bootstrap();
	}

	/** stateDefinition */
	protected final StateDefinition<Block, BlockState> f_49792_;
	private BlockState defaultState;

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		m_7926_(builder);
		f_49792_ = builder.create(BlockState::new);
		synchronized (STATE_IDS) {
			for (BlockState state : f_49792_.getPossibleStates())
				STATE_IDS.put(state, STATE_IDS.size());
		}
		m_49959_(f_49792_.m_61090_());
	}

	/** box: a shape from pixel coordinates, 0..16 across the block. */
	public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
		return Shapes.box(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
	}

	/** getId: the numeric id of a state (0, air's, for null). */
	public static int m_49956_(BlockState state) {
		if (state == null)
			return 0;
		synchronized (STATE_IDS) {
			Integer id = STATE_IDS.get(state);
			return id == null ? -1 : id;
		}
	}

	/** registerDefaultState */
	protected final void m_49959_(BlockState state) {
		defaultState = state;
	}

	/** defaultBlockState */
	public final BlockState m_49966_() {
		return defaultState;
	}

	/** getStateForPlacement: the state an item places here; null when it cannot be placed. */
	public BlockState m_5573_(BlockPlaceContext context) {
		return m_49966_();
	}

	/** createBlockStateDefinition: the block adds its properties. */
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
	}

	/** animateTick: client-side display tick (particles, sounds). */
	public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
	}

	/** Forge: entities can climb the block. */
	public boolean isLadder(BlockState state, LevelReader level, BlockPos pos, LivingEntity entity) {
		return false;
	}

	/** Forge: the light the state gives at pos, 0..15; by default its Properties.lightLevel. */
	public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
		return properties.lightEmission(state);
	}

	@Override
	public String toString() {
		return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}";
	}
}
