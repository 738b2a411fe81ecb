/*
 * Follows Brainium infection from mounting to bursting. On each tick it records which stage the
 * client-side InfectionTextureGenerator.CLIENT_STAGES map holds for the host's entity id. Hosts
 * are a villager, players, a zombie and a creeper, each in a world with a master at x 40.5. The
 * checks cover removal or death, counts of Brain Zombies and BrainEntity eggs over every entity in
 * the level, conversion, and cures by creative mode or the Brainium's death.
 */
package net.mcreator.brains.entity.infection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.entity.BrainEntity;
import net.mcreator.brains.entity.BrainZombieEntity;
import net.mcreator.brains.entity.BrainiumEntity;
import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** A Brainium's hit infects; the stages come at 200/400/600/800 ticks, each sent to the client; the host bursts at 900. */
class InfectionEventsTest {
	/**
	 * Walks every entity in the level and keeps instances of the given class, subclasses included.
	 */
	private static <T extends Entity> List<T> all(TestWorld w, Class<T> type) {
		List<T> list = new ArrayList<>();
		for (Entity e : w.level.m_8583_())
			if (type.isInstance(e))
				list.add(type.cast(e));
		return list;
	}

	/** A Brainium released next to the mob, ticked until it rides it. */
	private static BrainiumEntity mount(TestWorld w, Mob host) {
		// Spawned two blocks west of the host and a block above its feet, so the Brainium must
		// close the gap itself; the 200-tick cap only bounds a failing run.
		BrainiumEntity brainium = w.spawn(BrainsModEntities.BRAINIUM.get(), host.m_20185_() - 2, 2, host.m_20189_());
		for (int i = 0; i < 200 && brainium.m_20202_() != host; i++)
			w.tick(1);
		assertSame(host, brainium.m_20202_());
		return brainium;
	}

	/** Ticks until the entity is gone or its infection reaches the tick count; returns "stage@ticks" for each stage the client was sent. */
	private static List<String> run(TestWorld w, LivingEntity e, int ticks) {
		List<String> seen = new ArrayList<>();
		int id = e.m_19879_();
		Integer last = null;
		// Stops on removal, death or the tick count, whichever comes first. A stage is recorded
		// only when it differs from the last seen, so each change appears once, e.g. "1@200" when
		// stage 1 first shows at infection tick 200.
		while (!e.m_213877_() && !e.isDead() && InfectionManager.getTicks(e) < ticks) {
			w.tick(1);
			Integer stage = InfectionTextureGenerator.CLIENT_STAGES.get(id);
			if (stage != null && !stage.equals(last))
				seen.add(stage + "@" + InfectionManager.getTicks(e));
			last = stage;
		}
		return seen;
	}

	@Test
	void aRiddenVillagerGoesThroughTheFourStagesAndBurstsIntoABrainZombieAndAnEgg() {
		TestWorld w = new TestWorld();
		w.master(40.5, 0.5);
		w.player("Far", -14.5, -14.5);
		Villager villager = w.spawn(EntityType.VILLAGER, 4.5, 1, 0.5);
		BrainiumEntity brainium = mount(w, villager);
		assertEquals(List.of("1@200", "2@400", "3@600", "4@800"), run(w, villager, 2000));
		assertTrue(villager.m_213877_());
		// The loop allowed 2000 ticks, but the counter stops at 900, when the villager burst and
		// was removed.
		assertEquals(900, InfectionManager.getTicks(villager));
		assertTrue(brainium.m_213877_());
		assertEquals(1, all(w, BrainZombieEntity.class).size());
		assertEquals(1, all(w, BrainEntity.class).size());
	}

