/*
 * Client setup on the mod event bus. It registers BrainiumUpgradeScreen as the screen opened for
 * the BRAINIUM_UPGRADE menu and hands block color registration to BrainBlockColorHandler.
 */
package net.mcreator.brains.client;

import net.mcreator.brains.client.screen.BrainiumUpgradeScreen;
import net.mcreator.brains.init.BrainsModMenus;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "brains", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class BrainsModClientSetup {

	@SubscribeEvent
	public static void onClientSetup(FMLClientSetupEvent event) {
		// enqueueWork defers the registration so it runs on the main thread after parallel setup.
		// Each menu opening then gets a new screen.
		event.enqueueWork(() -> MenuScreens.m_96206_(BrainsModMenus.BRAINIUM_UPGRADE.get(), (menu, inventory, title) -> {
			return new BrainiumUpgradeScreen(menu, inventory, title);
		}));
	}

	@SubscribeEvent
	public static void onRegisterBlockColors(RegisterColorHandlersEvent.Block event) {
		BrainBlockColorHandler.register(event);
	}
}
