// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/** A named block-state property with a fixed, ordered set of values. */
public abstract class Property<T extends Comparable<T>> {
	private final String name;
	private final Class<T> valueClass;
	private final List<T> values;

	protected Property(String name, Class<T> valueClass, List<T> values) {
		if (values.isEmpty())
			throw new IllegalArgumentException("Property " + name + " has no values");
		this.name = name;
		this.valueClass = valueClass;
		this.values = List.copyOf(values);
	}

	public String getName() {
		return name;
	}

	public Class<T> getValueClass() {
		return valueClass;
	}

	/** The values in their declared order; the first is the one a new state definition starts with. */
	public List<T> getPossibleValues() {
		return values;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{name=" + name + ", values=" + values + "}";
	}
}
