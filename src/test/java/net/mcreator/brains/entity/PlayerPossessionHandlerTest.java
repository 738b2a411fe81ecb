/*
 * Possesses a host player with a Brainium flying in from 3 blocks west and watches what the
 * possession does. In the first test, with a master set up elsewhere, the player walks east to a
 * villager and hurts it while the forward input stays at zero even though a client key is held
 * down. In the second, the possessor is itself the master. It holds the player in place and leaves
 * a villager unharmed. Three fresh worlds then show that possession ends on logout, on the
 * Brainium's death and on the player's death.
 */
package net.mcreator.brains.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.init.BrainsModEntities;
import net.mcreator.brains.network.BrainsModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;

/** A player possessed by a wild Brainium walks to the nearest creature and hits it; its client's keys do nothing. */
class PlayerPossessionHandlerTest {
	private static boolean targetted(Player p) {
		return p.getCapability(BrainsModVariables.PLAYER_VARIABLES_CAPABILITY, null).map(v -> v.playerTargetted).orElse(false);
	}

	/** A player at the origin, possessed by a Brainium that flew at it from the west. */
	private static BrainiumEntity possess(TestWorld w, ServerPlayer player) {
		BrainiumEntity brainium = w.spawn(BrainsModEntities.BRAINIUM.get(), -2.5, 2, 0.5);
		for (int i = 0; i < 200 && !targetted(player); i++)
			w.tick(1);
		assertTrue(targetted(player));
		return brainium;
	}

	@Test
	void aPossessedPlayerWalksToTheNearestCreatureAndHitsItWhileItsKeysDoNothing() {
		TestWorld w = new TestWorld();
		w.master(40.5, 0.5);
		ServerPlayer player = w.player("Host", 0.5, 0.5);
		// The key is held for the whole test and released in finally because the client is static;
		// a stuck key would leak into later tests.
		Minecraft.m_91087_().f_91066_.f_92085_.setDown(true);
		try {
			w.tick(1);
			// Before possession the held key yields input 1.0, which proves the key works; the 0.0
			// at the end then comes from possession.
			assertEquals(1.0f, Minecraft.m_91087_().f_91074_.f_108618_.f_108567_);
			possess(w, player);
			Villager villager = w.spawn(EntityType.VILLAGER, 9.5, 1, 0.5);
			double x0 = player.m_20185_();
			// Loops until the villager loses health, bounded at 200 ticks.
			for (int i = 0; i < 200 && villager.m_21223_() == villager.m_21233_(); i++)
				w.tick(1);
			assertTrue(villager.m_21223_() < villager.m_21233_());
			// The villager stands 9 blocks east of the player's start, and a move of more than 3
			// east shows the player walked over to it.
			assertTrue(player.m_20185_() > x0 + 3, "walked to " + player.m_20185_());
			assertEquals(0.0f, Minecraft.m_91087_().f_91074_.f_108618_.f_108567_);
		} finally {
			Minecraft.m_91087_().f_91066_.f_92085_.setDown(false);
		}
	}

	@Test
	void theMasterFreezesThePlayerAndPossessionEndsOnLogoutAndOnEitherDeath() {
		TestWorld w = new TestWorld();
		ServerPlayer player = w.player("Host", 0.5, 0.5);
		BrainiumEntity master = possess(w, player);
		Villager villager = w.spawn(EntityType.VILLAGER, 6.5, 1, 0.5);
		assertEquals(master.m_20149_(), BrainsModVariables.WorldVariables.get(w.level).masterUUID);
		w.tick(1); // the knockback of the Brainium's hit
		// The position is measured after the knockback tick and must stay within 0.1 over 60
		// ticks.
		double x0 = player.m_20185_();
		w.tick(60);
		assertEquals(x0, player.m_20185_(), 0.1);
		assertEquals(villager.m_21233_(), villager.m_21223_());
		// No tick follows the logout, so it clears the flag and the Brainium's possessing state at
		// once.
		w.server.removePlayer(player);
		assertFalse(targetted(player));
		assertFalse(master.m_21525_() || master.getPersistentData().m_128471_("possessing"));

		TestWorld w2 = new TestWorld();
		ServerPlayer p2 = w2.player("Host", 0.5, 0.5);
		BrainiumEntity brainium = possess(w2, p2);
		brainium.m_6469_(w2.level.m_269111_().m_269425_(), 100);
		// Unlike logout, the Brainium's death needs a tick before the player's flag clears.
		w2.tick(1);
		assertFalse(targetted(p2));

		TestWorld w3 = new TestWorld();
		ServerPlayer p3 = w3.player("Host", 0.5, 0.5);
		possess(w3, p3);
		// No tick is run here, so the player's own death clears the flag within the damage call.
		p3.m_6469_(w3.level.m_269111_().m_269425_(), 100);
		assertFalse(targetted(p3));
	}
}
