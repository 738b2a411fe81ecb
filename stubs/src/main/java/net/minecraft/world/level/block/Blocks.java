// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/** The game's own blocks, registered under minecraft: ids as the class loads. */
public class Blocks {
	/** AIR */
	public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_60910_().air().replaceable()));
	/** STONE */
	public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_().m_60999_().m_60913_(1.5F, 6.0F)));
	/** GRANITE */
	public static final Block f_50122_ = register("granite", new Block(Properties.m_284310_().m_60999_().m_60913_(1.5F, 6.0F)));
	/** DIORITE */
	public static final Block f_50228_ = register("diorite", new Block(Properties.m_284310_().m_60999_().m_60913_(1.5F, 6.0F)));
	/** ANDESITE */
	public static final Block f_50334_ = register("andesite", new Block(Properties.m_284310_().m_60999_().m_60913_(1.5F, 6.0F)));
	/** GRASS_BLOCK */
	public static final Block f_50440_ = register("grass_block", new Block(Properties.m_284310_().m_60978_(0.6F).m_60918_(SoundType.GRASS)));
	/** DIRT */
	public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.GRAVEL)));
	/** SAND */
	public static final Block f_49992_ = register("sand", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.SAND)));
	/** GRAVEL */
	public static final Block f_49994_ = register("gravel", new Block(Properties.m_284310_().m_60978_(0.6F).m_60918_(SoundType.GRAVEL)));
	/** SOUL_FIRE */
	public static final Block f_50084_ = register("soul_fire", new Block(Properties.m_284310_().replaceable().m_60910_().m_60978_(0.0F).m_60953_(state -> 10)));
	/** SPAWNER */
	public static final Block f_50085_ = register("spawner", new SpawnerBlock(Properties.m_284310_().m_60999_().m_60978_(5.0F).m_60918_(SoundType.f_56743_).m_60955_()));
	/** CHEST */
	public static final Block f_50087_ = register("chest", new ChestBlock(Properties.m_284310_().m_60978_(2.5F)));
	/** NETHERRACK */
	public static final Block f_50134_ = register("netherrack", new Block(Properties.m_284310_().m_60999_().m_60978_(0.4F)));
	/** VINE */
	public static final Block f_50191_ = register("vine", new VineBlock(Properties.m_284310_().replaceable().m_60910_().m_60978_(0.2F)));
	/** WATER: a still source of water; blocks can be placed into it, and nothing collides with it. */
	public static final Block f_49990_ = register("water", new Block(Properties.m_284310_().replaceable().m_60910_().m_60955_()) {
		@Override
		public FluidState m_5888_(BlockState state) {
			return Fluids.f_76193_.m_76068_(false);
		}
	});
	/** MAGMA_BLOCK */
	public static final Block f_50450_ = register("magma_block", new Block(Properties.m_284310_().m_60999_().m_60953_(state -> 3).m_60978_(0.5F)));

	private static Block register(String id, Block block) {
		((ForgeRegistry<Block>) ForgeRegistries.BLOCKS).register(new ResourceLocation(id), block);
		return block;
	}

	/** Loads the class, so that the blocks above are in the registry. */
	public static void bootstrap() {
	}
}
