// Stand-in for Mojang's Blaze3D library (as in Minecraft 1.20.1) that keeps only what the brains mod calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A vertex consumer that keeps every finished vertex, in order, instead of sending them to a GPU. */
public class BufferBuilder implements VertexConsumer {
	/** One finished vertex: position, colour (0..255), texture coordinates, overlay, light and normal. */
	public record Vertex(float x, float y, float z, int red, int green, int blue, int alpha, float u, float v, int overlay, int light,
			float normalX, float normalY, float normalZ) {
	}

	private final List<Vertex> vertices = new ArrayList<>();
	private boolean building;
	private float x, y, z, u, v, nx, ny, nz;
	private int red, green, blue, alpha, overlay, light;

	@Override
	public VertexConsumer vertex(double x, double y, double z) {
		if (building)
			throw new IllegalStateException("Not filled all elements of the vertex: endVertex was not called");
		building = true;
		this.x = (float) x;
		this.y = (float) y;
		this.z = (float) z;
		red = green = blue = alpha = 255;
		u = v = nx = ny = nz = 0;
		overlay = light = 0;
		return this;
	}

	private void checkBuilding() {
		if (!building)
			throw new IllegalStateException("Vertex element given before the vertex position");
	}

	@Override
	public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
		checkBuilding();
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
		return this;
	}

	@Override
	public VertexConsumer uv(float u, float v) {
		checkBuilding();
		this.u = u;
		this.v = v;
		return this;
	}

	@Override
	public VertexConsumer overlayCoords(int overlay) {
		checkBuilding();
		this.overlay = overlay;
		return this;
	}

	@Override
	public VertexConsumer uv2(int light) {
		checkBuilding();
		this.light = light;
		return this;
	}

	@Override
	public VertexConsumer normal(float x, float y, float z) {
		checkBuilding();
		nx = x;
		ny = y;
		nz = z;
		return this;
	}

	@Override
	public void m_5752_() {
		checkBuilding();
		building = false;
		vertices.add(new Vertex(x, y, z, red, green, blue, alpha, u, v, overlay, light, nx, ny, nz));
	}

	/** The finished vertices, in the order they were ended. */
	public List<Vertex> vertices() {
		return Collections.unmodifiableList(vertices);
	}
}
