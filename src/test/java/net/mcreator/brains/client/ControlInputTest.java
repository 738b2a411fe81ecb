/*
 * Checks that the client's movement input is cleared while the local player controls a doll or is
 * possessed by a Brainium. walk holds key mappings for exactly one world tick, releases them and
 * returns the player's input object as that tick left it. Each test compares this input before and
 * after control begins. The first test also checks that the doll becomes the camera, that only the
 * doll's arm is drawn and that a sneaking use hands the camera back to the player.
 */
package net.mcreator.brains.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.entity.BrainiumEntity;
import net.mcreator.brains.entity.doll.DollEntity;
import net.mcreator.brains.init.BrainsModEntities;
import net.mcreator.brains.init.BrainsModItems;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.Input;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** The client of a player who controls a mob, or is possessed, does not move the player. */
class ControlInputTest {
	private static final Minecraft MC = Minecraft.m_91087_();

	/** The local player's movement input after a client tick with these keys held. */
	private static Input walk(TestWorld world, KeyMapping... keys) {
		// Keys are released after the single tick, so later ticks run with nothing held; the
		// returned object is read straight away.
		for (KeyMapping key : keys)
			key.setDown(true);
		world.tick(1);
		for (KeyMapping key : keys)
			key.setDown(false);
		return MC.f_91074_.f_108618_;
	}

	@Test
	void aControlledMobTakesTheViewTheHandAndTheMovementKeys() {
		TestWorld world = new TestWorld();
		ServerPlayer host = world.player("host", 0.5, -3.5);
		host.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BrainsModItems.BRAIN_CONTROLLER.get()));
		DollEntity doll = world.spawn(BrainsModEntities.DOLL.get(), 0.5, 1, 0.5);
		world.tick(1);
		// Before any control, the same two keys leave f_108567_ at 1, the baseline the later check
		// is compared against.
		assertEquals(1, walk(world, MC.f_91066_.f_92085_, MC.f_91066_.f_92089_).f_108567_);
		host.m_36157_(doll, InteractionHand.MAIN_HAND);

		// The client's copy of the doll, looked up by its id, must now be the camera entity.
		assertSame(MC.f_91073_.m_6815_(doll.m_19879_()), MC.f_91075_);
		List<RenderType> hands = MC.render(1).hands().renderTypes();
		assertEquals(List.of(RenderType.m_110446_(DefaultPlayerSkin.m_118626_())), hands); // the doll's arm, not the player's hands
		double z = doll.m_20189_();
		Input input = walk(world, MC.f_91066_.f_92085_, MC.f_91066_.f_92089_);
		// The same keys now leave f_108567_ at 0 and both flags false, yet three ticks later the
		// doll's z has grown, so the keys drive the doll instead.
		assertTrue(input.f_108567_ == 0 && !input.f_108572_ && !input.f_108568_);
		world.tick(3);
		assertTrue(doll.m_20189_() > z, "the keys walk the doll");

		// Using the controller while sneaking ends the control, and the camera returns to the
		// local player.
		host.m_20260_(true);
		host.useItem(InteractionHand.MAIN_HAND); // disconnect
		host.m_20260_(false);
		assertSame(MC.f_91074_, MC.f_91075_);
	}

	@Test
	void aPossessedPlayersMovementKeysDoNothing() {
		TestWorld world = new TestWorld();
		ServerPlayer host = world.player("host", 0.5, 0.5);
		BrainiumEntity brainium = world.spawn(BrainsModEntities.BRAINIUM.get(), 0.5, 2, 1.5);
		world.tick(1);
		// The Brainium is spawned above the player's head, and its hit must land before the input
		// check.
		assertTrue(brainium.m_7327_(host)); // its hit lands on a bare head
		Input input = walk(world, MC.f_91066_.f_92085_, MC.f_91066_.f_92089_, MC.f_91066_.f_92090_);
		// Even with three keys held, f_108567_ stays 0 and both flags stay false.
		assertTrue(input.f_108567_ == 0 && !input.f_108572_ && !input.f_108573_);
	}
}
