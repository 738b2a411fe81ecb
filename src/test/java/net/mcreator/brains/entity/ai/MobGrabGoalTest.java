package net.mcreator.brains.entity.ai;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.brains.TestWorld;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import org.junit.jupiter.api.Test;

/** The grab goal, added to a mob as its javadoc shows: it holds its prey up in front of it each tick, then throws it. */
class MobGrabGoalTest {
	@Test
	void theGrabbedMobIsHeldUpEveryTickForTheHoldTimeThenThrown() {
		TestWorld w = new TestWorld();
		Villager carrier = w.spawn(EntityType.VILLAGER, 0.5, 1, 0.5);
		Villager prey = w.spawn(EntityType.VILLAGER, 1.5, 1, 0.5);
		// canGrab limits the goal to the prey, so the carrier takes nothing else.
		carrier.f_21345_.m_25352_(0, new MobGrabGoal(carrier).holdTicks(20).canGrab(e -> e == prey));
		int ticks = 0;
		// Grabbed means lifted 0.3 above its spawn height of 1, allowed within 10 ticks.
		while (ticks < 10 && prey.m_20186_() < 1.3) {
			w.tick(1);
			ticks++;
		}
		assertTrue(prey.m_20186_() >= 1.3, "grabbed");
		int held = 0;
		// Held while not rising; upward motion marks the throw. Every held tick must keep the prey
		// 0.4 above the carrier.
		while (held < 60 && prey.m_20184_().f_82480_ <= 0) {
			assertTrue(prey.m_20186_() > carrier.m_20186_() + 0.4, "held up at tick " + held + ": " + prey.m_20186_());
			w.tick(1);
			held++;
		}
		// 20 held ticks plus the tick of the throw.
		assertTrue(held <= 21, "thrown after " + held + " ticks");
	}
}
