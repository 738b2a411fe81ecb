// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
	/** FISHES */
	public static final TagKey<Item> f_13156_ = TagKey.create("items", new ResourceLocation("fishes"));

	private ItemTags() {
	}
}