	@Test
	void aBarePlayerLeavesAShadeAHelmetedOneIsNotInfectedAndCreativeCures() {
		TestWorld w = new TestWorld();
		w.master(40.5, 0.5);
		ServerPlayer host = w.player("Host", 0.5, 0.5);
		w.spawn(BrainsModEntities.BRAINIUM.get(), -2.5, 2, 0.5);
		for (int i = 0; i < 200 && !InfectionManager.isInfected(host); i++)
			w.tick(1);
		assertEquals(List.of("1@200", "2@400", "3@600", "4@800"), run(w, host, 2000));
		assertTrue(host.isDead());
		List<BrainZombieEntity> shades = all(w, BrainZombieEntity.class);
		assertEquals(1, shades.size());
		// The Shade's name is the player's name plus "'s Shade", after a formatting prefix.
		assertEquals("\u00a74Host's Shade", shades.get(0).m_7770_().getString());
		assertEquals(1, all(w, BrainEntity.class).size());

		TestWorld w2 = new TestWorld();
		w2.master(40.5, 0.5);
		ServerPlayer helmeted = w2.player("Helmeted", 0.5, 0.5);
		helmeted.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42476_));
		w2.spawn(BrainsModEntities.BRAINIUM.get(), -2.5, 2, 0.5);
		float health = helmeted.m_21223_();
		// Waits for the first damage from the Brainium; a helmeted player must be hurt yet not
		// infected.
		for (int i = 0; i < 200 && helmeted.m_21223_() == health; i++)
			w2.tick(1);
		assertTrue(helmeted.m_21223_() < health);
		assertFalse(InfectionManager.isInfected(helmeted));
		ServerPlayer bare = w2.player("Bare", 0.5, 6.5);
		InfectionManager.infect(bare);
		// 250 ticks takes the bare player past the 200-tick mark into stage 1. Switching to
		// creative clears the infection on the next tick.
		w2.tick(250);
		assertEquals(1, InfectionManager.getStage(bare));
		bare.m_150110_().f_35937_ = true;
		w2.tick(1);
		assertFalse(InfectionManager.isInfected(bare));
	}

	@Test
	void aZombieBecomesABrainZombieAnotherMobIsConvertedAndABrainiumsDeathCuresItsHost() {
		TestWorld w = new TestWorld();
		w.master(40.5, 0.5);
		w.level.setDayTime(18000);
		Zombie zombie = w.spawn(EntityType.ZOMBIE, -8.5, 1, 0.5);
		mount(w, zombie);
		Mob creeper = w.spawn(EntityType.CREEPER, 8.5, 1, 0.5);
		mount(w, creeper);
		// By the time the creeper's infection reaches 900, the zombie must have been removed,
		// leaving one Brain Zombie, while the creeper lives on, converted.
		run(w, creeper, 900);
		assertTrue(zombie.m_213877_());
		assertEquals(1, all(w, BrainZombieEntity.class).size());
		assertTrue(creeper.m_6084_() && InfectionManager.isConverted(creeper));
		assertFalse(creeper.m_21525_());

		BrainZombieEntity brainZombie = all(w, BrainZombieEntity.class).get(0);
		creeper.m_6710_(brainZombie);
		assertSame(brainZombie, creeper.m_5448_());
		// A converted creeper accepts a Brain Zombie as target but ignores a BrainEntity, keeping
		// the earlier one.
		creeper.m_6710_(all(w, BrainEntity.class).get(0));
		assertSame(brainZombie, creeper.m_5448_());

		TestWorld w2 = new TestWorld();
		w2.master(40.5, 0.5);
		Villager villager = w2.spawn(EntityType.VILLAGER, 4.5, 1, 0.5);
		BrainiumEntity rider = mount(w2, villager);
		w2.tick(50);
		assertTrue(InfectionManager.isInfected(villager));
		// Killing the rider with 100 damage cures the villager at once, and 100 more ticks show
		// the infection does not return.
		rider.m_6469_(w2.level.m_269111_().m_269425_(), 100);
		assertFalse(InfectionManager.isInfected(villager));
		w2.tick(100);
		assertFalse(InfectionManager.isInfected(villager));
	}
}
