/*
 * Exercises the tameable Brainium through player uses, server ticks and damage, as play would
 * reach it. The pet helper spawns it and, given an owner, tames it to that player; Scene builds a
 * night fixture with a chip in upgrade slot 4 and a zombie stripped of goals. Tests read taming,
 * sitting, target, health, max health, mass and the upgrade inventory, and two read the client's
 * copy of the pet or menu by entity id.
 */
package net.mcreator.brains.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Supplier;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.init.BrainsModEntities;
import net.mcreator.brains.init.BrainsModItems;
import net.mcreator.brains.inventory.BrainiumUpgradeMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** The pet Brainium, driven as the game drives it (right clicks, server ticks, hurts). */
class TameableBrainiumEntityTest {
	static final InteractionHand HAND = InteractionHand.MAIN_HAND;

	static TameableBrainiumEntity pet(TestWorld w, ServerPlayer owner, double x, double z) {
		TameableBrainiumEntity pet = w.spawn(BrainsModEntities.TAMEABLE_BRAINIUM.get(), x, 1, z);
		if (owner != null)
			pet.m_21828_(owner);
		return pet;
	}

	@Test
	void aCrystalTamesThePetThatSitsFollowsTeleportsDefendsAndFlees() {
		TestWorld w = new TestWorld(48);
		w.level.setDayTime(18000);
		ServerPlayer owner = w.player("Owner", 0.5, 0.5);
		owner.m_150109_().add(new ItemStack(BrainsModItems.BRAINIUM_CRYSTAL.get(), 64));
		TameableBrainiumEntity pet = pet(w, null, 2.5, 0.5);
		int tries = 0;
		// Taming is a roll, so uses repeat until it lands, at most 64, one per crystal held; tries
		// is the crystals spent, so 64 - tries must remain in hand.
		while (!pet.m_21824_() && tries < 64) {
			owner.m_36157_(pet, HAND);
			tries++;
		}
		assertTrue(pet.m_21830_(owner));
		assertEquals(64 - tries, owner.m_21205_().m_41613_());

		// A crouching use toggles sitting. The owner then moves 10 blocks off, and after 60 ticks
		// a sitting pet must stay more than 7 away.
		owner.m_20260_(true);
		owner.m_36157_(pet, HAND);
		assertTrue(pet.m_21827_());
		owner.m_6034_(10.5, 1, 0.5);
		w.tick(60);
		assertTrue(pet.m_20270_(owner) > 7);
		owner.m_36157_(pet, HAND);
		assertFalse(pet.m_21827_());
		owner.m_20260_(false);
		w.tick(100);
		assertTrue(pet.m_20270_(owner) < 4, "follows: " + pet.m_20270_(owner));
		// A jump from about x 10.5 to -30.5 is 41 blocks, too far to walk in 20 ticks, so ending
		// within 4 blocks shows a teleport.
		owner.m_6034_(-30.5, 1, 0.5);
		w.tick(20);
		assertTrue(pet.m_20270_(owner) < 4, "teleports: " + pet.m_20270_(owner));

		Zombie zombie = w.spawn(EntityType.ZOMBIE, -27.5, 1, 4.5);
		// Damage credited to the zombie must make the pet target it and wound it within 60 ticks.
		owner.m_6469_(w.level.m_269111_().m_269333_(zombie), 1);
		w.tick(60);
		assertSame(zombie, pet.m_5448_());
		assertTrue(zombie.m_21223_() < zombie.m_21233_(), "defends");

		// Health 3 then a hit keeps it under the 30% mark. The flag is OR-ed over five ticks,
		// since dropping the target may happen on any of them.
		pet.m_21153_(3);
		pet.m_6469_(w.level.m_269111_().m_269333_(zombie), 1);
		boolean fled = false;
		for (int i = 0; i < 5; i++) {
			w.tick(1);
			fled |= pet.m_5448_() == null;
		}
		assertTrue(fled, "below 30% health it drops its target");
		zombie.m_146870_();
		// With the zombie discarded nothing hurts the pet, so health above 2 after 200 ticks shows
		// regeneration.
		w.tick(200);
		assertTrue(pet.m_21223_() > 2, "regenerates: " + pet.m_21223_());
	}

