/*
 * Checks two infection routes in a fresh TestWorld. Food item entities dropped near a brain block
 * come out tainted and infect the player who eats them. Players wading in a waterlogged membrane
 * above brain growth become infected unless they wear all four contamination walker pieces or
 * INFECTED_CROPS_WATER is off. Each test places blocks and entities first, then advances ticks so
 * the server-side handlers run before TaintEvents or InfectionManager is queried.
 */
package net.mcreator.brains.entity.infection;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.brains.BrainsConfig;
import net.mcreator.brains.TestWorld;
import net.mcreator.brains.block.FleshMembraneBlock;
import net.mcreator.brains.init.BrainsModBlocks;
import net.mcreator.brains.init.BrainsModDecorBlocks;
import net.mcreator.brains.init.BrainsModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** Food dropped by brain growth is tainted and infects its eater; water beside brain growth infects. */
class TaintEventsTest {
	/**
	 * Returns the very stack it wraps, so the caller can test that instance for taint. The tests
	 * check taint with no tick in between, so tainting must happen as the item entity is added to
	 * the level.
	 */
	private static ItemStack drop(TestWorld w, double x, double z, ItemStack stack) {
		w.level.m_7967_(new ItemEntity(w.level, x, 1, z, stack));
		return stack;
	}

	/** A player standing in a water-logged membrane at x, with a brain block under its feet. */
	private static ServerPlayer wader(TestWorld w, String name, int x) {
		// The brain block sits directly under the wading spot, one column per player, so each
		// player has brain growth of their own.
		w.level.m_7731_(new BlockPos(x, 0, 0), BrainsModBlocks.BRAIN_BLOCK.get().m_49966_(), 3);
		w.level.m_7731_(new BlockPos(x, 1, 1), Blocks.f_50069_.m_49966_(), 3);
		// The membrane's WATERLOGGED state is what puts water at the player's position; without it
		// there is no water beside the brain block.
		w.level.m_7731_(new BlockPos(x, 1, 0), BrainsModDecorBlocks.FLESH_MEMBRANE.get().m_49966_().m_61124_(FleshMembraneBlock.WATERLOGGED, true), 3);
		// The player is centred in the column at z 0.5, inside the membrane block at z 0.
		return w.player(name, x + 0.5, 0.5);
	}

	@Test
	void foodDroppedNearBrainGrowthIsTaintedAndEatingItInfects() {
		TestWorld w = new TestWorld();
		w.level.m_7731_(new BlockPos(2, 0, 2), BrainsModBlocks.BRAIN_BLOCK.get().m_49966_(), 3);
		ServerPlayer eater = w.player("Eater", -10.5, -10.5);
		ItemStack beef = drop(w, 4.5, 4.5, new ItemStack(Items.f_42580_));
		assertTrue(TaintEvents.isTainted(beef));
		assertFalse(TaintEvents.isTainted(drop(w, 4.5, 4.5, new ItemStack(Items.f_42500_))), "a bone is no food");
		// This far drop lands where the eater stands, 12 blocks out on each axis from the brain
		// block at (2, 0, 2), and must stay untainted.
		assertFalse(TaintEvents.isTainted(drop(w, -10.5, -10.5, new ItemStack(Items.f_42580_))), "far from the brain");

		eater.m_21008_(InteractionHand.MAIN_HAND, beef);
		// Eating takes several ticks, so the 40 ticks that follow leave room for the use to finish
		// and empty the held stack.
		eater.m_6672_(InteractionHand.MAIN_HAND);
		w.tick(40);
		assertTrue(beef.m_41619_(), "eaten");
		assertTrue(InfectionManager.isInfected(eater));
	}

	@Test
	void waterBesideBrainGrowthInfectsUnlessSuitedOrSwitchedOff() {
		TestWorld w = new TestWorld();
		// Wading columns at x -6, 0 and later 10 keep each player's water and brain block apart
		// from the others'.
		ServerPlayer bare = wader(w, "Bare", -6);
		ServerPlayer suited = wader(w, "Suited", 0);
		suited.m_8061_(EquipmentSlot.HEAD, new ItemStack(BrainsModItems.CONTAMINATION_WALKER_HELMET.get()));
		suited.m_8061_(EquipmentSlot.CHEST, new ItemStack(BrainsModItems.CONTAMINATION_WALKER_CHESTPLATE.get()));
		suited.m_8061_(EquipmentSlot.LEGS, new ItemStack(BrainsModItems.CONTAMINATION_WALKER_LEGGINGS.get()));
		suited.m_8061_(EquipmentSlot.FEET, new ItemStack(BrainsModItems.CONTAMINATION_WALKER_BOOTS.get()));
		w.tick(40);
		assertTrue(InfectionManager.isInfected(bare));
		assertFalse(InfectionManager.isInfected(suited));

		// The config value is shared static state, so the finally block puts it back to true for
		// every later test whatever fails here.
		BrainsConfig.INFECTED_CROPS_WATER.set(false);
		try {
			ServerPlayer late = wader(w, "Late", 10);
			w.tick(40);
			assertFalse(InfectionManager.isInfected(late));
			// With the switch off, food dropped beside this brain growth is not tainted either, so
			// the one option governs both checks.
			assertFalse(TaintEvents.isTainted(drop(w, 10.5, 0.5, new ItemStack(Items.f_42580_))));
		} finally {
			BrainsConfig.INFECTED_CROPS_WATER.set(true);
		}
	}
}
