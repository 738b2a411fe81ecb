// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.item;

/** Armor that can be dyed (leather). */
public class DyeableArmorItem extends ArmorItem implements DyeableLeatherItem {
	public DyeableArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
		super(material, type, properties);
	}
}
