// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuConstructor;

/** Something a player opens a menu on: it makes the menu and names its screen. */
public interface MenuProvider extends MenuConstructor {
	/** getDisplayName: the title of the menu's screen */
	Component m_5446_();
}
