// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DataFiles;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A loot table read from data/&lt;namespace&gt;/loot_tables/&lt;path&gt;.json on the classpath (a missing table is
 * empty). Each pool rolls its "rolls" times (a number, or {"min", "max"} uniform) and each roll picks one of its
 * entries by "weight": an "minecraft:item" (with "minecraft:set_count") or "minecraft:empty". Conditions and
 * other functions are not checked.
 */
public final class LootTable {
	private static final Map<ResourceLocation, LootTable> CACHE = new ConcurrentHashMap<>();
	private static final LootTable EMPTY = new LootTable(List.of());

	private final List<Object> pools;

	private LootTable(List<Object> pools) {
		this.pools = pools;
	}

	/** The table with that id; the empty table when there is no such file. */
	public static LootTable get(ResourceLocation id) {
		return CACHE.computeIfAbsent(id, key -> {
			Object file = DataFiles.read("data/" + key.m_135827_() + "/loot_tables/" + key.m_135815_() + ".json");
			if (!(file instanceof Map<?, ?> table))
				return EMPTY;
			return new LootTable(table.get("pools") instanceof List<?> pools ? List.copyOf(pools) : List.of());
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
		List<?> entries = pool.get("entries") instanceof List<?> l ? l : List.of();
		int rolls = number(pool.get("rolls"), random);
		int totalWeight = 0;
		for (Object entry : entries)
			totalWeight += weight((Map<?, ?>) entry);
		for (int r = 0; r < rolls && totalWeight > 0; r++) {
			int pick = random.m_188503_(totalWeight);
			for (Object e : entries) {
				Map<?, ?> entry = (Map<?, ?>) e;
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

	/** An item entry gives its item, as many as its set_count says (else one); any other entry gives nothing. */
	private static void createEntry(Map<?, ?> entry, RandomSource random, List<ItemStack> out) {
		if (!new ResourceLocation(String.valueOf(entry.get("type"))).toString().equals("minecraft:item"))
			return;
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation((String) entry.get("name")));
		int count = 1;
		if (entry.get("functions") instanceof List<?> functions)
			for (Object f : functions) {
				Map<?, ?> function = (Map<?, ?>) f;
				if (new ResourceLocation(String.valueOf(function.get("function"))).toString().equals("minecraft:set_count"))
					count = number(function.get("count"), random);
			}
		if (item != null && count > 0)
			out.add(new ItemStack(item, count));
	}

	/** A number provider: a plain number or a uniform {"min", "max"}; one when there is none. */
	private static int number(Object provider, RandomSource random) {
		if (provider instanceof Double d)
			return (int) Math.floor(d);
		if (!(provider instanceof Map<?, ?> m))
			return 1;
		int min = m.get("min") instanceof Double a ? (int) Math.floor(a) : 0;
		int max = m.get("max") instanceof Double b ? (int) Math.floor(b) : min;
		return max <= min ? min : min + random.m_188503_(max - min + 1);
	}
}
