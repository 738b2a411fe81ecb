// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.nbt;

/** An NBT value. Type ids: 8 string, 9 list, 10 compound. */
public interface Tag {
	byte m_7060_();

	Tag m_6426_();
}
