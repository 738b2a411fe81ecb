/*
 * Deferred registers for seven decor blocks, each paired with a plain BlockItem, plus a mod-bus
 * listener that fills the Brains creative tab. The block entries are declared first. blockItem
 * then builds one item entry per block from that block's id, so each block and its item share a
 * name. When tab contents are built, the listener supplies these items along with spawn eggs, a
 * flamethrower and chips from BrainsModItems, and it ignores every other tab.
 */
package net.mcreator.brains.init;

import net.mcreator.brains.block.BlisterChestBlock;
import net.mcreator.brains.block.FleshMembraneBlock;
import net.mcreator.brains.block.GanglionCapBlock;
import net.mcreator.brains.block.InfectedVentBlock;
import net.mcreator.brains.block.MeteoriteBlock;
import net.mcreator.brains.block.NeuralStalkBlock;
import net.mcreator.brains.block.SynapseNodeBlock;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "brains", bus = Mod.EventBusSubscriber.Bus.MOD)
public class BrainsModDecorBlocks {
   /**
    * Both registers use the "brains" namespace. Entries become real objects only when Forge fires
    * the registry events, so get() must not be called on these RegistryObject fields before then.
    */
   public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "brains");
   public static final DeferredRegister<Item> ITEM_REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "brains");
   public static final RegistryObject<Block> INFECTED_VENT = REGISTRY.register("infected_vent", InfectedVentBlock::new);
   public static final RegistryObject<Block> SYNAPSE_NODE = REGISTRY.register("synapse_node", SynapseNodeBlock::new);
   public static final RegistryObject<Block> BLISTER_CHEST = REGISTRY.register("blister_chest", BlisterChestBlock::new);
   public static final RegistryObject<Block> METEORITE = REGISTRY.register("meteorite", MeteoriteBlock::new);
   public static final RegistryObject<Block> FLESH_MEMBRANE = REGISTRY.register("flesh_membrane", FleshMembraneBlock::new);
   public static final RegistryObject<Block> NEURAL_STALK = REGISTRY.register("neural_stalk", NeuralStalkBlock::new);
   public static final RegistryObject<Block> GANGLION_CAP = REGISTRY.register("ganglion_cap", GanglionCapBlock::new);
   /**
    * These item fields must stay below the block fields. Static fields initialize top to bottom,
    * and blockItem reads the block's id, so a block field that is still null here would make class
    * loading fail.
    */
   public static final RegistryObject<Item> INFECTED_VENT_ITEM = blockItem(INFECTED_VENT);
   public static final RegistryObject<Item> SYNAPSE_NODE_ITEM = blockItem(SYNAPSE_NODE);
   public static final RegistryObject<Item> BLISTER_CHEST_ITEM = blockItem(BLISTER_CHEST);
   public static final RegistryObject<Item> METEORITE_ITEM = blockItem(METEORITE);
   public static final RegistryObject<Item> FLESH_MEMBRANE_ITEM = blockItem(FLESH_MEMBRANE);
   public static final RegistryObject<Item> NEURAL_STALK_ITEM = blockItem(NEURAL_STALK);
   public static final RegistryObject<Item> GANGLION_CAP_ITEM = blockItem(GANGLION_CAP);

   /**
    * Registers the item under a name taken from the block's id through m_135815_.
    */
   private static RegistryObject<Item> blockItem(RegistryObject<Block> block) {
      // The supplier delays block.get() until the item register runs, after the blocks exist. Each
      // item gets default properties.
      return ITEM_REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
   }

   @SubscribeEvent
   public static void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
      // The listener runs once for every tab being built. This check keeps these entries out of
      // all tabs except Brains.
      if (event.getTab() != BrainsModTabs.BRAINS.get()) {
         return;
      }

      // Entries go in one per call in this sequence, mixing items from BrainsModItems with the
      // decor block items defined above.
      event.m_246326_(BrainsModItems.TRIPOD_BRAIN_SPAWN_EGG.get());
      event.m_246326_(INFECTED_VENT_ITEM.get());
      event.m_246326_(SYNAPSE_NODE_ITEM.get());
      event.m_246326_(BLISTER_CHEST_ITEM.get());
      event.m_246326_(METEORITE_ITEM.get());
      event.m_246326_(FLESH_MEMBRANE_ITEM.get());
      event.m_246326_(NEURAL_STALK_ITEM.get());
      event.m_246326_(GANGLION_CAP_ITEM.get());
      event.m_246326_(BrainsModItems.SAUCER_BRAIN_SPAWN_EGG.get());
      event.m_246326_(BrainsModItems.FLAMETHROWER.get());
      event.m_246326_(BrainsModItems.SYNAPTIC_BOOSTER.get());
      event.m_246326_(BrainsModItems.LOCOMOTOR_CHIP.get());
      event.m_246326_(BrainsModItems.BIO_ARMOR_PLATE.get());
      event.m_246326_(BrainsModItems.NEURAL_SPIKE.get());
      event.m_246326_(BrainsModItems.BRAINWAVE_CANNON_CHIP.get());
      event.m_246326_(BrainsModItems.NEURAL_JAMMER_CHIP.get());
      event.m_246326_(BrainsModItems.THOUGHT_LEECH_CHIP.get());
      event.m_246326_(BrainsModItems.PSYCHIC_SCREAM_CHIP.get());
      event.m_246326_(BrainsModItems.POSSESSION_CHIP.get());
   }
}
