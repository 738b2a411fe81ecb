// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

/** A baked model part: boxes, a pose that animation changes, and named children drawn relative to it. */
public final class ModelPart {
	/** x, y, z: pivot in 1/16 block */
	public float f_104200_, f_104201_, f_104202_;
	/** xRot, yRot, zRot: radians */
	public float f_104203_, f_104204_, f_104205_;
	/** visible */
	public boolean f_104207_ = true;
	private final List<Cube> cubes;
	private final Map<String, ModelPart> children;
	private PartPose initialPose = PartPose.ZERO;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
		this.cubes = cubes;
		this.children = children;
	}

	/** Sets the pose the part starts in and returns to on resetPose. */
	public void setInitialPose(PartPose pose) {
		initialPose = pose;
		loadPose(pose);
	}

	private void loadPose(PartPose pose) {
		f_104200_ = pose.x;
		f_104201_ = pose.y;
		f_104202_ = pose.z;
		f_104203_ = pose.xRot;
		f_104204_ = pose.yRot;
		f_104205_ = pose.zRot;
	}

	/** Takes the pivot and rotation of another part. */
	public void copyFrom(ModelPart other) {
		f_104200_ = other.f_104200_;
		f_104201_ = other.f_104201_;
		f_104202_ = other.f_104202_;
		f_104203_ = other.f_104203_;
		f_104204_ = other.f_104204_;
		f_104205_ = other.f_104205_;
	}

	/** resetPose */
	public void m_233569_() {
		loadPose(initialPose);
	}

	/** getChild */
	public ModelPart m_171324_(String name) {
		ModelPart child = children.get(name);
		if (child == null)
			throw new NoSuchElementException("Can't find part " + name);
		return child;
	}

	/** translateAndRotate: moves the pose stack to the pivot and turns it Z, then Y, then X */
	public void m_104299_(PoseStack poseStack) {
		poseStack.m_252880_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
		if (f_104203_ != 0 || f_104204_ != 0 || f_104205_ != 0)
			poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
	}

	/** render, in white */
	public void m_104301_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay) {
		m_104306_(poseStack, consumer, light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
	}

	/** render: this part's boxes and its children's, when visible */
	public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
		if (!f_104207_ || (cubes.isEmpty() && children.isEmpty()))
			return;
		poseStack.m_85836_();
		m_104299_(poseStack);
		PoseStack.Pose pose = poseStack.m_85850_();
		for (Cube cube : cubes)
			cube.emit(pose.m_252922_(), pose.m_252943_(), consumer, light, overlay, red, green, blue, alpha);
		for (ModelPart child : children.values())
			child.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
		poseStack.m_85849_();
	}

	/** A box baked into six textured faces. */
	public static final class Cube {
		private record Face(Vector3f[] corners, float[] us, float[] vs, Vector3f normal) {
		}

		private final Face[] faces;

		/** Box unwrapping: the two lids on top, then the right side, front, left side and back in a row below. */
		public Cube(int texU, int texV, float x, float y, float z, float width, float height, float depth, float grow, boolean mirror,
				int texWidth, int texHeight) {
			float x0 = x - grow, y0 = y - grow, z0 = z - grow;
			float x1 = x + width + grow, y1 = y + height + grow, z1 = z + depth + grow;
			if (mirror) {
				float t = x0;
				x0 = x1;
				x1 = t;
			}
			float sx = mirror ? -1 : 1;
			float u0 = texU, u1 = texU + depth, u2 = u1 + width, u3 = u2 + width, u4 = u2 + depth, u5 = u4 + width;
			float v0 = texV, v1 = texV + depth, v2 = v1 + height;
			Vector3f a = new Vector3f(x0, y0, z0), b = new Vector3f(x1, y0, z0), c = new Vector3f(x1, y1, z0), d = new Vector3f(x0, y1, z0);
			Vector3f e = new Vector3f(x0, y0, z1), f = new Vector3f(x1, y0, z1), g = new Vector3f(x1, y1, z1), h = new Vector3f(x0, y1, z1);
			faces = new Face[] {
					face(new Vector3f[] { e, f, b, a }, u1, v0, u2, v1, new Vector3f(0, -1, 0), texWidth, texHeight, mirror),
					face(new Vector3f[] { d, c, g, h }, u2, v0, u3, v1, new Vector3f(0, 1, 0), texWidth, texHeight, mirror),
					face(new Vector3f[] { a, b, c, d }, u1, v1, u2, v2, new Vector3f(0, 0, -1), texWidth, texHeight, mirror),
					face(new Vector3f[] { e, a, d, h }, u0, v1, u1, v2, new Vector3f(-sx, 0, 0), texWidth, texHeight, mirror),
					face(new Vector3f[] { b, f, g, c }, u2, v1, u4, v2, new Vector3f(sx, 0, 0), texWidth, texHeight, mirror),
					face(new Vector3f[] { f, e, h, g }, u4, v1, u5, v2, new Vector3f(0, 0, 1), texWidth, texHeight, mirror) };
		}

		private static Face face(Vector3f[] corners, float uFrom, float vFrom, float uTo, float vTo, Vector3f normal, int texWidth, int texHeight,
				boolean mirror) {
			if (mirror) {
				float t = uFrom;
				uFrom = uTo;
				uTo = t;
			}
			float[] us = { uFrom / texWidth, uTo / texWidth, uTo / texWidth, uFrom / texWidth };
			float[] vs = { vFrom / texHeight, vFrom / texHeight, vTo / texHeight, vTo / texHeight };
			return new Face(corners, us, vs, normal);
		}

		void emit(Matrix4f pose, Matrix3f normalMatrix, VertexConsumer consumer, int light, int overlay, float red, float green, float blue,
				float alpha) {
			for (Face face : faces) {
				Vector3f n = normalMatrix.transform(new Vector3f(face.normal()));
				if (n.lengthSquared() > 0)
					n.normalize();
				for (int i = 0; i < 4; i++) {
					Vector3f p = face.corners()[i];
					Vector4f t = pose.transform(new Vector4f(p.x() / 16.0F, p.y() / 16.0F, p.z() / 16.0F, 1.0F));
					consumer.vertex(t.x(), t.y(), t.z(), red, green, blue, alpha, face.us()[i], face.vs()[i], overlay, light, n.x(), n.y(), n.z());
				}
			}
		}
	}
}
