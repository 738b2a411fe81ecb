/*
 * Spawns stasis cocoons, traps a villager with trapMob, ticks, and checks the prisoner's vehicle,
 * invulnerability, stillness and InfectionManager stage around the release.
 */
package net.mcreator.brains.entity;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.entity.infection.InfectionManager;
import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import org.junit.jupiter.api.Test;

/** A stasis cocoon holds and infects its prisoner, and lets it go at stage 4. */
class StasisCocoonEntityTest {
	/** A cocoon as a saucer drops it, holding what it brought (or nothing). */
	private static StasisCocoonEntity cocoon(TestWorld w, double x, Villager prisoner) {
		// Placed at the prisoner's own x and at z 2.5, the same spot the callers spawn the
		// villager on.
		StasisCocoonEntity cocoon = w.spawn(BrainsModEntities.STASIS_COCOON.get(), x, 1, 2.5);
		if (prisoner != null)
			cocoon.trapMob(prisoner);
		return cocoon;
	}

	@Test
	void holdsAndInfectsItsPrisonerUntilStageFour() {
		TestWorld w = new TestWorld();
		Villager villager = w.spawn(EntityType.VILLAGER, 2.5, 1, 2.5);
		StasisCocoonEntity cocoon = cocoon(w, 2.5, villager);
		// 799 ticks is just short of release: stage 3 and still riding. Two more ticks, to 801,
		// bring stage 4 and the cocoon's removal.
		w.tick(799);
		assertSame(cocoon, villager.m_20202_());
		assertEquals(3, InfectionManager.getStage(villager));
		assertTrue(villager.m_20147_() && villager.m_21525_(), "held invulnerable and still");
		w.tick(2);
		assertNull(villager.m_20202_());
		assertTrue(cocoon.m_213877_());
		assertFalse(villager.m_20147_());
		assertEquals(4, InfectionManager.getStage(villager));
	}

	@Test
	void anEmptyCocoonCrumblesAndAConvertedPrisonerIsFreedAtOnce() {
		TestWorld w = new TestWorld();
		Villager converted = w.spawn(EntityType.VILLAGER, -2.5, 1, 2.5);
		InfectionManager.markConverted(converted);
		StasisCocoonEntity freed = cocoon(w, -2.5, converted);
		StasisCocoonEntity empty = cocoon(w, 6.5, null);
		// One tick frees a prisoner already marked converted. The empty cocoon is still there at
		// tick 20 and gone by tick 22, so it crumbles on tick 21 or 22.
		w.tick(1);
		assertNull(converted.m_20202_());
		assertTrue(freed.m_213877_());
		w.tick(19);
		assertFalse(empty.m_213877_());
		w.tick(2);
		assertTrue(empty.m_213877_());
	}
}
