// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;

/** The player's own inventory menu; the stand-in keeps only its texture locations. */
public class InventoryMenu {
	/** BLOCK_ATLAS */
	public static final ResourceLocation f_39692_ = new ResourceLocation("textures/atlas/blocks.png");
	/** EMPTY_ARMOR_SLOT_HELMET: the sprite of an empty helmet slot */
	public static final ResourceLocation f_39693_ = new ResourceLocation("item/empty_armor_slot_helmet");
}
