// Stand-in for Mojang's Blaze3D library (as in Minecraft 1.20.1) that keeps only what the brains mod calls.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

/**
 * Takes vertices one element at a time: a position starts a vertex, colour, texture, overlay, light and normal fill
 * it, endVertex finishes it.
 */
public interface VertexConsumer {
	/** Starts a vertex at a position already in view space. */
	VertexConsumer vertex(double x, double y, double z);

	/** color (0..255) */
	VertexConsumer m_6122_(int red, int green, int blue, int alpha);

	/** Texture coordinates, 0..1 over the texture. */
	VertexConsumer uv(float u, float v);

	/** Packed overlay coordinates (see OverlayTexture). */
	VertexConsumer overlayCoords(int overlay);

	/** Packed light (block light in the low 16 bits, sky light in the high 16 bits). */
	VertexConsumer uv2(int light);

	VertexConsumer normal(float x, float y, float z);

	/** endVertex */
	void m_5752_();

	/** vertex: the position transformed by a matrix */
	default VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
		Vector4f p = matrix.transform(new Vector4f(x, y, z, 1.0F));
		return vertex(p.x(), p.y(), p.z());
	}

	/** color (0..1) */
	default VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
		return m_6122_((int) (red * 255.0F), (int) (green * 255.0F), (int) (blue * 255.0F), (int) (alpha * 255.0F));
	}

	/** normal: transformed by a normal matrix and made unit length */
	default VertexConsumer m_252939_(Matrix3f matrix, float x, float y, float z) {
		Vector3f n = matrix.transform(new Vector3f(x, y, z));
		if (n.lengthSquared() > 0)
			n.normalize();
		return normal(n.x(), n.y(), n.z());
	}

	/** A whole vertex at once. */
	default void vertex(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v, int overlay, int light,
			float normalX, float normalY, float normalZ) {
		vertex(x, y, z);
		m_85950_(red, green, blue, alpha);
		uv(u, v);
		overlayCoords(overlay);
		uv2(light);
		normal(normalX, normalY, normalZ);
		m_5752_();
	}
}
