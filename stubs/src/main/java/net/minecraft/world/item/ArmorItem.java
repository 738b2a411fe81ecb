// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

/** A piece of armor: worn in the equipment slot of its type. */
public class ArmorItem extends Item {
	private final ArmorMaterial material;
	private final ArmorItem.Type type;

	public ArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
		super(properties.defaultDurability(material.getDurabilityForType(type)));
		this.material = material;
		this.type = type;
	}

	/** getMaterial */
	public ArmorMaterial m_40401_() {
		return material;
	}

	/** getEquipmentSlot */
	public EquipmentSlot m_40402_() {
		return type.getSlot();
	}

	/** The armor pieces, each with its slot and its durability before the material's multiplier. */
	public enum Type {
		HELMET(EquipmentSlot.HEAD, 11), CHESTPLATE(EquipmentSlot.CHEST, 16), LEGGINGS(EquipmentSlot.LEGS, 15), BOOTS(EquipmentSlot.FEET, 13);

		private final EquipmentSlot slot;
		private final int baseDurability;

		Type(EquipmentSlot slot, int baseDurability) {
			this.slot = slot;
			this.baseDurability = baseDurability;
		}

		public EquipmentSlot getSlot() {
			return slot;
		}

		int baseDurability() {
			return baseDurability;
		}
	}
}
