// Stand-in for Forge 47 (Minecraft 1.20.1) that keeps only what the brains mod calls.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
	/**
	 * What the client does when the server opens a menu for a player: set by the client side of this process
	 * (single player); null while no client runs, and then the menu is only open on the server.
	 */
	public static volatile MenuOpener clientMenuOpener;

	public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
		return new PlayMessages.SpawnEntity(entity);
	}

	/** Opens the provider's menu for the player; the client's copy gets the block position as its extra data. */
	public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
		openScreen(player, provider, buf -> buf.writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_()));
	}

	/**
	 * Opens the provider's menu for the player: closes the menu open before, makes the new one (it becomes the
	 * player's containerMenu), writes the extra data, and has the client open the same menu type from that data.
	 */
	public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
		int containerId = (player.f_36096_ == null ? 0 : player.f_36096_.containerId) % 100 + 1;
		player.m_6915_();
		AbstractContainerMenu menu = provider.m_7208_(containerId, player.m_150109_(), player);
		if (menu == null)
			return;
		ByteBuf bytes = Unpooled.buffer();
		FriendlyByteBuf data = new FriendlyByteBuf(bytes);
		extraDataWriter.accept(data);
		if (bytes.readableBytes() > 32600)
			throw new IllegalArgumentException("Invalid PacketBuffer for openGui, found " + bytes.readableBytes() + " bytes");
		player.f_36096_ = menu;
		MenuOpener opener = clientMenuOpener;
		if (opener != null)
			opener.open(player, menu.getType(), containerId, provider.m_5446_(), data);
	}

	/** The client side of opening a menu. */
	@FunctionalInterface
	public interface MenuOpener {
		/**
		 * The server opened a menu of the type for the player; the client makes its copy with
		 * type.create(containerId, clientPlayerInventory, data) and shows it under the title.
		 */
		void open(ServerPlayer player, MenuType<?> type, int containerId, Component title, FriendlyByteBuf data);
	}
}
