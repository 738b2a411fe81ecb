// Stand-in for Forge 47 (Minecraft 1.20.1) that keeps only what the brains mod calls.
package net.minecraftforge.common.extensions;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.network.IContainerFactory;

/** Forge's additions to MenuType: menu types whose client copy is made from data the server sends. */
public interface IForgeMenuType<T> {
	/** A menu type whose client menus the factory makes from the opening data. */
	static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> factory) {
		return new MenuType<>(factory);
	}

	/** The client's menu of this type, from the server's extra data. */
	T create(int containerId, Inventory inventory, @Nullable FriendlyByteBuf extraData);
}
