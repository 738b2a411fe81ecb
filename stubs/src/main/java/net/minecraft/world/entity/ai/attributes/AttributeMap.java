// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

/** An entity's attribute instances, made from its type's supplier. */
public class AttributeMap {
	private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

	public AttributeMap(AttributeSupplier supplier) {
		supplier.values().forEach((a, v) -> instances.put(a, new AttributeInstance(a, v)));
	}

	public boolean m_22171_(Attribute attribute) {
		return instances.containsKey(attribute);
	}

	public AttributeInstance m_22146_(Attribute attribute) {
		return instances.get(attribute);
	}

	/** Takes the base values and modifiers of another entity's attributes, as a client's copy is sent them. */
	public void copyFrom(AttributeMap other) {
		// Unlike the game, an attribute this map lacks is added with base 0 rather than skipped.
		other.instances.forEach((a, i) -> instances.computeIfAbsent(a, k -> new AttributeInstance(k, 0)).copyFrom(i));
	}
}
