/*
 * Registers the single "brains" creative tab. It sets a translated title, uses the brainium
 * crystal as its icon, and lists eight items through the display-items callback.
 */
package net.mcreator.brains.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

// BrainsModDecorBlocks.addToCreativeTab adds the spawn eggs, the decor blocks, the flamethrower and the chips
public class BrainsModTabs {
   /**
    * The register targets the creative tab registry key rather than a ForgeRegistries entry.
    */
   public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "brains");
   public static final RegistryObject<CreativeModeTab> BRAINS = REGISTRY.register("brains",
         () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.brains.brains")).m_257737_(() -> new ItemStack(BrainsModItems.BRAINIUM_CRYSTAL.get())).m_257501_((parameters, tabData) -> {
            // Items show up in the tab in the order they are added here. Only these eight are
            // added in this callback.
            tabData.m_246326_(BrainsModItems.BRAINIUM_CRYSTAL.get());
            tabData.m_246326_(BrainsModItems.BRAIN_MATTER.get());
            tabData.m_246326_(BrainsModItems.CONTAMINATION_WALKER_HELMET.get());
            tabData.m_246326_(BrainsModItems.CONTAMINATION_WALKER_CHESTPLATE.get());
            tabData.m_246326_(BrainsModItems.CONTAMINATION_WALKER_LEGGINGS.get());
            tabData.m_246326_(BrainsModItems.CONTAMINATION_WALKER_BOOTS.get());
            tabData.m_246326_(BrainsModItems.BRAIN_CONTROLLER.get());
            tabData.m_246326_(BrainsModItems.POWER_GAUNTLET.get());
         }).m_257652_());
}
