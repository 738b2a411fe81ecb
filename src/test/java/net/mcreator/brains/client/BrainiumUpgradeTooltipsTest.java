/*
 * Builds each upgrade item's tooltip for the client's local player with the normal flag and
 * compares a summary of it. lastLine packs the line count and the last line's text into one
 * string, such as "2:Stat upgrade: +8 max health". One assertion therefore checks both that the
 * tooltip has exactly two lines and what the description says. Brain matter is the control case:
 * its tooltip has a single line.
 */
package net.mcreator.brains.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.init.BrainsModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.Test;

/** The client's tooltip of each brainium upgrade item ends with its description line. */
class BrainiumUpgradeTooltipsTest {
	/**
	 * Uses the client's local player, so the test adds one before the first call; an empty list
	 * would make get(size - 1) throw.
	 */
	private static String lastLine(Item item) {
		List<Component> lines = new ItemStack(item).m_41651_(Minecraft.m_91087_().f_91074_, TooltipFlag.NORMAL);
		return lines.size() + ":" + lines.get(lines.size() - 1).getString();
	}

	@Test
	void eachUpgradeItemTooltipDescribesIt() {
		TestWorld w = new TestWorld();
		// Creating the player first gives the client a local player to pass into every tooltip
		// lookup below.
		w.player("Reader", 0.5, 0.5);
		assertEquals("2:Stat upgrade: +16 targeting range", lastLine(BrainsModItems.SYNAPTIC_BOOSTER.get()));
		assertEquals("2:Stat upgrade: increased flight speed", lastLine(BrainsModItems.LOCOMOTOR_CHIP.get()));
		assertEquals("2:Stat upgrade: +8 max health", lastLine(BrainsModItems.BIO_ARMOR_PLATE.get()));
		assertEquals("2:Stat upgrade: +3 attack damage", lastLine(BrainsModItems.NEURAL_SPIKE.get()));
		assertEquals("2:Ability: fires a mini laser at the current target", lastLine(BrainsModItems.BRAINWAVE_CANNON_CHIP.get()));
		assertEquals("2:Ability: shockwave one mob targeting owner — knockback, slow, scramble", lastLine(BrainsModItems.NEURAL_JAMMER_CHIP.get()));
		assertEquals("2:Ability: drains health from enemies targeting you; heals owner when full", lastLine(BrainsModItems.THOUGHT_LEECH_CHIP.get()));
		assertEquals("2:Ability: sonic burst — slows mobs targeting owner for 10s", lastLine(BrainsModItems.PSYCHIC_SCREAM_CHIP.get()));
		assertEquals("2:Ability: brainium mounts and controls attacked mobs", lastLine(BrainsModItems.POSSESSION_CHIP.get()));
		assertEquals(1, new ItemStack(BrainsModItems.BRAIN_MATTER.get()).m_41651_(Minecraft.m_91087_().f_91074_, TooltipFlag.NORMAL).size());
	}
}
