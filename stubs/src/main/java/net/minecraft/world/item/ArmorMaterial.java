// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.item;

/** What a set of armor is made of. */
public interface ArmorMaterial {
	/** getName: used in the armor texture paths */
	String m_6082_();

	/** The durability of its armor piece of the type. */
	int getDurabilityForType(ArmorItem.Type type);
}
