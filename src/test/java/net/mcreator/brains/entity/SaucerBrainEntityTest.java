/*
 * Drives Saucer Brain behaviour in a fresh TestWorld per test: it spawns entities, ticks, and
 * reads back each mob's vehicle, position and "beingAbducted" persistent flag. A hive master has
 * to be placed with master or spawned as BRAIN_MASTER before a saucer takes anyone.
 */
package net.mcreator.brains.entity;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.init.BrainsModEntities;
import net.mcreator.brains.init.BrainsModMobEffects;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import org.junit.jupiter.api.Test;

/** A Saucer Brain abducts a non-ally and drops it in a stasis cocoon at the hive's master, a wild Brainium found by its UUID. */
class SaucerBrainEntityTest {
	@Test
	void abductsAVillagerAndDropsItInACocoonAtTheMaster() {
		TestWorld w = new TestWorld(32);
		w.master(-20.5, 0.5);
		Villager villager = w.spawn(EntityType.VILLAGER, 20.5, 1, 0.5);
		w.spawn(BrainsModEntities.SAUCER_BRAIN.get(), 16.5, 8, 0.5);
		// Ticks one at a time and stops once the villager rides a cocoon, so the 1200-tick cap
		// only bounds a failing run.
		for (int i = 0; i < 1200 && !(villager.m_20202_() instanceof StasisCocoonEntity); i++)
			w.tick(1);
		assertInstanceOf(StasisCocoonEntity.class, villager.m_20202_());
		// A delta of 3.1 accepts a drop within about three blocks of the master at x -20.5, z 0.5,
		// not the exact spot.
		assertEquals(-20.5, villager.m_20185_(), 3.1);
		assertEquals(0.5, villager.m_20189_(), 3.1);
	}

	@Test
	void aSaucerKilledWhileBeamingLetsItsPreyGoForTheNextSaucer() {
		TestWorld w = new TestWorld(32);
		w.master(-20.5, 0.5);
		Villager villager = w.spawn(EntityType.VILLAGER, 12.5, 1, 0.5);
		SaucerBrainEntity saucer = w.spawn(BrainsModEntities.SAUCER_BRAIN.get(), 0.5, 6, 0.5);
		for (int i = 0; i < 100 && !villager.getPersistentData().m_128471_("beingAbducted"); i++)
			w.tick(1);
		assertTrue(villager.getPersistentData().m_128471_("beingAbducted"));
		// Damage of 1000 kills the saucer mid-beam; after 25 more ticks it must be removed and its
		// prey's flag cleared.
		saucer.m_6469_(w.level.m_269111_().m_269425_(), 1000);
		w.tick(25);
		assertTrue(saucer.m_213877_());
		assertFalse(villager.getPersistentData().m_128471_("beingAbducted"));
		w.spawn(BrainsModEntities.SAUCER_BRAIN.get(), 0.5, 6, 0.5);
		for (int i = 0; i < 100 && !villager.getPersistentData().m_128471_("beingAbducted"); i++)
			w.tick(1);
		assertTrue(villager.getPersistentData().m_128471_("beingAbducted"), "the next saucer takes it");
	}

	@Test
	void takesNoAllyNorCreativePlayerAndNothingWithoutAMaster() {
		TestWorld w = new TestWorld(32);
		ServerPlayer creative = w.player("Builder", 1.5, 0.5);
		creative.m_150110_().f_35937_ = true;
		Zombie ally = w.spawn(EntityType.ZOMBIE, -1.5, 1, 0.5);
		ally.m_7292_(new MobEffectInstance(BrainsModMobEffects.BRAIN_OFF.get(), 100000));
		Villager villager = w.spawn(EntityType.VILLAGER, 12.5, 1, 0.5);
		w.spawn(BrainsModEntities.SAUCER_BRAIN.get(), 0.5, 6, 0.5);
		// Twenty ticks with no master anywhere must leave the villager untouched, though a saucer
		// hovers near it.
		w.tick(20);
		assertFalse(villager.getPersistentData().m_128471_("beingAbducted"), "no master, no abduction");
		w.spawn(BrainsModEntities.BRAIN_MASTER.get(), -20.5, 1, 0.5);
		for (int i = 0; i < 100 && !villager.getPersistentData().m_128471_("beingAbducted"); i++)
			w.tick(1);
		assertTrue(villager.getPersistentData().m_128471_("beingAbducted"));
		// Checked after the villager is taken, so the saucer had its chance at both the BRAIN_OFF
		// zombie and the creative player and passed them over.
		assertFalse(ally.getPersistentData().m_128471_("beingAbducted") || creative.getPersistentData().m_128471_("beingAbducted"));
	}
}
