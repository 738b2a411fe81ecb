/*
 * Declares the mod's nine blocks in a Forge deferred register under the "brains" namespace. Six
 * are plain Block instances built from property chains, and three (BRAIN_BLOCK, BRAINIUM_SPAWNER,
 * METEOR_ROCK) use classes of their own. Each supplier runs only when the register is attached to
 * the mod event bus and the block registry fires, so calling get() on these RegistryObject fields
 * before then fails.
 */
package net.mcreator.brains.init;

import net.mcreator.brains.block.BrainBlockBlock;
import net.mcreator.brains.block.BrainiumSpawnerBlock;
import net.mcreator.brains.block.MeteorRockBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BrainsModBlocks {
   public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "brains");
   public static final RegistryObject<Block> BRAIN_BLOCK = REGISTRY.register("brain_block", () -> new BrainBlockBlock());
   /**
    * This chain is identical to BRAIN_BLOCK_COLD_2's below. The two blocks differ only by registry
    * name, so they share map colour, sound and the pair of floats passed to m_60913_.
    */
   public static final RegistryObject<Block> BRAIN_BLOCK_COLD = REGISTRY.register("brain_block_cold",
         () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283765_).m_60918_(SoundType.f_56750_).m_60913_(1f, 2f)));
   public static final RegistryObject<Block> BRAIN_BLOCK_COLD_2 = REGISTRY.register("brain_block_cold_2",
         () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283765_).m_60918_(SoundType.f_56750_).m_60913_(1f, 2f)));
   /**
    * The lambda given to m_60953_ maps every block state to 5, so the value never varies with
    * state. m_60955_ also ends the TOOTH, GRABBER and LABOTOMIZER chains, but it is not used on
    * the cold brain blocks.
    */
   public static final RegistryObject<Block> BRAIN_CRYSTAL = REGISTRY.register("brain_crystal",
         () -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_154655_).m_60913_(1.5f, 1.5f).m_60953_(s -> 5).m_60955_()));
   public static final RegistryObject<Block> BRAIN_TOOTH = REGISTRY.register("brain_tooth",
         () -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(2f, 6f).m_60955_()));
   public static final RegistryObject<Block> GRABBER = REGISTRY.register("grabber",
         () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283765_).m_60918_(SoundType.f_56750_).m_60913_(0.5f, 1f).m_60955_()));
   /**
    * This is the only chain that includes m_60999_. Its m_60913_ pair (3, 6) is the highest first
    * value among these blocks.
    */
   public static final RegistryObject<Block> LABOTOMIZER = REGISTRY.register("labotomizer",
         () -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(3f, 6f).m_60999_().m_60955_()));
   public static final RegistryObject<Block> BRAINIUM_SPAWNER = REGISTRY.register("brainium_spawner", () -> new BrainiumSpawnerBlock());
   public static final RegistryObject<Block> METEOR_ROCK = REGISTRY.register("meteor_rock", () -> new MeteorRockBlock());
}
