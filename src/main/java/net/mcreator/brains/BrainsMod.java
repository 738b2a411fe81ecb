/*
 * Sets up the mod when the loader constructs it. The constructor attaches every deferred registry
 * to the mod event bus, registers the common config, and adds packet types to the "brains" network
 * channel. That channel only connects to a peer that reports the same protocol string "1".
 * addNetworkMessage gives each packet type the next number from a static counter. The order of its
 * calls therefore fixes each packet's ID, and client and server must register in the same order.
 */
package net.mcreator.brains;

import net.mcreator.brains.entity.infection.InfectionSyncPacket;
import net.mcreator.brains.init.BrainsModBlockEntities;
import net.mcreator.brains.init.BrainsModBlocks;
import net.mcreator.brains.init.BrainsModCustomParticleTypes;
import net.mcreator.brains.init.BrainsModCustomSounds;
import net.mcreator.brains.init.BrainsModDecorBlocks;
import net.mcreator.brains.init.BrainsModEntities;
import net.mcreator.brains.init.BrainsModFeatures;
import net.mcreator.brains.init.BrainsModItems;
import net.mcreator.brains.init.BrainsModMenus;
import net.mcreator.brains.init.BrainsModMobEffects;
import net.mcreator.brains.init.BrainsModParticleTypes;
import net.mcreator.brains.init.BrainsModTabs;
import net.mcreator.brains.item.googun.BrainsModPacketHandler;
import net.mcreator.brains.network.RenamePetPacket;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

@Mod("brains")
public class BrainsMod {
	public static final String MODID = "brains";

	public BrainsMod() {
		// Deferred registries only add their entries to the game if they are attached to this bus
		// while the mod is being constructed, so every register call belongs here.
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		BrainsModBlocks.REGISTRY.register(bus);
		BrainsModDecorBlocks.REGISTRY.register(bus);
		BrainsModDecorBlocks.ITEM_REGISTRY.register(bus);
		BrainsModBlockEntities.REGISTRY.register(bus);
		BrainsModItems.REGISTRY.register(bus);
		BrainsModCustomSounds.REGISTRY.register(bus);
		BrainsModEntities.REGISTRY.register(bus);
		BrainsModTabs.REGISTRY.register(bus);
		BrainsModMobEffects.REGISTRY.register(bus);
		BrainsModCustomParticleTypes.REGISTRY.register(bus);
		BrainsModParticleTypes.REGISTRY.register(bus);
		BrainsModMenus.REGISTRY.register(bus);
		BrainsModFeatures.REGISTRY.register(bus);
		// The COMMON config spec is registered here, so its values exist on both client and
		// server.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BrainsConfig.SPEC);
		// IDs follow call order. RenamePetPacket gets 0 and InfectionSyncPacket gets 1. Moving or
		// inserting a call shifts every later ID, and both sides must make the same change.
		addNetworkMessage(RenamePetPacket.class, RenamePetPacket::encode, RenamePetPacket::decode, RenamePetPacket::handle);
		addNetworkMessage(InfectionSyncPacket.class, InfectionSyncPacket::encode, InfectionSyncPacket::decode, InfectionSyncPacket::handle);
		BrainsModPacketHandler.init();
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The channel is named brains:brains. Both version predicates accept a remote peer only if its
	 * version equals "1", so client and server builds with a different string refuse each other.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Holds the next free packet ID. It is only ever incremented, so each registered type gets a
	 * distinct ID.
	 */
	private static int messageID = 0;

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
