// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/** A kind of block entity, registered under an id (the blocks' newBlockEntity create the entities themselves). */
public class BlockEntityType<T extends BlockEntity> {
	public static final BlockEntityType<ChestBlockEntity> CHEST = register("chest", Builder.m_155273_(ChestBlockEntity::new, Blocks.f_50087_));
	public static final BlockEntityType<SpawnerBlockEntity> MOB_SPAWNER = register("mob_spawner", Builder.m_155273_(SpawnerBlockEntity::new, Blocks.f_50085_));

	private BlockEntityType() {
	}

	private static <T extends BlockEntity> BlockEntityType<T> register(String id, Builder<T> builder) {
		BlockEntityType<T> type = builder.m_58966_(null);
		((ForgeRegistry<BlockEntityType<?>>) ForgeRegistries.BLOCK_ENTITY_TYPES).register(new ResourceLocation(id), type);
		return type;
	}

	@Override
	public String toString() {
		return "BlockEntityType{" + ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(this) + "}";
	}

	@FunctionalInterface
	public interface BlockEntitySupplier<T extends BlockEntity> {
		/** create */
		T m_155267_(BlockPos pos, BlockState state);
	}

	public static final class Builder<T extends BlockEntity> {
		private Builder() {
		}

		/** of: the type's factory and the blocks that have it. */
		public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... validBlocks) {
			return new Builder<>();
		}

		/** build; the data fixer type the game takes here is not used (mods pass null). */
		public BlockEntityType<T> m_58966_(Object dataType) {
			return new BlockEntityType<>();
		}
	}
}
