// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * An attribute's base value and modifiers. Its value is (base + additions) * (1 + sum of base multipliers)
 * * each (1 + total multiplier), clamped to the attribute's range.
 */
public class AttributeInstance {
	private final Attribute attribute;
	private double baseValue;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
	private final Map<UUID, Boolean> permanent = new LinkedHashMap<>();

	public AttributeInstance(Attribute attribute, double baseValue) {
		this.attribute = attribute;
		this.baseValue = baseValue;
	}

	public double m_22115_() {
		return baseValue;
	}

	public void m_22100_(double value) {
		baseValue = value;
	}

	public AttributeModifier m_22111_(UUID id) {
		return modifiers.get(id);
	}

	public void m_22118_(AttributeModifier modifier) {
		if (modifiers.containsKey(modifier.m_22209_()))
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		modifiers.put(modifier.m_22209_(), modifier);
	}

	public void m_22125_(AttributeModifier modifier) {
		m_22118_(modifier);
		permanent.put(modifier.m_22209_(), true);
	}

	public void m_22120_(UUID id) {
		modifiers.remove(id);
		permanent.remove(id);
	}

	void copyFrom(AttributeInstance other) {
		baseValue = other.baseValue;
		modifiers.clear();
		modifiers.putAll(other.modifiers);
	}

	/**
	 * This is recomputed on every call; the game caches the value and reports each change through
	 * a dirty callback its attribute map uses, which this stub lacks.
	 */
	public double m_22135_() {
		double v = baseValue;
		for (AttributeModifier m : modifiers.values())
			if (m.m_22217_() == AttributeModifier.Operation.ADDITION)
				v += m.m_22218_();
		double result = v;
		for (AttributeModifier m : modifiers.values())
			if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE)
				result += v * m.m_22218_();
		for (AttributeModifier m : modifiers.values())
			if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL)
				result *= 1.0 + m.m_22218_();
		return attribute.m_6740_(result);
	}
}
