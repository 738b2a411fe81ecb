// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

/** A block's shape: boxes in block-local coordinates (0..1 for a full cube). */
public final class VoxelShape {
	private final List<AABB> boxes;

	VoxelShape(List<AABB> boxes) {
		this.boxes = List.copyOf(boxes);
	}

	public boolean isEmpty() {
		return boxes.isEmpty();
	}

	/** toAabbs: the boxes of the shape. */
	public List<AABB> toAabbs() {
		return boxes;
	}

	/** The smallest box around every box of the shape; the shape must not be empty. */
	public AABB bounds() {
		if (boxes.isEmpty())
			throw new UnsupportedOperationException("No bounds for empty shape.");
		double x1 = 1, y1 = 1, z1 = 1, x2 = 0, y2 = 0, z2 = 0;
		for (AABB b : boxes) {
			x1 = Math.min(x1, b.f_82288_);
			y1 = Math.min(y1, b.f_82289_);
			z1 = Math.min(z1, b.f_82290_);
			x2 = Math.max(x2, b.f_82291_);
			y2 = Math.max(y2, b.f_82292_);
			z2 = Math.max(z2, b.f_82293_);
		}
		return new AABB(x1, y1, z1, x2, y2, z2);
	}

	/** True when the boxes cover the whole face of the cube on the given side (checked on a 16x16 grid). */
	public boolean coversFace(Direction side) {
		Direction.Axis axis = side.m_122434_();
		boolean positive = side.m_122429_() + side.m_122430_() + side.m_122431_() > 0;
		for (int i = 0; i < 16; i++)
			for (int j = 0; j < 16; j++) {
				double u = (i + 0.5) / 16, v = (j + 0.5) / 16;
				boolean covered = false;
				for (AABB b : boxes) {
					double min = axis == Direction.Axis.X ? b.f_82288_ : axis == Direction.Axis.Y ? b.f_82289_ : b.f_82290_;
					double max = axis == Direction.Axis.X ? b.f_82291_ : axis == Direction.Axis.Y ? b.f_82292_ : b.f_82293_;
					if (positive ? max < 1 : min > 0)
						continue;
					double[] lo = axis == Direction.Axis.X ? new double[] { b.f_82289_, b.f_82290_ } : axis == Direction.Axis.Y ? new double[] { b.f_82288_, b.f_82290_ } : new double[] { b.f_82288_, b.f_82289_ };
					double[] hi = axis == Direction.Axis.X ? new double[] { b.f_82292_, b.f_82293_ } : axis == Direction.Axis.Y ? new double[] { b.f_82291_, b.f_82293_ } : new double[] { b.f_82291_, b.f_82292_ };
					if (u >= lo[0] && u <= hi[0] && v >= lo[1] && v <= hi[1]) {
						covered = true;
						break;
					}
				}
				if (!covered)
					return false;
			}
		return true;
	}

	@Override
	public String toString() {
		return "VoxelShape" + boxes;
	}
}