	@Test
	void aCreativePlayerKeepsItsCrystalAndOnlyTheOwnerSitsThePet() {
		TestWorld w = new TestWorld();
		ServerPlayer owner = w.player("Owner", 0.5, 0.5);
		owner.m_150110_().f_35937_ = true;
		owner.m_150109_().add(new ItemStack(BrainsModItems.BRAINIUM_CRYSTAL.get()));
		TameableBrainiumEntity pet = pet(w, null, 2.5, 0.5);
		for (int tries = 0; tries < 64 && !pet.m_21824_(); tries++)
			owner.m_36157_(pet, HAND);
		assertTrue(pet.m_21830_(owner));
		// A creative owner keeps the single crystal, so the count stays 1 however many tries it
		// took.
		assertEquals(1, owner.m_21205_().m_41613_());
		ServerPlayer other = w.player("Other", 1.5, 0.5);
		other.m_20260_(true);
		// Another player's crouching use must not sit the pet; only the owner's does.
		other.m_36157_(pet, HAND);
		assertFalse(pet.m_21827_());
	}

	@Test
	void theClientLeavesTheTamingRollToTheServer() {
		TestWorld w = new TestWorld();
		w.player("Owner", 0.5, 0.5);
		TameableBrainiumEntity pet = pet(w, null, 2.5, 0.5);
		w.tick(1);
		LocalPlayer local = Minecraft.m_91087_().f_91074_;
		local.m_21008_(HAND, new ItemStack(BrainsModItems.BRAINIUM_CRYSTAL.get(), 16));
		// The client's copy of the pet is looked up by id. Sixteen client-side uses with crystals
		// must not tame it, since the roll is left to the server.
		TameableBrainiumEntity copy = (TameableBrainiumEntity) Minecraft.m_91087_().f_91073_.m_6815_(pet.m_19879_());
		for (int i = 0; i < 16; i++)
			local.m_36157_(copy, HAND);
		assertFalse(copy.m_21824_());
	}

	@Test
	void theOwnersUseOpensTheUpgradeMenuWhereStatChipsChangeAttributes() {
		TestWorld w = new TestWorld();
		ServerPlayer owner = w.player("Owner", 0.5, 0.5);
		ServerPlayer other = w.player("Other", 1.5, 0.5);
		TameableBrainiumEntity pet = pet(w, owner, 2.5, 0.5);
		w.tick(1);
		other.m_36157_(pet, HAND);
		assertFalse(other.f_36096_ instanceof BrainiumUpgradeMenu);
		owner.m_36157_(pet, HAND);
		BrainiumUpgradeMenu menu = (BrainiumUpgradeMenu) owner.f_36096_;
		assertSame(pet, menu.getBrain());
		// The open menu has 41 slots. Inventory slots 0 and 1 sit at menu indices 32 and 33, the
		// ones quick-moved below.
		assertEquals(41, menu.f_38839_.size());
		BrainiumUpgradeMenu clientMenu = (BrainiumUpgradeMenu) Minecraft.m_91087_().f_91074_.f_36096_;
		assertEquals(pet.m_19879_(), clientMenu.getBrain().m_19879_());

		owner.m_150109_().m_6836_(0, new ItemStack(BrainsModItems.BIO_ARMOR_PLATE.get()));
		owner.m_150109_().m_6836_(1, new ItemStack(BrainsModItems.NEURAL_JAMMER_CHIP.get()));
		menu.m_7648_(owner, 32);
		menu.m_7648_(owner, 33);
		// Quick-moving sends each item to its own upgrade slot: the plate to 1, the jammer to 4.
		// Max health goes from 15 to 23, so the plate adds 8, and moving menu slot 1 back out
		// restores 15.
		assertEquals(BrainsModItems.BIO_ARMOR_PLATE.get(), pet.getUpgradeInventory().m_8020_(1).m_41720_());
		assertEquals(BrainsModItems.NEURAL_JAMMER_CHIP.get(), pet.getUpgradeInventory().m_8020_(4).m_41720_());
		assertEquals(23, pet.m_21233_());
		menu.m_7648_(owner, 1);
		assertTrue(pet.getUpgradeInventory().m_8020_(1).m_41619_());
		assertEquals(15, pet.m_21233_());
	}

