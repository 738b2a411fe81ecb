// Stand-in for Forge 47 (Minecraft 1.20.1) that keeps only what the brains mod calls.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
	/** Leaves, which the MOTION_BLOCKING_NO_LEAVES heightmap skips. */
	public static final TagKey<Block> LEAVES = create(new ResourceLocation("leaves"));

	private BlockTags() {
	}

	/** Forge: a block tag by id. */
	public static TagKey<Block> create(ResourceLocation name) {
		return TagKey.create("blocks", name);
	}
}
