/*
 * Spreads infection by two routes. Both need the INFECTED_CROPS_WATER config flag and run only on
 * the server. An edible item entity that joins a level within five blocks of a brainblock-tagged
 * block gets a boolean NBT marker and a lore line, and any non-ally that finishes using a marked
 * stack is passed to InfectionManager. Separately, a living entity standing in water within six
 * blocks of a brainblock is infected, unless it is an ally, already infected, a creative or
 * spectator player, or a player wearing all four walker suit pieces; nearBrain is the block scan
 * both routes share.
 */
package net.mcreator.brains.entity.infection;

import net.mcreator.brains.BrainsConfig;
import net.mcreator.brains.entity.IBrainAlly;
import net.mcreator.brains.init.BrainsModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Infection through tainted food and through water near brainblocks. Food that
 * appears near a brainblock becomes tainted and infects whoever eats it; standing
 * in water near a brainblock infects too, unless a full contamination walker suit
 * is worn.
 */
@Mod.EventBusSubscriber
public final class TaintEvents {

	/**
	 * NBT boolean key that isTainted reads and taint writes, so both depend on this exact name.
	 */
	public static final String TAINT_TAG = "brains_tainted";

	/**
	 * Matches by the brains:brainblock block tag, so any block added to that tag counts for
	 * nearBrain.
	 */
	private static final TagKey<Block> BRAINBLOCK_TAG = BlockTags.create(new ResourceLocation("brains:brainblock"));

	// Edible items within this many blocks of a brainblock get tainted the moment they appear.
	private static final int PROBE_RADIUS = 5;

	private TaintEvents() {
	}

	/** Edible items that appear near a brainblock become tainted. */
	@SubscribeEvent
	public static void onItemJoin(EntityJoinLevelEvent event) {
		if (!BrainsConfig.INFECTED_CROPS_WATER.get() || event.getLevel().m_5776_())
			return;
		if (!(event.getEntity() instanceof ItemEntity itemEntity))
			return;
		ItemStack stack = itemEntity.m_32055_();
		// The join event also fires when a saved item entity is loaded again, so the isTainted
		// check is what keeps a second lore line from being added on each reload.
		if (!stack.m_41614_() || isTainted(stack))
			return;
		if (!(event.getLevel() instanceof ServerLevel serverLevel))
			return;
		// The scan comes after the cheap checks because radius 5 can probe 11 × 11 columns of 7
		// heights, up to 847 positions.
		if (!nearBrain(serverLevel, itemEntity.m_20183_(), PROBE_RADIUS))
			return;
		taint(stack);
	}

	/**
	 * hasTag is tested first because an untagged stack has no compound to read; untagged or
	 * unmarked stacks both give false.
	 */
	public static boolean isTainted(ItemStack stack) {
		return stack.m_41782_() && stack.m_41783_().m_128471_(TAINT_TAG);
	}

