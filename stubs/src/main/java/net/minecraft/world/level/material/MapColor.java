// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.material;

/** A colour a block shows on maps. */
public class MapColor {
	public static final MapColor NONE = new MapColor(0, 0);
	/** COLOR_PINK */
	public static final MapColor f_283765_ = new MapColor(20, 0xF27FA5);

	public final int id;
	/** RGB */
	public final int col;

	private MapColor(int id, int col) {
		this.id = id;
		this.col = col;
	}
}
