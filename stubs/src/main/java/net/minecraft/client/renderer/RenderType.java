// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.renderer;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

/** How drawn vertices are to be shown: a named render state and the texture it binds, if any. Equal by name and texture. */
public final class RenderType {
	private final String name;
	@Nullable
	private final ResourceLocation texture;

	private RenderType(String name, @Nullable ResourceLocation texture) {
		this.name = name;
		this.texture = texture;
	}

	/** armorCutoutNoCull */
	public static RenderType m_110431_(ResourceLocation texture) {
		return new RenderType("armor_cutout_no_cull", texture);
	}

	/** entitySolid */
	public static RenderType m_110446_(ResourceLocation texture) {
		return new RenderType("entity_solid", texture);
	}

	public static RenderType entityCutoutNoCull(ResourceLocation texture) {
		return new RenderType("entity_cutout_no_cull", texture);
	}

	/** entityTranslucentCull */
	public static RenderType m_110470_(ResourceLocation texture) {
		return new RenderType("entity_translucent_cull", texture);
	}

	/** entityTranslucent */
	public static RenderType m_110473_(ResourceLocation texture) {
		return new RenderType("entity_translucent", texture);
	}

	/** armorEntityGlint */
	public static RenderType m_110484_() {
		return new RenderType("armor_entity_glint", null);
	}

	/** eyes: drawn full bright */
	public static RenderType m_110488_(ResourceLocation texture) {
		return new RenderType("eyes", texture);
	}

	/** lightning: untextured, additive */
	public static RenderType m_110502_() {
		return new RenderType("lightning", null);
	}

	/** lines */
	public static RenderType m_110504_() {
		return new RenderType("lines", null);
	}

	/** A particle sheet, with the texture of the particle's sprite if it has one. */
	public static RenderType particle(String sheet, @Nullable ResourceLocation texture) {
		return new RenderType(sheet, texture);
	}

	public String name() {
		return name;
	}

	/** The bound texture, or null for an untextured type. */
	@Nullable
	public ResourceLocation texture() {
		return texture;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof RenderType t && t.name.equals(name) && Objects.equals(t.texture, texture);
	}

	@Override
	public int hashCode() {
		return 31 * name.hashCode() + Objects.hashCode(texture);
	}

	@Override
	public String toString() {
		return texture == null ? name : name + "[" + texture + "]";
	}
}
