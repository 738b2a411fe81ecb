// Stand-in for Mojang's Blaze3D library (as in Minecraft 1.20.1) that keeps only what the brains mod calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** A stack of transforms: a position matrix with the matching normal matrix. */
public class PoseStack {
	private final Deque<Pose> poses = new ArrayDeque<>();

	public PoseStack() {
		poses.push(new Pose(new Matrix4f(), new Matrix3f()));
	}

	/** translate (doubles) */
	public void m_85837_(double x, double y, double z) {
		m_252880_((float) x, (float) y, (float) z);
	}

	/** translate (floats) */
	public void m_252880_(float x, float y, float z) {
		poses.peek().pose.translate(x, y, z);
	}

	/** scale: the normal matrix takes the inverse scale, so normals stay perpendicular to the surfaces. */
	public void m_85841_(float x, float y, float z) {
		Pose top = poses.peek();
		top.pose.scale(x, y, z);
		if (x == y && y == z) {
			if (x < 0)
				top.normal.scale(-1);
		} else if (x != 0 && y != 0 && z != 0) {
			top.normal.scale(1 / x, 1 / y, 1 / z);
		}
	}

	/** mulPose */
	public void m_252781_(Quaternionf rotation) {
		Pose top = poses.peek();
		top.pose.rotate(rotation);
		top.normal.rotate(rotation);
	}

	/** pushPose */
	public void m_85836_() {
		Pose top = poses.peek();
		poses.push(new Pose(new Matrix4f(top.pose), new Matrix3f(top.normal)));
	}

	/** popPose */
	public void m_85849_() {
		if (poses.size() == 1)
			throw new IllegalStateException("PoseStack underflow: popPose without pushPose");
		poses.pop();
	}

	/** last: the top entry */
	public Pose m_85850_() {
		return poses.peek();
	}

	public static final class Pose {
		final Matrix4f pose;
		final Matrix3f normal;

		Pose(Matrix4f pose, Matrix3f normal) {
			this.pose = pose;
			this.normal = normal;
		}

		/** pose: the position matrix */
		public Matrix4f m_252922_() {
			return pose;
		}

		/** normal: the normal matrix */
		public Matrix3f m_252943_() {
			return normal;
		}
	}
}
