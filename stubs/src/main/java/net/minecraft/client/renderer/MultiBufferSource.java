// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.renderer;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

/** Hands out a vertex consumer per render type. */
public interface MultiBufferSource {
	/** getBuffer */
	VertexConsumer m_6299_(RenderType type);

	/** Keeps one collecting buffer per render type, in the order the types were first asked for. */
	class BufferSource implements MultiBufferSource {
		private final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();

		@Override
		public VertexConsumer m_6299_(RenderType type) {
			return buffers.computeIfAbsent(type, t -> new BufferBuilder());
		}

		/** The render types drawn into, in first-use order. */
		public List<RenderType> renderTypes() {
			return List.copyOf(buffers.keySet());
		}

		/** The vertices drawn with a render type (none if it was never used). */
		public List<BufferBuilder.Vertex> vertices(RenderType type) {
			BufferBuilder b = buffers.get(type);
			return b == null ? Collections.emptyList() : b.vertices();
		}

		public int vertexCount() {
			return buffers.values().stream().mapToInt(b -> b.vertices().size()).sum();
		}
	}
}
