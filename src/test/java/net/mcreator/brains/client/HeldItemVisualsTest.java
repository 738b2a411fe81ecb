/*
 * Checks what three held items do on the client, using simulated mouse buttons, renders and ticks.
 * The flamethrower test holds the left button for six ticks and reads the gun's damage value as
 * its shot count. A sneaking use with coal in slot 1 then brings that count back to 0. The
 * gauntlet test reads the third-person arm pose and the render pitch through charge and release.
 * The taint test counts infection dust near a dropped tainted beef and near the player holding
 * another in the off hand.
 */
package net.mcreator.brains.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.client.particle.InfectionDustParticle;
import net.mcreator.brains.entity.infection.TaintEvents;
import net.mcreator.brains.init.BrainsModItems;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** What the gun, the gauntlet and tainted food do on the client. */
class HeldItemVisualsTest {
	private static final Minecraft MC = Minecraft.m_91087_();

	@Test
	void holdingAttackFiresTheFlamethrowerAndSneakUseReloadsIt() {
		TestWorld world = new TestWorld();
		ServerPlayer host = world.player("host", 0.5, 0.5);
		ItemStack gun = new ItemStack(BrainsModItems.FLAMETHROWER.get());
		host.m_21008_(InteractionHand.MAIN_HAND, gun);
		// The coal in inventory slot 1 is what the reload uses up.
		host.m_150109_().m_6836_(1, new ItemStack(Items.f_42413_));
		world.tick(1);
		// Six ticks with the button held must give three shots.
		MC.mouseButton(0, 1); // held down: a shot each time the gun has cooled down
		world.tick(6);
		MC.mouseButton(0, 0);
		// The damage value counts shots, and six more ticks with the button up must leave it at 3.
		int fired = gun.m_41773_();
		world.tick(6);
		assertEquals(3, fired);
		assertEquals(fired, gun.m_41773_());
		assertEquals(0, MC.f_91074_.m_21324_(1), "the gun does not swing the arm");

		host.m_20260_(true);
		world.tick(1);
		MC.mouseButton(1, 1);
		world.tick(1);
		MC.mouseButton(1, 0);
		// After a sneaking right click, the damage is back to 0, the coal slot is empty and the
		// reload sound has played.
		assertEquals(0, gun.m_41773_());
		assertTrue(host.m_150109_().m_8020_(1).m_41619_(), "the coal was used");
		assertTrue(MC.m_91106_().played().stream().anyMatch(s -> s.getLocation().equals(SoundEvents.f_11844_.m_11660_())));
		world.tick(30); // the reload animation ends
	}

	@Test
	void theGauntletPosesTheArmAndItsReleaseKicksTheView() {
		TestWorld world = new TestWorld();
		ServerPlayer host = world.player("host", 0.5, 0.5);
		host.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BrainsModItems.POWER_GAUNTLET.get()));
		world.tick(1);
		// Renders once in third person so the player model's arm is posed, then switches back to
		// first person before the checks.
		MC.f_91066_.setCameraType(CameraType.THIRD_PERSON_BACK);
		MC.render(1);
		MC.f_91066_.setCameraType(CameraType.FIRST_PERSON);
		PlayerRenderer renderer = (PlayerRenderer) MC.m_91290_().m_114382_(MC.f_91074_);
		// Merely holding the gauntlet must give the arm a rotation of -1.2.
		assertEquals(-1.2F, renderer.m_7200_().f_102811_.f_104203_, 1e-4F); // raised, not charging

		// Charging for 10 ticks leaves the pitch at 0. The release then tilts it below -0.1, and
		// 10 more ticks bring it back to 0.
		host.useItem(InteractionHand.MAIN_HAND);
		world.tick(10);
		assertEquals(0, MC.render(1).pitch(), 1e-4F, "no kick while charging");
		host.m_21253_();
		world.tick(1);
		assertTrue(MC.render(1).pitch() < -0.1F, "the punch kicks the view");
		world.tick(10);
		assertEquals(0, MC.render(1).pitch(), 1e-4F);
	}

	@Test
	void taintedItemsGiveOffDustOnTheGroundAndInTheHand() {
		TestWorld world = new TestWorld();
		ServerPlayer host = world.player("host", 0.5, 0.5);
		ItemStack beef = new ItemStack(Items.f_42580_);
		TaintEvents.taint(beef);
		// The dropped item at (6.5, 1, 6.5) is far from the player at (0.5, 0.5), so no particle
		// can fall within 1 of both.
		ItemEntity dropped = new ItemEntity(world.level, 6.5, 1, 6.5, beef.m_41777_());
		world.level.m_7967_(dropped);
		host.m_21008_(InteractionHand.OFF_HAND, beef);
		world.tick(56);
		Vec3 hand = MC.f_91074_.m_146892_();
		long nearItem = 0, nearHand = 0;
		for (var p : MC.particleEngine.particles()) {
			assertTrue(p instanceof InfectionDustParticle);
			// Each particle adds to the item tally, the hand tally or neither.
			nearItem += p.getPos().m_82557_(dropped.m_20182_()) < 1 ? 1 : 0;
			nearHand += p.getPos().m_82557_(hand) < 1 ? 1 : 0;
		}
		// After 56 ticks there must be at least six dust particles near the item and seven near
		// the hand.
		assertTrue(nearItem >= 6 && nearHand >= 7, nearItem + " " + nearHand);
	}
}
