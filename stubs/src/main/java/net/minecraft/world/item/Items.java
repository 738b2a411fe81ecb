// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/** The vanilla items the mod names, registered under minecraft: ids. */
public class Items {
	/** The item of an empty stack. */
	public static final Item AIR = new Item(new Item.Properties());
	/** IRON_SWORD */
	public static final Item f_42383_ = new Item(new Item.Properties().m_41503_(250));
	/** COAL */
	public static final Item f_42413_ = new Item(new Item.Properties());
	/** GOLD_INGOT */
	public static final Item f_42417_ = new Item(new Item.Properties());
	/** WOODEN_SWORD */
	public static final Item f_42420_ = new Item(new Item.Properties().m_41503_(59));
	/** GOLDEN_HELMET */
	public static final Item f_42476_ = new ArmorItem(ArmorMaterials.GOLD, ArmorItem.Type.HELMET, new Item.Properties());
	/** COOKED_PORKCHOP */
	public static final Item f_42486_ = new Item(new Item.Properties().food(new FoodProperties(8)));
	/** BONE */
	public static final Item f_42500_ = new Item(new Item.Properties());
	/** COD (one of the minecraft:fishes tag) */
	public static final Item f_42526_ = new Item(new Item.Properties().food(new FoodProperties(2)));
	/** COOKED_BEEF */
	public static final Item f_42580_ = new Item(new Item.Properties().food(new FoodProperties(8)));
	/** COOKED_CHICKEN */
	public static final Item f_42582_ = new Item(new Item.Properties().food(new FoodProperties(6)));
	/** FIRE_CHARGE */
	public static final Item f_42613_ = new Item(new Item.Properties());
	/** EMERALD */
	public static final Item f_42616_ = new Item(new Item.Properties());
	/** COOKED_MUTTON */
	public static final Item f_42659_ = new Item(new Item.Properties().food(new FoodProperties(6)));

	/** Registers the items above in ForgeRegistries.ITEMS (done once, as that registry is made). */
	public static void bootstrap() {
		register("air", AIR);
		register("iron_sword", f_42383_);
		register("coal", f_42413_);
		register("gold_ingot", f_42417_);
		register("wooden_sword", f_42420_);
		register("golden_helmet", f_42476_);
		register("cooked_porkchop", f_42486_);
		register("bone", f_42500_);
		register("cod", f_42526_);
		register("cooked_beef", f_42580_);
		register("cooked_chicken", f_42582_);
		register("fire_charge", f_42613_);
		register("emerald", f_42616_);
		register("cooked_mutton", f_42659_);
	}

	private static void register(String id, Item item) {
		((ForgeRegistry<Item>) ForgeRegistries.ITEMS).register(new ResourceLocation(id), item);
	}
}
