/*
 * Three scenarios run Brainiums in fresh test worlds and read the world and player variables they
 * write. The first covers the master role. An Envoy does not take it; the first Brainium does and
 * records where it took it; it keeps the role while a second Brainium ticks; and the second gets
 * it only after the first dies. The second scenario has a Brainium ride a zombie at night, infect
 * it, see it spared by another Brainium and make it fight for its rider. The third shows
 * possession of a bare-headed player and a plain hit on a helmeted one.
 */
package net.mcreator.brains.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.entity.infection.InfectionManager;
import net.mcreator.brains.init.BrainsModCustomSounds;
import net.mcreator.brains.init.BrainsModEntities;
import net.mcreator.brains.network.BrainsModVariables;
import net.mcreator.brains.network.BrainsModVariables.WorldVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** The first wild Brainium takes the master role; a Brainium mounts the mob it hits and possesses a bare-headed player. */
class BrainiumEntityTest {
	private static boolean targetted(Player p) {
		// A player without the capability counts as not targetted.
		return p.getCapability(BrainsModVariables.PLAYER_VARIABLES_CAPABILITY, null).map(v -> v.playerTargetted).orElse(false);
	}

	@Test
	void theFirstBrainiumToTickTakesTheMasterRoleAndKeepsItUntilItDies() {
		TestWorld w = new TestWorld();
		WorldVariables vars = WorldVariables.get(w.level);
		w.spawn(BrainsModEntities.ENVOY.get(), 4.5, 1, 0.5);
		w.tick(1);
		// An empty UUID string means there is no master, and spread stays false until a master
		// appears.
		assertTrue(vars.masterUUID.isEmpty() && !vars.spread, "an Envoy does not take the role");
		BrainiumEntity master = w.spawn(BrainsModEntities.BRAINIUM.get(), 3.5, 1, -2.5);
		w.tick(1);
		assertEquals(master.m_20149_(), vars.masterUUID);
		assertTrue(vars.spread);
		// The origin is the spawn point (3.5, -2.5) where it took the role.
		assertEquals(3.5, vars.masterOriginX);
		assertEquals(-2.5, vars.masterOriginZ);
		assertTrue(w.level.playedSounds.stream().anyMatch(s -> s.sound() == BrainsModCustomSounds.BRAIN_MASTER_SPAWN.get()));
		// The master is moved before the next tick so the checks below can see masterX and masterY
		// follow its live position while the origin stays put.
		master.m_6034_(-10.5, 4, 0.5);
		BrainiumEntity next = w.spawn(BrainsModEntities.BRAINIUM.get(), -8.5, 1, 8.5);
		w.tick(1);
		assertEquals(master.m_20149_(), vars.masterUUID, "a second Brainium does not take it over");
		assertEquals(master.m_20185_(), vars.masterX);
		assertEquals(master.m_20186_(), vars.masterY);
		assertEquals(3.5, vars.masterOriginX, "the origin stays where it took the role");
		// Killing the master frees the role, and the next tick hands it to the remaining Brainium.
		master.m_6469_(w.level.m_269111_().m_269425_(), 100);
		w.tick(1);
		assertEquals(next.m_20149_(), vars.masterUUID);
	}

	@Test
	void itRidesTheMobItHitsWhichIsThenInfectedSparedAndFightsForIt() {
		TestWorld w = new TestWorld();
		w.master(40.5, 0.5);
		w.level.setDayTime(18000);
		Zombie zombie = w.spawn(EntityType.ZOMBIE, 4.5, 1, 0.5);
		BrainiumEntity brainium = w.spawn(BrainsModEntities.BRAINIUM.get(), 0.5, 2, 0.5);
		for (int i = 0; i < 200 && brainium.m_20202_() == null; i++)
			w.tick(1);
		assertSame(zombie, brainium.m_20202_());
		// Infection is checked one tick after the mount is seen.
		w.tick(1);
		assertTrue(InfectionManager.isInfected(zombie));
		BrainiumEntity other = w.spawn(BrainsModEntities.BRAINIUM.get(), 2.5, 2, 0.5);
		w.tick(20);
		// The other Brainium spawns two blocks away, and 20 ticks with no target show that the
		// infected mob is spared.
		assertNull(other.m_5448_());
		// The ridden mob fights for its rider: it takes the Brainium's target.
		ServerPlayer player = w.player("Passer", 8.5, 0.5);
		// Loops until the zombie has a target, bounded at 200 ticks.
		for (int i = 0; i < 200 && zombie.m_5448_() == null; i++)
			w.tick(1);
		assertSame(player, zombie.m_5448_());
	}

	@Test
	void itPossessesABareHeadedPlayerButNotAHelmetedOne() {
		TestWorld w = new TestWorld();
		ServerPlayer bare = w.player("Bare", 3.5, 0.5);
		BrainiumEntity brainium = w.spawn(BrainsModEntities.BRAINIUM.get(), 0.5, 2, 0.5);
		for (int i = 0; i < 200 && !targetted(bare); i++)
			w.tick(1);
		assertTrue(targetted(bare));
		// The client's local player carries the flag too, so the flag has reached the client by
		// the time the server side shows it.
		assertTrue(targetted(Minecraft.m_91087_().f_91074_));
		assertTrue(brainium.getPersistentData().m_128471_("possessing"));

		// A separate world keeps the helmeted case free of the first world's possession state.
		TestWorld w2 = new TestWorld();
		ServerPlayer helmeted = w2.player("Helmeted", 3.5, 0.5);
		helmeted.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42476_));
		BrainiumEntity b2 = w2.spawn(BrainsModEntities.BRAINIUM.get(), 0.5, 2, 0.5);
		float health = helmeted.m_21223_();
		for (int i = 0; i < 200 && helmeted.m_21223_() == health; i++)
			w2.tick(1);
		assertTrue(helmeted.m_21223_() < health);
		// Forty more ticks after the hit give possession time to start; the flag and the
		// persistent tag must both stay false.
		w2.tick(40);
		assertFalse(targetted(helmeted));
		assertFalse(b2.getPersistentData().m_128471_("possessing"));
	}
}
