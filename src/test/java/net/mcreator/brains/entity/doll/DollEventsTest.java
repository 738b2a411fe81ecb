/*
 * Runs the hive's night Doll event by ticking a world with the spread world variable set and
 * looking for a DollEntity in a 200 by 600 by 200 box. The first Doll's name and gear are checked.
 * Killing it raises the player's KEY_LEARN count, which a fresh Doll's copy reads to take more of
 * the player's gear.
 */
package net.mcreator.brains.entity.doll;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.mcreator.brains.BrainsConfig;
import net.mcreator.brains.TestWorld;
import net.mcreator.brains.init.BrainsModEntities;
import net.mcreator.brains.init.BrainsModItems;
import net.mcreator.brains.network.BrainsModVariables.WorldVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

/** At night the hive sends a Doll with the player's name and some of its gear; each dead Doll teaches the next. */
class DollEventsTest {
	private static TestWorld spreadHive() {
		TestWorld w = new TestWorld(2);
		WorldVariables.get(w.level).spread = true;
		return w;
	}

	private static ServerPlayer geared(TestWorld w, String name) {
		ServerPlayer p = w.player(name, 0.5, 0.5);
		p.m_8061_(EquipmentSlot.CHEST, new ItemStack(BrainsModItems.CONTAMINATION_WALKER_CHESTPLATE.get()));
		p.m_8061_(EquipmentSlot.HEAD, new ItemStack(BrainsModItems.CONTAMINATION_WALKER_HELMET.get()));
		p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
		return p;
	}

	/**
	 * Ticks until at least one Doll exists and returns that list, or an empty list once the tick
	 * budget runs out, so the cap only matters for the negative cases.
	 */
	private static List<DollEntity> dolls(TestWorld w, int ticks) {
		for (int i = 0; i < ticks; i++) {
			w.tick(1);
			List<DollEntity> dolls = w.level.m_45976_(DollEntity.class, new AABB(-100, -300, -100, 100, 300, 100));
			if (!dolls.isEmpty())
				return dolls;
		}
		return List.of();
	}

	@Test
	void aDollCopiesThePlayerAtNightAndItsDeathTeachesTheNextOne() {
		TestWorld w = spreadHive();
		ServerPlayer player = geared(w, "Mirror");
		DollEntity doll = dolls(w, 16000).get(0);
		// The Doll must have come while the level reports night, with one piece of armour and a
		// main-hand item other than the player's.
		assertFalse(w.level.m_46461_());
		assertEquals("Mirror", doll.m_7770_().getString());
		assertSame(BrainsModItems.CONTAMINATION_WALKER_CHESTPLATE.get(), doll.m_6844_(EquipmentSlot.CHEST).m_41720_());
		assertTrue(doll.m_6844_(EquipmentSlot.HEAD).m_41619_(), "a first doll wears one piece");
		assertSame(Items.f_42420_, doll.m_6844_(EquipmentSlot.MAINHAND).m_41720_());

		doll.m_6469_(w.level.m_269111_().m_269075_(player), 1000);
		assertEquals(1, player.getPersistentData().m_128451_(DollEntity.KEY_LEARN));
		DollEntity next = BrainsModEntities.DOLL.get().m_20615_(w.level);
		next.copy(player);
		assertSame(BrainsModItems.CONTAMINATION_WALKER_HELMET.get(), next.m_6844_(EquipmentSlot.HEAD).m_41720_());
		assertSame(Items.f_42383_, next.m_6844_(EquipmentSlot.MAINHAND).m_41720_());
	}

	@Test
	void noDollWhenSwitchedOffOrForACreativePlayer() {
		TestWorld w = spreadHive();
		ServerPlayer player = geared(w, "Builder");
		player.m_150110_().f_35937_ = true;
		assertTrue(dolls(w, 20000).isEmpty(), "creative");
		player.m_150110_().f_35937_ = false;
		// DOLL is a global switch, so finally turns it back on even if the assertion fails,
		// keeping later tests unaffected.
		BrainsConfig.DOLL.set(false);
		try {
			assertTrue(dolls(w, 3000).isEmpty(), "switched off");
		} finally {
			BrainsConfig.DOLL.set(true);
		}
	}
}
