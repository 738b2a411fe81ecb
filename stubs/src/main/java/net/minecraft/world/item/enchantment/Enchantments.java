// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public class Enchantments {
	/** INFINITY_ARROWS */
	public static final Enchantment f_44952_ = new Enchantment(new ResourceLocation("infinity"), EnchantmentCategory.BOW);
	/** POWER_ARROWS */
	public static final Enchantment f_44988_ = new Enchantment(new ResourceLocation("power"), EnchantmentCategory.BOW);
	/** FLAMING_ARROWS */
	public static final Enchantment f_44990_ = new Enchantment(new ResourceLocation("flame"), EnchantmentCategory.BOW);
}
