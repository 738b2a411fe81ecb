// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

/** The properties of an owner and every state they make, one per combination of values. */
public class StateDefinition<O, S extends StateHolder<O, S>> {
	private final O owner;
	private final List<Property<?>> properties;
	private final List<S> states;

	private StateDefinition(O owner, List<Property<?>> properties, Factory<O, S> factory) {
		this.owner = owner;
		// Properties keep the order in which they were added; Minecraft sorts them by name.
		this.properties = List.copyOf(properties);
		List<Map<Property<?>, Comparable<?>>> combinations = new ArrayList<>();
		combinations.add(new LinkedHashMap<>());
		for (Property<?> property : properties) {
			List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<Property<?>, Comparable<?>> partial : combinations)
				for (Comparable<?> value : property.getPossibleValues()) {
					Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>(partial);
					values.put(property, value);
					next.add(values);
				}
			combinations = next;
		}
		Map<Map<Property<?>, Comparable<?>>, S> byValues = new HashMap<>();
		List<S> all = new ArrayList<>();
		for (Map<Property<?>, Comparable<?>> values : combinations) {
			S state = factory.create(owner, values);
			byValues.put(new HashMap<>(values), state);
			all.add(state);
		}
		for (S state : all)
			state.setNeighbours(byValues);
		this.states = Collections.unmodifiableList(all);
	}

	/** any: the first state, every property at its first value. */
	public S m_61090_() {
		return states.get(0);
	}

	public List<S> getPossibleStates() {
		return states;
	}

	@FunctionalInterface
	public interface Factory<O, S> {
		S create(O owner, Map<Property<?>, Comparable<?>> values);
	}

	public static class Builder<O, S extends StateHolder<O, S>> {
		private final O owner;
		private final List<Property<?>> properties = new ArrayList<>();

		public Builder(O owner) {
			this.owner = owner;
		}

		/** add */
		public Builder<O, S> m_61104_(Property<?>... added) {
			for (Property<?> property : Arrays.asList(added)) {
				// This stub rejects only duplicate names; Minecraft's builder also rejects an
				// invalid name or a property with fewer than two values.
				for (Property<?> present : properties)
					if (present.getName().equals(property.getName()))
						throw new IllegalArgumentException(owner + " has duplicate property " + property.getName());
				properties.add(property);
			}
			return this;
		}

		public StateDefinition<O, S> create(Factory<O, S> factory) {
			return new StateDefinition<>(owner, properties, factory);
		}
	}
}
