// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.item;

public enum ArmorMaterials implements ArmorMaterial {
	LEATHER("leather", 5), GOLD("gold", 7);

	private final String name;
	private final int durabilityMultiplier;

	ArmorMaterials(String name, int durabilityMultiplier) {
		this.name = name;
		this.durabilityMultiplier = durabilityMultiplier;
	}

	@Override
	public String m_6082_() {
		return name;
	}

	@Override
	public int getDurabilityForType(ArmorItem.Type type) {
		return type.baseDurability() * durabilityMultiplier;
	}
}
