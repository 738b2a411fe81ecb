/*
 * Spawns tripods beside villagers or a Brain Zombie and watches the synced DATA_IS_FIRING flag and
 * ray target values, on the server entity and on the client's copy found by entity id.
 */
package net.mcreator.brains.entity;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import org.junit.jupiter.api.Test;

/** The tripod fires its ray at a target it sees, and the client is shown where; it spares a Brain Zombie. */
class TripodBrainEntityTest {
	@Test
	void firesItsRayAtAVillagerItSees() {
		TestWorld w = new TestWorld();
		w.player("Viewer", -12.5, -12.5).m_150110_().f_35937_ = true;
		TripodBrainEntity tripod = w.spawn(BrainsModEntities.TRIPOD_BRAIN.get(), 0.5, 1, 0.5);
		Villager villager = w.spawn(EntityType.VILLAGER, 8.5, 1, 0.5);
		// Stops on the first tick the server sets the firing flag, at most 200. The client copy
		// must show a ray target within 0.5 of the villager's x and its mid-height, feet y plus
		// half its height.
		for (int i = 0; i < 200 && !tripod.m_20088_().m_135370_(TripodBrainEntity.DATA_IS_FIRING); i++)
			w.tick(1);
		SynchedEntityData shown = Minecraft.m_91087_().f_91073_.m_6815_(tripod.m_19879_()).m_20088_();
		assertTrue(shown.m_135370_(TripodBrainEntity.DATA_IS_FIRING));
		assertEquals(villager.m_20185_(), shown.m_135370_(TripodBrainEntity.DATA_RAY_TARGET_X), 0.5);
		assertEquals(villager.m_20186_() + villager.m_20206_() / 2, shown.m_135370_(TripodBrainEntity.DATA_RAY_TARGET_Y), 0.5);
		assertTrue(villager.m_21223_() < villager.m_21233_());
	}

	@Test
	void walksTowardATargetBeyondItsKeepDistanceWhateverTheTickItsGoalsRunOn() {
		TestWorld w = new TestWorld();
		// Spawned in one tick with ids one apart, the two run their goals on ticks of opposite parity.
		TripodBrainEntity first = w.spawn(BrainsModEntities.TRIPOD_BRAIN.get(), 0.5, 1, 0.5);
		TripodBrainEntity second = w.spawn(BrainsModEntities.TRIPOD_BRAIN.get(), 0.5, 1, -3.5);
		Villager villager = w.spawn(EntityType.VILLAGER, 14.5, 1, -1.5);
		villager.m_21557_(true);
		// Both tripods get the villager as target directly, so after 40 ticks each, whatever its
		// tick parity, must pass x 2 toward a target 14 blocks east.
		first.m_6710_(villager);
		second.m_6710_(villager);
		w.tick(40);
		assertTrue(first.m_20185_() > 2, "first at " + first.m_20185_());
		assertTrue(second.m_20185_() > 2, "second at " + second.m_20185_());
	}

	@Test
	void holdsFireAtABrainZombie() {
		TestWorld w = new TestWorld();
		w.spawn(BrainsModEntities.BRAIN_ZOMBIE.get(), 6.5, 1, 0.5);
		TripodBrainEntity tripod = w.spawn(BrainsModEntities.TRIPOD_BRAIN.get(), 2.5, 1, 0.5);
		// The flag is checked after every one of 60 ticks, so firing for even one tick fails.
		for (int i = 0; i < 60; i++) {
			w.tick(1);
			assertFalse(tripod.m_20088_().m_135370_(TripodBrainEntity.DATA_IS_FIRING));
		}
	}
}
