// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.Structure;

public interface StructureTags {
	/** VILLAGE */
	TagKey<Structure> f_215889_ = TagKey.create("worldgen/structure", new ResourceLocation("village"));
}