	/** Marks a stack tainted and adds a "Tainted" lore line to it. */
	public static void taint(ItemStack stack) {
		// getOrCreateTag gives a bare stack a tag, but getCompound and getList return new empty
		// containers when the key is absent, which is why Lore and display are put back at the
		// end; without those puts a first lore line would be lost.
		CompoundTag tag = stack.m_41784_();
		tag.m_128379_(TAINT_TAG, true);
		CompoundTag display = tag.m_128469_("display");
		ListTag lore = display.m_128437_("Lore", 8);
		// Lore entries are stored as JSON text, so the styled component is serialized to a string
		// before it goes into the list.
		lore.add(StringTag.m_129297_(Component.Serializer
				.m_130703_(Component.m_237113_("Tainted").m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC))));
		display.m_128365_("Lore", lore);
		tag.m_128365_("display", display);
	}

	@SubscribeEvent
	public static void onEat(LivingEntityUseItemEvent.Finish event) {
		if (!BrainsConfig.INFECTED_CROPS_WATER.get() || event.getEntity().m_9236_().m_5776_())
			return;
		ItemStack stack = event.getItem();
		if (!isTainted(stack))
			return;
		LivingEntity eater = event.getEntity();
		if (eater instanceof IBrainAlly)
			return;
		// Non-player eaters skip this gate; for players the decision goes to InfectionPolicy with
		// the creative and spectator flags.
		if (eater instanceof Player player && !InfectionPolicy.canInfectPlayer(player.m_7500_(), player.m_5833_()))
			return;
		// An already infected eater is not infected again, but a player still gets the message and
		// sound below.
		if (!InfectionManager.isInfected(eater))
			InfectionManager.infect(eater);
		if (eater instanceof ServerPlayer sp) {
			sp.m_213846_(Component.m_237113_("That tasted wrong.")
					.m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
			sp.m_9236_().m_5594_(null, sp.m_20183_(), SoundEvents.f_12388_, SoundSource.PLAYERS, 0.8f, 0.6f);
		}
	}

	/** Standing in water near a brainblock infects. */
	@SubscribeEvent
	public static void onLivingTick(LivingEvent.LivingTickEvent event) {
		if (!BrainsConfig.INFECTED_CROPS_WATER.get())
			return;
		LivingEntity entity = event.getEntity();
		Level level = entity.m_9236_();
		// Testing tickCount modulo 40 checks each entity every 2 seconds, staggered by its own age
		// rather than all at once.
		if (level.m_5776_() || entity.f_19797_ % 40 != 0 || !entity.m_20069_())
			return;
		if (entity instanceof IBrainAlly || InfectionManager.isInfected(entity))
			return;
		// Unlike onEat, this route tests creative and spectator here directly instead of asking
		// InfectionPolicy.
		if (entity instanceof Player player && (player.m_7500_() || player.m_5833_()))
			return;
		if (!(level instanceof ServerLevel serverLevel))
			return;
		// Radius 6, one more than PROBE_RADIUS, so the water zone reaches a block past the food
		// zone: 13 × 13 columns × 7 heights, up to 1183 positions.
		if (!nearBrain(serverLevel, entity.m_20183_(), 6))
			return;
		if (entity instanceof Player player && wearsWalkerSuit(player))
			return; // the suit turns it away
		InfectionManager.infect(entity);
		serverLevel.m_8767_(ParticleTypes.f_123753_, entity.m_20185_(), entity.m_20186_() + 0.5, entity.m_20189_(), 8, 0.4, 0.3, 0.4, 0.02);
		if (entity instanceof ServerPlayer sp)
			sp.m_213846_(Component.m_237113_("The water here is alive.")
					.m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
	}

	/**
	 * Armor indices 3 down to 0 are matched to helmet, chestplate, leggings and boots; a single
	 * missing piece means no protection.
	 */
	private static boolean wearsWalkerSuit(Player p) {
		return p.m_150109_().m_36052_(3).m_150930_(BrainsModItems.CONTAMINATION_WALKER_HELMET.get())
				&& p.m_150109_().m_36052_(2).m_150930_(BrainsModItems.CONTAMINATION_WALKER_CHESTPLATE.get())
				&& p.m_150109_().m_36052_(1).m_150930_(BrainsModItems.CONTAMINATION_WALKER_LEGGINGS.get())
				&& p.m_150109_().m_36052_(0).m_150930_(BrainsModItems.CONTAMINATION_WALKER_BOOTS.get());
	}

	/**
	 * Searches outward in square rings so the nearest columns are tried first and the first hit
	 * returns. Ring r covers 8r columns (ring 0 just the center), each probed from 3 below to 3
	 * above the center, and positions in unloaded chunks are skipped rather than read.
	 */
	public static boolean nearBrain(ServerLevel level, BlockPos center, int radius) {
		for (int ring = 0; ring <= radius; ring++) {
			for (int dx = -ring; dx <= ring; dx++) {
				for (int dz = -ring; dz <= ring; dz++) {
					if (Math.max(Math.abs(dx), Math.abs(dz)) != ring)
						continue; // shell of the ring only — inner space was already checked
					for (int dy = -3; dy <= 3; dy++) {
						BlockPos p = center.m_7918_(dx, dy, dz);
						if (level.m_46805_(p) && level.m_8055_(p).m_204336_(BRAINBLOCK_TAG))
							return true;
					}
				}
			}
		}
		return false;
	}
}
