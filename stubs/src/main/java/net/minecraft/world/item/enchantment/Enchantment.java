// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

/** An enchantment; stacks carry it by id in their "Enchantments" list. */
public class Enchantment {
	/** category: the kinds of item it goes on */
	public final EnchantmentCategory f_44672_;
	private final ResourceLocation id;

	public Enchantment(ResourceLocation id, EnchantmentCategory category) {
		this.id = id;
		this.f_44672_ = category;
	}

	public ResourceLocation getId() {
		return id;
	}

	@Override
	public String toString() {
		return id.toString();
	}
}
