package net.mcreator.brains.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.entity.BrainiumShardEntity;
import net.mcreator.brains.entity.GooGunProjectileEntity;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import org.junit.jupiter.api.Test;

/** A goo shot from a player hits a mob ahead and breaks into two brainium shards. */
class GooProjectileTest {
	/** Fires a goo from a player at a villager 3 blocks ahead; returns the villager once the goo hit it. */
	private static Villager hit(TestWorld w, String shooter, boolean flaming, int punch) {
		ServerPlayer player = w.player(shooter, 0.5, 0.5);
		Villager target = w.spawn(EntityType.VILLAGER, 0.5, 1, 3.5);
		GooGunProjectileEntity goo = GooGunProjectileEntity.shoot(w.level, player);
		// flaming and punchLevel are set after shoot and before the first tick, so they must be
		// read when the goo hits, not when it is launched.
		goo.flaming = flaming;
		goo.punchLevel = punch;
		// The villager is 3 blocks ahead along the player's default +z facing, so one tick is
		// enough for the hit.
		w.tick(1);
		assertTrue(goo.m_213877_());
		return target;
	}

	@Test
	void aFlamingPunchGooHurtsBurnsPushesAndLeavesTwoShards() {
		TestWorld w = new TestWorld();
		Villager target = hit(w, "Gunner", true, 2);
		long shards = 0;
		for (Entity e : w.level.getEntities())
			if (e instanceof BrainiumShardEntity)
				shards++;
		assertEquals(2, shards);
		// A flaming goo with punch 2 deals exactly 10.
		assertEquals(target.m_21233_() - 10, target.m_21223_(), 1e-3);
		assertTrue(target.m_6060_());
		// Over 0.5 along z means the punch pushed the villager along the goo's flight; a plain hit
		// stays at or under 0.4.
		assertTrue(target.m_20184_().f_82481_ > 0.5, "pushed along the goo's flight: " + target.m_20184_());
	}

	@Test
	void aPlainGooNeitherBurnsNorPunches() {
		TestWorld w = new TestWorld();
		Villager target = hit(w, "Gunner2", false, 0);
		assertFalse(target.m_6060_());
		assertTrue(target.m_20184_().f_82481_ <= 0.4, "only the hit's own knockback: " + target.m_20184_());
	}

	@Test
	void theShardsSpareTheGoosOwner() {
		TestWorld w = new TestWorld();
		ServerPlayer player = w.player("Gunner3", 0.5, 0.5);
		player.m_146926_(90); // looking straight down: the goo bursts at the player's feet
		GooGunProjectileEntity.shoot(w.level, player);
		// 10 ticks let the shards from the burst at the player's feet fly; the owner must keep
		// full health.
		w.tick(10);
		assertEquals(player.m_21233_(), player.m_21223_());
	}
}
