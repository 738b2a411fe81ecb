// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.core;

/** An integer position. */
public class Vec3i {
	private final int x, y, z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int m_123341_() {
		return x;
	}

	public int m_123342_() {
		return y;
	}

	public int m_123343_() {
		return z;
	}

	public Vec3i m_7918_(int dx, int dy, int dz) {
		return new Vec3i(x + dx, y + dy, z + dz);
	}

	public Vec3i m_6630_(int n) {
		return m_7918_(0, n, 0);
	}

	public Vec3i m_7494_() {
		return m_6630_(1);
	}

	public Vec3i m_7495_() {
		return m_6630_(-1);
	}

	public Vec3i m_121945_(Direction d) {
		return m_7918_(d.m_122429_(), d.m_122430_(), d.m_122431_());
	}

	public double m_123331_(Vec3i o) {
		double dx = x - o.x, dy = y - o.y, dz = z - o.z;
		return dx * dx + dy * dy + dz * dz;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Vec3i v && v.x == x && v.y == y && v.z == z;
	}

	@Override
	public int hashCode() {
		return (y + z * 31) * 31 + x;
	}

	@Override
	public String toString() {
		// Prints [x, y, z], unlike Minecraft, whose text names the class and x=, y=, z=.
		return "[" + x + ", " + y + ", " + z + "]";
	}
}
