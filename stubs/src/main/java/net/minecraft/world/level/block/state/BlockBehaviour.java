// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

/** What a block does, per state: the methods a block overrides, and its Properties. */
public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	/** getFluidState: no fluid unless the block holds one (water-logged blocks). */
	public FluidState m_5888_(BlockState state) {
		return Fluids.EMPTY.defaultFluidState();
	}

	/** getShape: a full cube unless the block says otherwise. */
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return Shapes.block();
	}

	/** onPlace: the server calls it after the state at pos became this one. */
	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
	}

	/** onRemove: the server calls it when the state at pos is being replaced by newState (its block entity is still there). */
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
	}

	/** use: a player used (right-clicked) the block; PASS lets the held item act instead. */
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	/** updateShape: the neighbour in that direction changed; returns the state to keep (air to break). */
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
		return state;
	}

	/** canSurvive */
	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
		return true;
	}

	/** tick: a scheduled tick came due. */
	public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
	}

	/** randomTick: only for blocks with Properties.randomTicks(). */
	public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
	}

	@FunctionalInterface
	public interface StatePredicate {
		boolean test(BlockState state, BlockGetter level, BlockPos pos);
	}

	/** How a block is built: hardness, sound, light, collision, ticking. */
	public static class Properties {
		private boolean hasCollision = true;
		private boolean canOcclude = true;
		private float destroyTime;
		private float explosionResistance;
		private SoundType soundType = SoundType.f_56742_;
		private ToIntFunction<BlockState> lightEmission = state -> 0;
		private StatePredicate isSuffocating;
		private StatePredicate isViewBlocking;
		private StatePredicate hasPostProcess = (state, level, pos) -> false;
		private StatePredicate emissiveRendering = (state, level, pos) -> false;
		private boolean isRandomlyTicking;
		private boolean requiresCorrectToolForDrops;
		private MapColor mapColor = MapColor.NONE;
		private boolean isAir;
		private boolean replaceable;

		private Properties() {
		}

		/** of */
		public static Properties m_284310_() {
			return new Properties();
		}

		/** noCollission: entities pass through; such a block does not occlude either. */
		public Properties m_60910_() {
			hasCollision = false;
			canOcclude = false;
			return this;
		}

		/** strength(destroyTime, explosionResistance) */
		public Properties m_60913_(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			this.explosionResistance = Math.max(0.0F, explosionResistance);
			return this;
		}

		/** strength(both) */
		public Properties m_60978_(float strength) {
			return m_60913_(strength, strength);
		}

		/** sound */
		public Properties m_60918_(SoundType soundType) {
			this.soundType = soundType;
			return this;
		}

		/** lightLevel: light emitted per state, 0..15. */
		public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
			this.lightEmission = lightEmission;
			return this;
		}

		/** noOcclusion */
		public Properties m_60955_() {
			canOcclude = false;
			return this;
		}

		/** isSuffocating */
		public Properties m_60960_(StatePredicate predicate) {
			isSuffocating = predicate;
			return this;
		}

		/** isViewBlocking */
		public Properties m_60971_(StatePredicate predicate) {
			isViewBlocking = predicate;
			return this;
		}

		/** randomTicks */
		public Properties m_60977_() {
			isRandomlyTicking = true;
			return this;
		}

		/** hasPostProcess */
		public Properties m_60982_(StatePredicate predicate) {
			hasPostProcess = predicate;
			return this;
		}

		/** emissiveRendering */
		public Properties m_60991_(StatePredicate predicate) {
			emissiveRendering = predicate;
			return this;
		}

		/** requiresCorrectToolForDrops */
		public Properties m_60999_() {
			requiresCorrectToolForDrops = true;
			return this;
		}

		/** mapColor */
		public Properties m_284180_(MapColor mapColor) {
			this.mapColor = mapColor;
			return this;
		}

		/** The block is air: nothing there. */
		public Properties air() {
			isAir = true;
			return this;
		}

		/** The light a state of the block gives, from lightLevel. */
		public int lightEmission(BlockState state) {
			return lightEmission.applyAsInt(state);
		}

		/** Placing a block into this one replaces it (air, fire, vines). */
		public Properties replaceable() {
			replaceable = true;
			return this;
		}
	}

	/** A block with property values; BlockState is the one kind. */
	public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
		private Boolean solid;

		protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
			super(owner, values);
		}

		protected abstract BlockState asState();

		private Properties props() {
			return ((BlockBehaviour) owner).properties;
		}

		/** getBlock */
		public Block m_60734_() {
			return owner;
		}

		/** isAir */
		public boolean m_60795_() {
			return props().isAir;
		}

		/** getDestroySpeed: the hardness; -1 for unbreakable. */
		public float m_60800_(BlockGetter level, BlockPos pos) {
			return props().destroyTime;
		}

		/** is(tag) */
		public boolean m_204336_(TagKey<Block> tag) {
			return tag.contains(ForgeRegistries.BLOCKS.getKey(owner));
		}

		/** isFaceSturdy: the collision shape covers the whole face on that side, so it can hold a block there. */
		public boolean m_60783_(BlockGetter level, BlockPos pos, Direction direction) {
			return getCollisionShape(level, pos).coversFace(direction);
		}

		/** isSolid: a collision box of full height, or about a cube in size (1.20's replacement for a solid material). */
		public boolean m_280296_() {
			if (solid == null) {
				VoxelShape shape = getCollisionShape(null, new BlockPos(0, 0, 0));
				if (m_60795_() || shape.isEmpty()) {
					solid = false;
				} else {
					AABB b = shape.bounds();
					double x = b.f_82291_ - b.f_82288_, y = b.f_82292_ - b.f_82289_, z = b.f_82293_ - b.f_82290_;
					solid = y >= 1.0 || (x + y + z) / 3 >= 0.729;
				}
			}
			return solid;
		}

		/** getFluidState: the fluid in the block (water for a water-logged block). */
		public FluidState m_60819_() {
			return owner.m_5888_(asState());
		}

		public VoxelShape getShape(BlockGetter level, BlockPos pos) {
			return owner.m_5940_(asState(), level, pos, CollisionContext.empty());
		}

		public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
			return props().hasCollision ? getShape(level, pos) : Shapes.empty();
		}

		public boolean canBeReplaced() {
			return props().replaceable;
		}

		/** isRandomlyTicking */
		public boolean m_60823_() {
			return props().isRandomlyTicking;
		}

		/** Forge: the light the block gives at pos, 0..15 (a block may make it depend on the position). */
		public int getLightEmission(BlockGetter level, BlockPos pos) {
			return owner.getLightEmission(asState(), level, pos);
		}

		/** Forge: entities can climb it. */
		public boolean isLadder(LevelReader level, BlockPos pos, LivingEntity entity) {
			return owner.isLadder(asState(), level, pos, entity);
		}

		public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
			owner.m_6807_(asState(), level, pos, oldState, movedByPiston);
		}

		public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
			owner.m_6810_(asState(), level, pos, newState, movedByPiston);
		}

		public BlockState updateShape(Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
			return owner.m_7417_(asState(), direction, neighbour, level, pos, neighbourPos);
		}
	}
}
