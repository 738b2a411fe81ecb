/*
 * Tests that holding use with the Power Gauntlet charges it and letting go fires an energy ball.
 * The chargeAndRelease helper runs the whole sequence against a villager ahead of the player and
 * returns the health that villager lost. A full charge must hit for PowerGauntletTuning.damage(1f)
 * and play the charge, release and impact sounds. A charge one tick short of MIN_CHARGE_TICKS must
 * fire nothing.
 */
package net.mcreator.brains.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.entity.EnergyBallEntity;
import net.mcreator.brains.init.BrainsModCustomSounds;
import net.mcreator.brains.init.BrainsModItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** Hold use with the Power Gauntlet to charge it, let go to fire an energy ball. */
class PowerGauntletTest {
	/**
	 * Searches every sound the test level recorded, matched by identity against the given event.
	 */
	private static boolean played(TestWorld w, SoundEvent sound) {
		return w.level.playedSounds.stream().anyMatch(s -> s.sound() == sound);
	}

	private static long balls(TestWorld w) {
		long n = 0;
		for (Entity e : w.level.getEntities())
			if (e instanceof EnergyBallEntity)
				n++;
		return n;
	}

	/** The player charges for the given ticks at a villager 4 blocks ahead and lets go; returns the damage it took. */
	private static float chargeAndRelease(TestWorld w, ServerPlayer player, InteractionHand hand, int ticks) {
		// The villager is spawned at the player's own x and z 4.5, straight ahead along +z.
		Villager target = w.spawn(EntityType.VILLAGER, player.m_20185_(), 1, 4.5);
		player.m_21008_(hand, new ItemStack(BrainsModItems.POWER_GAUNTLET.get()));
		// The assertion that follows checks that the use really started; otherwise the ticks would
		// charge nothing.
		player.useItem(hand);
		assertTrue(player.m_6117_());
		w.tick(ticks);
		// Letting go is the point where the charge is judged and a ball fired or not.
		player.m_21253_();
		// Five ticks give the ball time to cross the 4 blocks to the villager.
		w.tick(5);
		return target.m_21233_() - target.m_21223_();
	}

	@Test
	void aFullChargeFiresABallThatHitsForFullDamage() {
		TestWorld w = new TestWorld();
		ServerPlayer player = w.player("Puncher", 0.5, 0.5);
		float damage = chargeAndRelease(w, player, InteractionHand.MAIN_HAND, PowerGauntletTuning.MAX_CHARGE_TICKS);
		assertEquals(PowerGauntletTuning.damage(1f), damage, 1e-3);
		assertTrue(played(w, BrainsModCustomSounds.GAUNTLET_CHARGE.get()));
		assertTrue(played(w, BrainsModCustomSounds.GAUNTLET_RELEASE.get()));
		assertTrue(played(w, BrainsModCustomSounds.GAUNTLET_IMPACT.get()));
		// After a full charge fires, this check on the gauntlet is true; after the short charge
		// that fires nothing it stays false.
		assertTrue(player.m_36335_().m_41519_(BrainsModItems.POWER_GAUNTLET.get()));
	}

	@Test
	void aShortChargeFiresNothing() {
		TestWorld w = new TestWorld();
		// The second player stands at x -5.5 and uses the off hand, so the helper covers both
		// hands.
		ServerPlayer player = w.player("Puncher2", -5.5, 0.5);
		assertEquals(0, chargeAndRelease(w, player, InteractionHand.OFF_HAND, PowerGauntletTuning.MIN_CHARGE_TICKS - 1));
		assertEquals(0, balls(w));
		assertFalse(player.m_36335_().m_41519_(BrainsModItems.POWER_GAUNTLET.get()));
	}
}
