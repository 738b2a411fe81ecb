// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

/** A block position. */
public class BlockPos extends Vec3i {
	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public static BlockPos m_274561_(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	/** Every position in the box between two corners, both included. */
	public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
		// Builds every position up front as a new BlockPos, unlike Minecraft, whose iterable
		// yields one reused mutable position that callers must copy.
		List<BlockPos> all = new ArrayList<>();
		for (int x = Math.min(a.m_123341_(), b.m_123341_()); x <= Math.max(a.m_123341_(), b.m_123341_()); x++)
			for (int y = Math.min(a.m_123342_(), b.m_123342_()); y <= Math.max(a.m_123342_(), b.m_123342_()); y++)
				for (int z = Math.min(a.m_123343_(), b.m_123343_()); z <= Math.max(a.m_123343_(), b.m_123343_()); z++)
					all.add(new BlockPos(x, y, z));
		return all;
	}

	@Override
	public BlockPos m_7918_(int dx, int dy, int dz) {
		return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
	}

	@Override
	public BlockPos m_6630_(int n) {
		return m_7918_(0, n, 0);
	}

	@Override
	public BlockPos m_7494_() {
		return m_6630_(1);
	}

	@Override
	public BlockPos m_7495_() {
		return m_6630_(-1);
	}

	@Override
	public BlockPos m_121945_(Direction d) {
		return m_7918_(d.m_122429_(), d.m_122430_(), d.m_122431_());
	}
}
