// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DataFiles;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A loot table read from data/&lt;namespace&gt;/loot_tables/&lt;path&gt;.json on the classpath (a missing table is
 * empty). Each pool rolls its "rolls" times (a number, or {"min", "max"} uniform, or {"n", "p"} binomial) and
 * each roll picks one of its entries by "weight": an "minecraft:item" (with "minecraft:set_count"), a
 * "minecraft:tag" of items, another "minecraft:loot_table", or "minecraft:empty". Pools and entries honour a
 * "minecraft:random_chance" condition; other conditions and functions are not checked.
 */
public final class LootTable {
	private static final Map<ResourceLocation, LootTable> CACHE = new ConcurrentHashMap<>();
	private static final LootTable EMPTY = new LootTable(null, List.of());

	private final ResourceLocation id;
	private final List<Object> pools;

	private LootTable(ResourceLocation id, List<Object> pools) {
		this.id = id;
		this.pools = pools;
	}

	/** The table with that id; the empty table when there is no such file. */
	public static LootTable get(ResourceLocation id) {
		return CACHE.computeIfAbsent(id, key -> {
			Object file = DataFiles.read("data/" + key.m_135827_() + "/loot_tables/" + key.m_135815_() + ".json");
			if (!(file instanceof Map<?, ?> table))
				return EMPTY;
			return new LootTable(key, table.get("pools") instanceof List<?> pools ? List.copyOf(pools) : List.of());
		});
	}

	/** The stacks one roll of the table gives. */
	private List<ItemStack> getRandomItems(RandomSource random) {
		List<ItemStack> out = new ArrayList<>();
		for (Object pool : pools)
			rollPool((Map<?, ?>) pool, random, out);
		return out;
	}

	/** Puts a roll of the table into random empty slots of the container; stacks beyond its empty slots are lost. */
	public void fill(Container container, RandomSource random) {
		List<Integer> emptySlots = new ArrayList<>();
		for (int i = 0; i < container.m_6643_(); i++)
			if (container.m_8020_(i).m_41619_())
				emptySlots.add(i);
		for (int i = emptySlots.size() - 1; i > 0; i--)
			Collections.swap(emptySlots, i, random.m_188503_(i + 1));
		int next = 0;
		for (ItemStack stack : getRandomItems(random)) {
			if (next >= emptySlots.size())
				break;
			container.m_6836_(emptySlots.get(next++), stack);
		}
	}

	private static void rollPool(Map<?, ?> pool, RandomSource random, List<ItemStack> out) {
		if (!conditionsPass(pool.get("conditions"), random))
			return;
		List<?> entries = pool.get("entries") instanceof List<?> l ? l : List.of();
		int rolls = number(pool.get("rolls"), random, 1);
		for (int r = 0; r < rolls; r++) {
			List<Map<?, ?>> usable = new ArrayList<>();
			int totalWeight = 0;
			for (Object e : entries) {
				Map<?, ?> entry = (Map<?, ?>) e;
				if (conditionsPass(entry.get("conditions"), random)) {
					usable.add(entry);
					totalWeight += weight(entry);
				}
			}
			if (totalWeight <= 0)
				continue;
			int pick = random.m_188503_(totalWeight);
			for (Map<?, ?> entry : usable) {
				pick -= weight(entry);
				if (pick < 0) {
					createEntry(entry, random, out);
					break;
				}
			}
		}
	}

	private static int weight(Map<?, ?> entry) {
		return entry.get("weight") instanceof Double w ? w.intValue() : 1;
	}

	private static void createEntry(Map<?, ?> entry, RandomSource random, List<ItemStack> out) {
		String type = new ResourceLocation(String.valueOf(entry.get("type"))).toString();
		switch (type) {
			case "minecraft:item" -> {
				Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation((String) entry.get("name")));
				if (item != null)
					addStack(item, entry, random, out);
			}
			case "minecraft:tag" -> {
				TagKey<Item> tag = TagKey.create("items", new ResourceLocation((String) entry.get("name")));
				List<ResourceLocation> ids = new ArrayList<>(tag.members());
				if (Boolean.TRUE.equals(entry.get("expand"))) {
					if (!ids.isEmpty())
						addStack(ForgeRegistries.ITEMS.getValue(ids.get(random.m_188503_(ids.size()))), entry, random, out);
				} else {
					for (ResourceLocation id : ids)
						addStack(ForgeRegistries.ITEMS.getValue(id), entry, random, out);
				}
			}
			case "minecraft:loot_table" -> out.addAll(get(new ResourceLocation((String) entry.get("name"))).getRandomItems(random));
			default -> {
			}
		}
	}

	private static void addStack(Item item, Map<?, ?> entry, RandomSource random, List<ItemStack> out) {
		if (item == null)
			return;
		int count = 1;
		if (entry.get("functions") instanceof List<?> functions)
			for (Object f : functions) {
				Map<?, ?> function = (Map<?, ?>) f;
				if (new ResourceLocation(String.valueOf(function.get("function"))).toString().equals("minecraft:set_count") && conditionsPass(function.get("conditions"), random)) {
					int n = number(function.get("count"), random, 1);
					count = Boolean.TRUE.equals(function.get("add")) ? count + n : n;
				}
			}
		if (count > 0)
			out.add(new ItemStack(item, count));
	}

	private static boolean conditionsPass(Object conditions, RandomSource random) {
		if (!(conditions instanceof List<?> list))
			return true;
		for (Object c : list) {
			Map<?, ?> condition = (Map<?, ?>) c;
			if (new ResourceLocation(String.valueOf(condition.get("condition"))).toString().equals("minecraft:random_chance") && random.m_188501_() >= ((Double) condition.get("chance")).floatValue())
				return false;
		}
		return true;
	}

	/** A number provider: a plain number, a uniform {"min", "max"}, a binomial {"n", "p"} or a {"value"} constant. */
	private static int number(Object provider, RandomSource random, int fallback) {
		if (provider instanceof Double d)
			return (int) Math.floor(d);
		if (!(provider instanceof Map<?, ?> m))
			return fallback;
		if (m.get("value") instanceof Double v)
			return (int) Math.floor(v);
		if (m.get("n") instanceof Double n && m.get("p") instanceof Double p) {
			int hits = 0;
			for (int i = 0; i < n.intValue(); i++)
				if (random.m_188501_() < p)
					hits++;
			return hits;
		}
		int min = m.get("min") instanceof Double a ? (int) Math.floor(a) : 0;
		int max = m.get("max") instanceof Double b ? (int) Math.floor(b) : min;
		return max <= min ? min : min + random.m_188503_(max - min + 1);
	}

	@Override
	public String toString() {
		return "LootTable{" + id + "}";
	}
}