	/** A sitting pet with an ability chip, its owner 3 blocks east, a zombie 7 blocks east, at night. */
	record Scene(TestWorld w, ServerPlayer owner, TameableBrainiumEntity pet, Zombie zombie) {
		/**
		 * Each call builds a new world, so scenes share no state. The pet is raised to y 2 and set
		 * sitting, and both zombie goal selectors are emptied by a match-all predicate, so the
		 * zombie targets only what a case sets.
		 */
		static Scene with(Supplier<Item> chip) {
			TestWorld w = new TestWorld();
			w.level.setDayTime(18000);
			ServerPlayer owner = w.player("Owner", 3.5, 0.5);
			TameableBrainiumEntity pet = TameableBrainiumEntityTest.pet(w, owner, 0.5, 0.5);
			pet.m_6034_(0.5, 2, 0.5);
			pet.m_21839_(true);
			pet.getUpgradeInventory().m_6836_(4, new ItemStack(chip.get()));
			Zombie zombie = w.spawn(EntityType.ZOMBIE, 7.5, 1, 0.5);
			zombie.f_21345_.m_262460_(goal -> true); // a zombie that stands still and threatens only whom each case names
			zombie.f_21346_.m_262460_(goal -> true);
			return new Scene(w, owner, pet, zombie);
		}
	}

	@Test
	void eachAbilityChipActsOnAMobThatThreatensThePetOrItsOwner() {
		Scene cannon = Scene.with(BrainsModItems.BRAINWAVE_CANNON_CHIP);
		// The owner at x 3.5 lies between the pet at 0.5 and the zombie at 7.5, so keeping full
		// health 20 shows the laser passed through.
		cannon.pet.m_6710_(cannon.zombie);
		cannon.w.tick(45);
		assertTrue(cannon.zombie.m_21223_() < 20, "the laser hits the pet's target");
		assertEquals(20, cannon.owner.m_21223_(), "and passes through the owner");

		Scene jammer = Scene.with(BrainsModItems.NEURAL_JAMMER_CHIP);
		jammer.zombie.m_6710_(jammer.owner);
		jammer.w.tick(65);
		// The jammer takes 2 health, 20 to 18, and applies the checked effect; the scream deals
		// none but pushes the zombie from 7.5 past x 8.5.
		assertEquals(18, jammer.zombie.m_21223_());
		assertTrue(jammer.zombie.m_21023_(MobEffects.f_19597_));

		Scene scream = Scene.with(BrainsModItems.PSYCHIC_SCREAM_CHIP);
		scream.zombie.m_6710_(scream.pet);
		scream.w.tick(105);
		assertEquals(20, scream.zombie.m_21223_());
		assertTrue(scream.zombie.m_21023_(MobEffects.f_19597_));
		assertTrue(scream.zombie.m_20185_() > 8.5, "pushed away");

		Scene leech = Scene.with(BrainsModItems.POSSESSION_CHIP);
		Zombie mount = leech.w.spawn(EntityType.ZOMBIE, 0.5, 1, 1.5);
		leech.pet.m_6710_(mount);
		assertTrue(leech.pet.m_7327_(mount)); // the possession chip's strike: the pet rides its target
		assertSame(mount, leech.pet.m_20202_());
		float mountHealth = mount.m_21223_();
		// After possession mounts the pet on a second zombie, the chip is swapped for the thought
		// leech. The leech takes 2 from the threatening zombie, 20 to 18, and gives the pet 1,
		// from the set 5 to 6, while the ridden mount keeps its health.
		leech.pet.getUpgradeInventory().m_6836_(4, new ItemStack(BrainsModItems.THOUGHT_LEECH_CHIP.get()));
		leech.zombie.m_6710_(leech.owner);
		leech.pet.m_21153_(5);
		leech.w.tick(65);
		assertEquals(18, leech.zombie.m_21223_());
		assertEquals(6, leech.pet.m_21223_());
		assertEquals(mountHealth, mount.m_21223_(), "the pet spares the mob it rides");

		Scene possession = Scene.with(BrainsModItems.POSSESSION_CHIP);
		Villager villager = possession.w.spawn(EntityType.VILLAGER, 7.5, 1, 6.5); // farther from the zombie than the owner
		possession.w.tick(125);
		// After 125 ticks the zombie carries the brainPossessed flag and targets the villager, not
		// the nearer owner.
		assertTrue(possession.zombie.getPersistentData().m_128471_("brainPossessed"));
		assertSame(villager, possession.zombie.m_5448_());
	}

