/*
 * Registers the menu type for the brainium upgrade screen. On the client, the factory rebuilds the
 * menu from the buffer sent when the menu opens and finds the brain entity by id in the opening
 * player's level.
 */
package net.mcreator.brains.init;

import net.mcreator.brains.entity.TameableBrainiumEntity;
import net.mcreator.brains.inventory.BrainiumUpgradeMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class BrainsModMenus {
   public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.f_256798_, "brains");
   public static final RegistryObject<MenuType<BrainiumUpgradeMenu>> BRAINIUM_UPGRADE = REGISTRY.register("brainium_upgrade",
         () -> IForgeMenuType.create((windowId, playerInv, data) -> {
            // The opening packet carries the id of the brain entity being upgraded
            int entityId = data.m_130242_();
            // The entity is looked up in the player's own level, and if it is missing or is not a
            // TameableBrainiumEntity, the factory returns null instead of a menu.
            Level level = playerInv.f_35978_.m_9236_();
            Entity entity = level.m_6815_(entityId);
            if (entity instanceof TameableBrainiumEntity brain) {
               return new BrainiumUpgradeMenu(windowId, playerInv, brain);
            }
            return null;
         }));
}
