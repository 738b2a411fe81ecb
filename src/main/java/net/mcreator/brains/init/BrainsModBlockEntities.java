/*
 * Registers the one block entity type, blister_chest, in a Forge deferred register under the
 * "brains" namespace. It ties BlisterChestBlockEntity's constructor to the block held in
 * BrainsModDecorBlocks.BLISTER_CHEST.
 */
package net.mcreator.brains.init;

import net.mcreator.brains.block.entity.BlisterChestBlockEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BrainsModBlockEntities {
   public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "brains");
   public static final RegistryObject<BlockEntityType<?>> BLISTER_CHEST = register("blister_chest", BrainsModDecorBlocks.BLISTER_CHEST, BlisterChestBlockEntity::new);

   private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
      // block.get() sits inside the supplier, so the block is only looked up when the register
      // fires, not when this class loads. The type is built for that one block, and the builder's
      // final call is given null.
      return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
   }
}
