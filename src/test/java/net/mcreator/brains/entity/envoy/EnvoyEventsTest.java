/*
 * Places a hive master at x 60.5, ticks until an EnvoyEntity appears, and waits for it to fly
 * within 6 blocks of the player. The price is found by matching the envoy's last chat message
 * against the ask text in EnvoyEntity.PRICES, then paid with the first of five 64-item stacks that
 * price.matches accepts.
 */
package net.mcreator.brains.entity.envoy;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Stream;

import net.mcreator.brains.BrainsConfig;
import net.mcreator.brains.TestWorld;
import net.mcreator.brains.entity.BrainiumEntity;
import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

/** An awakened hive sends an Envoy; paying its price buys a truce of truceDays; hurting a brain breaks it. */
class EnvoyEventsTest {
	private static TestWorld awakenedHive() {
		TestWorld w = new TestWorld(2);
		w.master(60.5, 0.5);
		return w;
	}

	private static List<EnvoyEntity> envoys(TestWorld w, int ticks) {
		for (int i = 0; i < ticks; i++) {
			w.tick(1);
			List<EnvoyEntity> envoys = w.level.m_45976_(EnvoyEntity.class, new AABB(-300, -100, -300, 300, 300, 300));
			if (!envoys.isEmpty())
				return envoys;
		}
		return List.of();
	}

	@Test
	void payingTheEnvoysPriceBuysATruceThatHurtingABrainBreaks() {
		TestWorld w = awakenedHive();
		ServerPlayer player = w.player("Trader", 0.5, 0.5);
		EnvoyEntity envoy = envoys(w, 14000).get(0);
		for (int i = 0; i < 600 && envoy.m_20270_(player) > 6; i++)
			w.tick(1);
		assertTrue(envoy.m_20270_(player) <= 6, "it flies to the player");
		player.m_20260_(true);
		player.m_36157_(envoy, InteractionHand.MAIN_HAND);
		// The crouching use makes the envoy state its price, read here from the newest message the
		// player received.
		List<?> said = player.getMessages();
		String ask = said.get(said.size() - 1).toString();
		EnvoyEntity.Price price = Stream.of(EnvoyEntity.PRICES).filter(p -> ask.contains(p.ask())).findFirst().orElseThrow();
		ItemStack pay = Stream.of(Items.f_42580_, Items.f_42417_, Items.f_42616_, Items.f_42500_, Items.f_42526_).map(i -> new ItemStack(i, 64))
				.filter(price.matches()).findFirst().orElseThrow();
		player.m_21008_(InteractionHand.MAIN_HAND, pay);
		player.m_36157_(envoy, InteractionHand.MAIN_HAND);
		// Paying takes exactly price.count() from the stack. The truce lasts TRUCE_DAYS of 24000
		// ticks each, so 3 days would be 72000.
		assertEquals(64 - price.count(), pay.m_41613_());
		assertTrue(Truce.isProtected(player));
		assertEquals(BrainsConfig.TRUCE_DAYS.get() * 24000L, Truce.remainingTicks(player));

		BrainiumEntity brain = w.spawn(BrainsModEntities.BRAINIUM.get(), 2.5, 1, 0.5);
		// Attacking a Brainium ends the truce at once. Seven Brainiums within 30 blocks must then
		// count, the one hit always included and the rest targeting the player.
		player.m_5706_(brain);
		assertFalse(Truce.isProtected(player));
		assertEquals(7, w.level.m_6443_(BrainiumEntity.class, player.m_20191_().m_82400_(30), b -> b.m_5448_() == player || b == brain).size());
	}

	@Test
	void noEnvoyWhenSwitchedOffOrForACreativePlayer() {
		TestWorld w = awakenedHive();
		ServerPlayer player = w.player("Builder", 0.5, 0.5);
		// ENVOYS is reset in finally so a failed assertion cannot leave the global switch off for
		// the creative check or other tests.
		BrainsConfig.ENVOYS.set(false);
		try {
			assertTrue(envoys(w, 12000).isEmpty(), "switched off");
		} finally {
			BrainsConfig.ENVOYS.set(true);
		}
		player.m_150110_().f_35937_ = true;
		assertTrue(envoys(w, 3000).isEmpty(), "creative");
	}
}
