/*
 * Declares the mod's items in a Forge deferred register under the "brains" namespace. There are
 * eleven plain Item entries (crystal, matter, parts and chips), three custom classes
 * (flamethrower, brain controller, power gauntlet), two spawn eggs and a four-piece armour set.
 * BrainsModTabs and BrainsModDecorBlocks put these into the creative tab. Like the other
 * registers, each supplier runs only when the item registry fires.
 */
package net.mcreator.brains.init;

import net.mcreator.brains.item.PowerGauntletItem;
import net.mcreator.brains.item.controller.BrainControllerItem;
import net.mcreator.brains.item.gun.FlamethrowerItem;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BrainsModItems {
   public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "brains");
   /**
    * This item is also the creative tab's icon in BrainsModTabs.
    */
   public static final RegistryObject<Item> BRAINIUM_CRYSTAL = REGISTRY.register("brainium_crystal", () -> new Item(new Item.Properties()));
   public static final RegistryObject<Item> SYNAPTIC_BOOSTER = REGISTRY.register("synaptic_booster", () -> new Item(new Item.Properties()));
   public static final RegistryObject<Item> LOCOMOTOR_CHIP = REGISTRY.register("locomotor_chip", () -> new Item(new Item.Properties()));
   public static final RegistryObject<Item> BIO_ARMOR_PLATE = REGISTRY.register("bio_armor_plate", () -> new Item(new Item.Properties()));
   public static final RegistryObject<Item> NEURAL_SPIKE = REGISTRY.register("neural_spike", () -> new Item(new Item.Properties()));
   public static final RegistryObject<Item> BRAINWAVE_CANNON_CHIP = REGISTRY.register("brainwave_cannon_chip", () -> new Item(new Item.Properties()));
   public static final RegistryObject<Item> NEURAL_JAMMER_CHIP = REGISTRY.register("neural_jammer_chip", () -> new Item(new Item.Properties()));
   public static final RegistryObject<Item> THOUGHT_LEECH_CHIP = REGISTRY.register("thought_leech_chip", () -> new Item(new Item.Properties()));
   public static final RegistryObject<Item> PSYCHIC_SCREAM_CHIP = REGISTRY.register("psychic_scream_chip", () -> new Item(new Item.Properties()));
   public static final RegistryObject<Item> POSSESSION_CHIP = REGISTRY.register("possession_chip", () -> new Item(new Item.Properties()));
   public static final RegistryObject<Item> FLAMETHROWER = REGISTRY.register("flamethrower", () -> new FlamethrowerItem());
   /**
    * The RegistryObject is passed rather than the entity type itself, so the type is looked up
    * lazily and need not be registered before this item. The two ints are the egg's colours as
    * signed 32-bit values. For example, -26164 is 0xFFFF99CC and -10092442 is 0xFF660066.
    */
   public static final RegistryObject<Item> TRIPOD_BRAIN_SPAWN_EGG = REGISTRY.register("tripod_brain_spawn_egg",
         () -> new ForgeSpawnEggItem(BrainsModEntities.TRIPOD_BRAIN, -26164, -10092442, new Item.Properties()));
   /**
    * Shares the first colour with the tripod egg. Its second colour, -6710887, is 0xFF999999, so
    * only that second colour tells the two eggs apart.
    */
   public static final RegistryObject<Item> SAUCER_BRAIN_SPAWN_EGG = REGISTRY.register("saucer_brain_spawn_egg",
         () -> new ForgeSpawnEggItem(BrainsModEntities.SAUCER_BRAIN, -26164, -6710887, new Item.Properties()));
   /**
    * All four pieces use the vanilla leather material, so their protection and durability are
    * leather armour's. Only the slot type and registry name separate them.
    */
   public static final RegistryObject<Item> CONTAMINATION_WALKER_HELMET = REGISTRY.register("contamination_walker_helmet",
         () -> new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.HELMET, new Item.Properties()));
   public static final RegistryObject<Item> CONTAMINATION_WALKER_CHESTPLATE = REGISTRY.register("contamination_walker_chestplate",
         () -> new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
   public static final RegistryObject<Item> CONTAMINATION_WALKER_LEGGINGS = REGISTRY.register("contamination_walker_leggings",
         () -> new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.LEGGINGS, new Item.Properties()));
   public static final RegistryObject<Item> CONTAMINATION_WALKER_BOOTS = REGISTRY.register("contamination_walker_boots",
         () -> new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.BOOTS, new Item.Properties()));
   public static final RegistryObject<Item> BRAIN_MATTER = REGISTRY.register("brain_matter", () -> new Item(new Item.Properties()));
   public static final RegistryObject<Item> BRAIN_CONTROLLER = REGISTRY.register("brain_controller", () -> new BrainControllerItem());
   public static final RegistryObject<Item> POWER_GAUNTLET = REGISTRY.register("power_gauntlet", () -> new PowerGauntletItem());
}
