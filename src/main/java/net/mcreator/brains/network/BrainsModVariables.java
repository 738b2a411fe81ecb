/*
 * Holds the mod's shared state in two forms. WorldVariables is SavedData kept per server level and
 * stored as NBT. PlayerVariables is a capability attached to each player, whose one flag the
 * server pushes to that player's client with PlayerVariablesSyncMessage. The two init listeners on
 * the mod bus register the message and the capability type. PlayerVariablesProvider attaches the
 * capability from the Forge bus.
 */
package net.mcreator.brains.network;

import java.util.function.Supplier;

import net.mcreator.brains.BrainsMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "brains", bus = Mod.EventBusSubscriber.Bus.MOD)
public class BrainsModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// This registers encode, decode and the handler for the sync message. It must run on both
		// client and server so each side can send and receive the message.
		BrainsMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::encode, PlayerVariablesSyncMessage::decode, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * The fields are public and mutable. After changing any of them, call syncData so the level
	 * saves the change.
	 */
	public static class WorldVariables extends SavedData {
		public static final String DATA_NAME = "brains_worldvars";
		public boolean spread = false;
		public String masterUUID = "";
		public double masterX = 0;
		public double masterY = 0;
		public double masterZ = 0;
		public double masterOriginX = 0;
		public double masterOriginY = 0;
		public double masterOriginZ = 0;
		public double BlockInfectionCount = 0;

		/**
		 * A key missing from the tag reads back as false, an empty string or 0.0, so a tag without
		 * some key still loads, with defaults.
		 */
		public static WorldVariables load(CompoundTag nbt) {
			WorldVariables data = new WorldVariables();
			data.spread = nbt.m_128471_("spread");
			data.masterUUID = nbt.m_128461_("masterUUID");
			data.masterX = nbt.m_128459_("masterX");
			data.masterY = nbt.m_128459_("masterY");
			data.masterZ = nbt.m_128459_("masterZ");
			data.masterOriginX = nbt.m_128459_("masterOriginX");
			data.masterOriginY = nbt.m_128459_("masterOriginY");
			data.masterOriginZ = nbt.m_128459_("masterOriginZ");
			data.BlockInfectionCount = nbt.m_128459_("BlockInfectionCount");
			return data;
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128379_("spread", spread);
			nbt.m_128359_("masterUUID", masterUUID);
			nbt.m_128347_("masterX", masterX);
			nbt.m_128347_("masterY", masterY);
			nbt.m_128347_("masterZ", masterZ);
			nbt.m_128347_("masterOriginX", masterOriginX);
			nbt.m_128347_("masterOriginY", masterOriginY);
			nbt.m_128347_("masterOriginZ", masterOriginZ);
			nbt.m_128347_("BlockInfectionCount", BlockInfectionCount);
			return nbt;
		}

		// Nothing reads these on the client, so a change only needs saving
		public void syncData(LevelAccessor world) {
			// Marking the data dirty makes the level's data storage write it out on its next save.
			this.m_77762_();
		}

		/**
		 * One shared fallback for every accessor that is not a ServerLevel. It is never loaded or
		 * saved, so client-side writes stay local and begin at the defaults.
		 */
		static WorldVariables clientSide = new WorldVariables();

		public static WorldVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level) {
				// This loads the DATA_NAME entry from the level's own data storage, or creates a
				// new instance if there is none. Later calls for the same level get that same
				// object, and each ServerLevel keeps a separate copy.
				return level.m_8895_().m_164861_(e -> WorldVariables.load(e), WorldVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	/**
	 * The capability is resolved through its token. It becomes usable once the
	 * RegisterCapabilitiesEvent handler above has registered PlayerVariables.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber(modid = "brains")
	public static class PlayerVariablesProvider implements ICapabilityProvider {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only players get the provider. Any other entity has no PlayerVariables.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("brains", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * Each provider owns one PlayerVariables, and the LazyOptional always hands back that
		 * object. The provider implements only ICapabilityProvider, so the flag is not written
		 * into the player's saved data.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// The side argument is ignored. Any other capability gets an empty optional.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	public static class PlayerVariables {
		public boolean playerTargetted = false;

		public void syncPlayerVariables(Entity entity) {
			// Only a ServerPlayer is sent the packet, so calling this with a client-side player
			// does nothing.
			if (entity instanceof ServerPlayer serverPlayer)
				BrainsMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void encode(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			// A single boolean is the whole wire format, and decode reads exactly that one value
			// back.
			buffer.writeBoolean(message.data.playerTargetted);
		}

		public static PlayerVariablesSyncMessage decode(FriendlyByteBuf buffer) {
			PlayerVariables data = new PlayerVariables();
			data.playerTargetted = buffer.readBoolean();
			return new PlayerVariablesSyncMessage(data);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// This runs on the client thread. If the local player has no capability, the value
				// goes into a throwaway PlayerVariables and is lost.
				PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
				variables.playerTargetted = message.data.playerTargetted;
			});
			context.setPacketHandled(true);
		}
	}
}
