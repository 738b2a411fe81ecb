/*
 * Tests what the pet's melee strike does through the game's own attack path. With a possession
 * chip in upgrade slot 4, striking a mob makes the pet ride it. The mob's held item is dropped,
 * and a BrainiumControlGoal makes the mob fight whoever hurts the owner. Striking a bare-headed
 * player who is not the owner marks that player targetted and starts possession. A helmet, being
 * the owner, or a pet without the chip stops these effects.
 */
package net.mcreator.brains.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.entity.TameableBrainiumEntity;
import net.mcreator.brains.goals.BrainiumControlGoal;
import net.mcreator.brains.init.BrainsModEntities;
import net.mcreator.brains.init.BrainsModItems;
import net.mcreator.brains.network.BrainsModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** What the pet's melee strike does, through LivingAttackEvent as the game fires it on a hit. */
class TameableBrainiumAttackProcedureTest {
	static TameableBrainiumEntity pet(TestWorld w, ServerPlayer owner, boolean possessionChip) {
		TameableBrainiumEntity pet = w.spawn(BrainsModEntities.TAMEABLE_BRAINIUM.get(), 0.5, 1, 0.5);
		pet.m_21828_(owner);
		if (possessionChip)
			pet.getUpgradeInventory().m_6836_(4, new ItemStack(BrainsModItems.POSSESSION_CHIP.get()));
		return pet;
	}

	/**
	 * True when any goal in the mob's goal set wraps a BrainiumControlGoal.
	 */
	static boolean controlled(Mob mob) {
		return mob.f_21345_.m_148105_().stream().anyMatch(g -> g.m_26015_() instanceof BrainiumControlGoal);
	}

	/**
	 * Reads playerTargetted from the player's capability, false when the capability is absent.
	 */
	static boolean targetted(ServerPlayer player) {
		return player.getCapability(BrainsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.map(v -> v.playerTargetted).orElse(false);
	}

	@Test
	void aStrikeWithThePossessionChipRidesTheMobWhichThenFightsForTheOwner() {
		TestWorld w = new TestWorld();
		// The clock is set to 18000, night in the standard day cycle, before the mobs spawn.
		w.level.setDayTime(18000);
		ServerPlayer owner = w.player("Owner", -3.5, 0.5);
		TameableBrainiumEntity pet = pet(w, owner, true);
		Zombie zombie = w.spawn(EntityType.ZOMBIE, 1.5, 1, 0.5);
		zombie.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
		Villager villager = w.spawn(EntityType.VILLAGER, 5.5, 1, 0.5);

		assertTrue(pet.m_7327_(zombie));
		assertSame(zombie, pet.m_20202_());
		assertTrue(controlled(zombie));
		assertTrue(zombie.m_21205_().m_41619_());
		// The zombie's emptied hand leaves exactly one item entity within 2 blocks of it.
		assertEquals(1, w.level.m_45976_(ItemEntity.class, zombie.m_20191_().m_82400_(2)).size());

		// The villager hurts the owner; the controlled zombie must answer within 60 ticks, leaving
		// itself as the villager's last attacker.
		owner.m_6469_(w.level.m_269111_().m_269333_(villager), 1);
		w.tick(60);
		assertTrue(villager.m_21223_() < villager.m_21233_(), "the mount attacks the owner's attacker");
		assertSame(zombie, villager.m_21188_());

		// The pet dismounts first, so the next strike moves control from the zombie to the
		// villager.
		pet.m_8127_();
		assertTrue(pet.m_7327_(villager));
		assertFalse(controlled(zombie), "the goal leaves the mob the pet no longer rides");
		assertTrue(controlled(villager));
	}

	@Test
	void aPetsStrikeLeavesTheMountOfAnotherPetUnderItsControl() {
		TestWorld w = new TestWorld();
		ServerPlayer owner = w.player("Owner", -3.5, 0.5);
		TameableBrainiumEntity first = pet(w, owner, true), second = pet(w, owner, true);
		Zombie zombie = w.spawn(EntityType.ZOMBIE, 1.5, 1, 0.5);
		Villager villager = w.spawn(EntityType.VILLAGER, 1.5, 1, 2.5);
		first.m_7327_(zombie);
		second.m_7327_(villager);
		// Each pet's control follows its own mount, so the second pet's strike leaves the first
		// pet's zombie controlled.
		assertTrue(controlled(zombie), "the first pet still rides it");
	}

	@Test
	void aStrikeOnABareHeadedPlayerStartsPossession() {
		TestWorld w = new TestWorld();
		ServerPlayer owner = w.player("Owner", -3.5, 0.5);
		ServerPlayer victim = w.player("Victim", 1.5, 0.5);
		TameableBrainiumEntity pet = pet(w, owner, false);
		Villager villager = w.spawn(EntityType.VILLAGER, 5.5, 1, 0.5);

		pet.m_7327_(victim);
		assertTrue(targetted(victim));
		assertTrue(pet.getPersistentData().m_128471_("possessing"));
		w.tick(40);
		// After 40 ticks the pet's y equals the victim's y plus its height, so the pet sits on top
		// of the player.
		assertEquals(victim.m_20186_() + victim.m_20206_(), pet.m_20186_(), 1e-6);
		assertSame(victim, villager.m_21188_(), "the possessed player attacks");
	}

	@Test
	void noMountWithoutTheChipNoPossessionOfTheOwnerOrAHelmetedPlayer() {
		TestWorld w = new TestWorld();
		ServerPlayer owner = w.player("Owner", -1.5, 0.5);
		ServerPlayer helmeted = w.player("Helmeted", 1.5, 0.5);
		helmeted.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42476_));
		TameableBrainiumEntity pet = pet(w, owner, false);
		Zombie zombie = w.spawn(EntityType.ZOMBIE, 0.5, 1, 1.5);

		pet.m_7327_(zombie);
		// Without the chip the strike leaves the pet riding nothing.
		assertNull(pet.m_20202_());
		pet.m_7327_(owner);
		pet.m_7327_(helmeted);
		// Neither the owner nor the player wearing a helmet is marked, and the pet is never
		// flagged as possessing.
		assertFalse(targetted(owner) || targetted(helmeted));
		assertFalse(pet.getPersistentData().m_128471_("possessing"));
	}
}
