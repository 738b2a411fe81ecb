// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ProjectileWeaponItem;

/** The kinds of item an enchantment goes on. */
public enum EnchantmentCategory {
	/** Ranged weapons (the stand-in has no bow class of its own). */
	BOW {
		@Override
		public boolean canEnchant(Item item) {
			return item instanceof ProjectileWeaponItem;
		}
	},
	/** Anything that takes damage. */
	BREAKABLE {
		@Override
		public boolean canEnchant(Item item) {
			return item.m_41462_() > 0;
		}
	};

	public abstract boolean canEnchant(Item item);
}
