/*
 * Tests the flamethrower through the packets its client would send, handled by the server at once.
 * Ammo is kept in the gun stack's damage value. Each shot that fires adds 1 to it and throws three
 * flame projectiles. Reloading takes one reload item and lowers the damage value, and the tooltip
 * shows ammo as maximum minus damage. The tests also cover the cooldown, an empty tank, Infinity,
 * Flame, burning and damage on a mob, and the shooter's recoil.
 */
package net.mcreator.brains.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.entity.FlameProjectileEntity;
import net.mcreator.brains.init.BrainsModEntities;
import net.mcreator.brains.init.BrainsModItems;
import net.mcreator.brains.item.googun.BrainsModPacketHandler;
import net.mcreator.brains.item.gun.GunFirePacket;
import net.mcreator.brains.item.gun.GunReloadPacket;
import net.mcreator.brains.item.gun.GunShootPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantments;
import org.junit.jupiter.api.Test;

/** The flamethrower, fired and reloaded by the packets its client sends. */
class FlamethrowerTest {
	/**
	 * Counts only flame projectiles not yet removed, so flames that already hit or expired do not
	 * count.
	 */
	private static long flames(TestWorld w) {
		long n = 0;
		for (Entity e : w.level.getEntities())
			if (e instanceof FlameProjectileEntity && !e.m_213877_())
				n++;
		return n;
	}

	/**
	 * Sends the shoot packet as the client would; it is handled on the spot, so no tick is needed
	 * before counting flames.
	 */
	private static void shoot() {
		BrainsModPacketHandler.CHANNEL.sendToServer(new GunShootPacket());
	}

	private static ItemStack arm(ServerPlayer player) {
		ItemStack gun = new ItemStack(BrainsModItems.FLAMETHROWER.get());
		player.m_21008_(InteractionHand.MAIN_HAND, gun);
		return gun;
	}

	@Test
	void aShotThrowsThreeFlamesThatBurnAndHurtAMobForOneAmmo() {
		TestWorld w = new TestWorld();
		ItemStack gun = arm(w.player("Pyro", 0.5, 0.5));
		Villager target = w.spawn(EntityType.VILLAGER, 0.5, 1, 3);
		// The size before shooting marks where this shot's outgoing packets begin, so only they
		// are searched for a GunFirePacket.
		int sent = BrainsModPacketHandler.CHANNEL.sentToClients.size();
		shoot();
		assertEquals(3, flames(w));
		assertEquals(1, gun.m_41773_());
		assertTrue(BrainsModPacketHandler.CHANNEL.sentToClients.subList(sent, BrainsModPacketHandler.CHANNEL.sentToClients.size())
				.stream().anyMatch(p -> p instanceof GunFirePacket));
		w.tick(3);
		// Three ticks let the flames reach the villager at z 3 from the player at z 0.5.
		assertTrue(target.m_6060_());
		assertTrue(target.m_21223_() < target.m_21233_());
		w.tick(100);
		// 103 ticks after the shot is past the 100 ticks a plain hit burns.
		assertFalse(target.m_6060_(), "without Flame a hit burns for 5 s");
	}

	@Test
	void aFlameHitsWithBothItsFireAndItsGenericDamage() {
		TestWorld w = new TestWorld();
		Villager target = w.spawn(EntityType.VILLAGER, 0.5, 1, 3);
		FlameProjectileEntity flame = w.spawn(BrainsModEntities.FLAME_PROJECTILE.get(), 0.5, 1.5, 1.5);
		// The flame moves 0.5 a tick toward +z, from z 1.5 to the villager at z 3.
		flame.m_20334_(0, 0, 0.5);
		// The loop stops as soon as the flame is removed on its hit, after at most 5 ticks, so it
		// cannot hit twice.
		for (int i = 0; i < 5 && !flame.m_213877_(); i++)
			w.tick(1);
		// Fire damage and generic damage together must take exactly 5 health.
		assertEquals(target.m_21233_() - 5, target.m_21223_(), 0.001);
	}

	@Test
	void aShotKicksThePlayerBackAgainstItsLook() {
		TestWorld w = new TestWorld();
		ServerPlayer player = w.player("Pyro4", 0.5, 0.5);
		arm(player);
		shoot();
		w.tick(1);
		// The shot must push the player back from z 0.5 by more than 0.03 within one tick.
		assertTrue(player.m_20189_() < 0.47, "z " + player.m_20189_());
	}

	@Test
	void cooldownEmptyTankInfinityAndFlame() {
		TestWorld w = new TestWorld();
		ItemStack gun = arm(w.player("Pyro2", 0.5, 0.5));
		Villager target = w.spawn(EntityType.VILLAGER, 0.5, 1, 3);
		shoot();
		shoot(); // inside the 2-tick cooldown
		// The second shot falls inside the cooldown: no new flames and no ammo used.
		assertEquals(3, flames(w));
		assertEquals(1, gun.m_41773_());
		w.tick(3);

		gun.enchant(Enchantments.f_44952_, 1); // Infinity
		gun.enchant(Enchantments.f_44990_, 1); // Flame
		long before = flames(w);
		shoot();
		assertEquals(before + 3, flames(w));
		// With Infinity the shot still throws three flames but the damage value stays at 1.
		assertEquals(1, gun.m_41773_());
		w.tick(101);
		// The target is still burning 101 ticks on, longer than the 100 ticks a plain hit burns.
		assertTrue(target.m_6060_(), "Flame burns 5 s longer");

		// Damage at its maximum leaves no ammo, so the shot throws no flames.
		gun.m_41721_(gun.m_41776_());
		before = flames(w);
		shoot();
		assertEquals(before, flames(w));
	}

	@Test
	void reloadTakesOneReloadItemAndTheTooltipShowsTheAmmo() {
		TestWorld w = new TestWorld();
		ServerPlayer player = w.player("Pyro3", 0.5, 0.5);
		ItemStack gun = arm(player);
		gun.m_41721_(100);
		BrainsModPacketHandler.CHANNEL.sendToServer(new GunReloadPacket());
		// With no reload item in the inventory, the damage value stays at 100 and the player's
		// last message begins with "Need ".
		assertEquals(100, gun.m_41773_());
		assertTrue(player.getMessages().get(player.getMessages().size() - 1).getString().startsWith("Need "));

		ItemStack coal = new ItemStack(Items.f_42413_, 2);
		player.m_150109_().m_6836_(5, coal);
		BrainsModPacketHandler.CHANNEL.sendToServer(new GunReloadPacket());
		// Worked number: one coal takes the damage value from 100 to 60 and leaves one coal of
		// two. The tooltip shows 200 - 60 = 140.
		assertEquals(60, gun.m_41773_());
		assertEquals(1, coal.m_41613_());
		assertTrue(gun.m_41651_(player, TooltipFlag.NORMAL).stream().anyMatch(l -> l.getString().equals("Ammo: 140 / 200")));
	}
}