	static ItemEntity drop(TestWorld w, Item item, double x, double z) {
		ItemEntity drop = new ItemEntity(w.level, x, 1, z, new ItemStack(item));
		w.level.m_7967_(drop);
		return drop;
	}

	@Test
	void aHurtPetEatsOrbitingFoodGrowsAndDropsItsUpgradesOnDeath() {
		TestWorld w = new TestWorld();
		TameableBrainiumEntity pet = pet(w, w.player("Owner", -3.5, 0.5), 0.5, 0.5);
		pet.m_21839_(true);
		pet.m_21153_(4);
		// Dropped 4 blocks away, the item must be within 2.5 blocks and above y 1.2 after 40
		// ticks.
		ItemEntity orbiting = drop(w, Items.f_42580_, 4.5, 0.5);
		w.tick(40);
		assertTrue(orbiting.m_20270_(pet) < 2.5 && orbiting.m_20186_() > 1.2, "pulled into orbit");
		ItemEntity near = drop(w, Items.f_42580_, 1.5, 0.5);
		// Of a two-item stack one is eaten, health goes from 4 to 15, and mass reads 1.12.
		near.m_32055_().m_41764_(2);
		w.tick(5);
		assertEquals(1, near.m_32055_().m_41613_(), "one of two eaten");
		assertEquals(15, pet.m_21223_());
		assertEquals(1.12f, pet.getMass(), 1e-4);

		pet.getUpgradeInventory().m_6836_(1, new ItemStack(BrainsModItems.NEURAL_SPIKE.get()));
		pet.getUpgradeInventory().m_6836_(4, new ItemStack(BrainsModItems.POSSESSION_CHIP.get()));
		// A 100-point hit kills the pet, and the items from upgrade slots 1 and 4 must lie within
		// 2 blocks of its box.
		pet.m_6469_(w.level.m_269111_().m_269425_(), 100);
		List<Item> dropped = w.level.m_45976_(ItemEntity.class, pet.m_20191_().m_82400_(2)).stream().map(e -> e.m_32055_().m_41720_()).toList();
		assertTrue(dropped.containsAll(List.of(BrainsModItems.NEURAL_SPIKE.get(), BrainsModItems.POSSESSION_CHIP.get())), dropped.toString());

		// The helmet it wears from its head slot drops once, however often a player's kill would drop worn gear.
		ServerPlayer killer = w.player("Killer", 5.5, 5.5);
		// Forty pets each wear one helmet in slot 0 and die to the player; exactly 40 of that item
		// near the killer means one drop per kill.
		for (int i = 0; i < 40; i++) {
			TameableBrainiumEntity helmeted = pet(w, null, 0.5, 5.5);
			helmeted.getUpgradeInventory().m_6836_(0, new ItemStack(Items.f_42476_));
			helmeted.m_6469_(w.level.m_269111_().m_269075_(killer), 100);
		}
		assertEquals(40, w.level.m_45976_(ItemEntity.class, killer.m_20191_().m_82400_(8)).stream().filter(e -> e.m_32055_().m_41720_() == Items.f_42476_).count());
	}

	@Test
	void foodStaysWhereItLiesForAPetAtFullHealthOrUntamedAndNonFoodForAny() {
		TestWorld w = new TestWorld();
		TameableBrainiumEntity full = pet(w, w.player("Owner", -3.5, 0.5), 0.5, 0.5);
		TameableBrainiumEntity wild = pet(w, null, 0.5, 10.5);
		wild.m_21153_(4);
		TameableBrainiumEntity hurt = pet(w, w.player("Other", -3.5, -9.5), 0.5, -9.5);
		hurt.m_21153_(4);
		for (TameableBrainiumEntity pet : List.of(full, wild, hurt))
			pet.m_21839_(true);
		// A full-health tame pet, a hurt wild one, and a hurt tame one offered a different item;
		// after 40 ticks no drop has moved off x 4.5.
		List<ItemEntity> drops = List.of(drop(w, Items.f_42580_, 4.5, 0.5), drop(w, Items.f_42580_, 4.5, 10.5), drop(w, Items.f_42500_, 4.5, -9.5));
		w.tick(40);
		for (ItemEntity drop : drops)
			assertEquals(4.5, drop.m_20185_(), 1e-6);
	}
}
