/*
 * Client-only Forge subscriber that, for every item tooltip, resolves the stack's item to its
 * registry key, looks that key's string form up in a fixed table, and appends the matching text as
 * one extra grey line; items not in the table get nothing added.
 */
package net.mcreator.brains.client;

import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Adds a one-line grey description tooltip to the brainium upgrade items,
 * looked up by the item's registry name.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class BrainiumUpgradeTooltips {

	/**
	 * Keys must be written in full namespace:path form because the lookup uses
	 * ResourceLocation.toString(); Map.ofEntries throws at class load if a key is repeated.
	 */
	private static final Map<String, String> DESCRIPTIONS = Map.ofEntries(
			Map.entry("brains:synaptic_booster",     "Stat upgrade: +16 targeting range"),
			Map.entry("brains:locomotor_chip",        "Stat upgrade: increased flight speed"),
			Map.entry("brains:bio_armor_plate",       "Stat upgrade: +8 max health"),
			Map.entry("brains:neural_spike",          "Stat upgrade: +3 attack damage"),
			Map.entry("brains:brainwave_cannon_chip", "Ability: fires a mini laser at the current target"),
			Map.entry("brains:neural_jammer_chip",    "Ability: shockwave one mob targeting owner — knockback, slow, scramble"),
			Map.entry("brains:thought_leech_chip",    "Ability: drains health from enemies targeting you; heals owner when full"),
			Map.entry("brains:psychic_scream_chip",   "Ability: sonic burst — slows mobs targeting owner for 10s"),
			Map.entry("brains:possession_chip",       "Ability: brainium mounts and controls attacked mobs"));

	@SubscribeEvent
	public static void onTooltip(ItemTooltipEvent event) {
		ResourceLocation key = ForgeRegistries.ITEMS.getKey(event.getItemStack().m_41720_());
		// An item with no registry key cannot match any entry, so the tooltip is left alone.
		if (key == null)
			return;
		String desc = DESCRIPTIONS.get(key.toString());
		// A missing entry leaves the tooltip unchanged; a stack of brains:neural_spike gains
		// exactly one line.
		if (desc != null)
			event.getToolTip().add(Component.m_237113_(desc).m_130940_(ChatFormatting.GRAY));
	}
}
