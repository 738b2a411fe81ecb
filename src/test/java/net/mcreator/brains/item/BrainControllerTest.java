/*
 * Drives the Brain Controller end to end through TestWorld's server and client together. A player
 * holding the controller interacts with a mob to take it over. The client's view then follows that
 * body, its look and movement keys steer it, and its mouse button makes it attack. Control ends
 * when the player uses the item again, the body dies, the pilot logs out or the server stops. The
 * second test also checks that one body takes one pilot and that a move packet with nothing in
 * reach breaks a block.
 */
package net.mcreator.brains.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.init.BrainsModItems;
import net.mcreator.brains.item.controller.MobControlClient;
import net.mcreator.brains.item.controller.MobMovePacket;
import net.mcreator.brains.item.googun.BrainsModPacketHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** The Brain Controller takes over a mob, which its player's client then steers and attacks with. */
class BrainControllerTest {
	/**
	 * Puts a fresh controller in the main hand, the hand every interaction below uses.
	 */
	private static ServerPlayer pilot(TestWorld w, String name, double x, double z) {
		ServerPlayer player = w.player(name, x, z);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BrainsModItems.BRAIN_CONTROLLER.get()));
		return player;
	}

	@Test
	void takeOverSteerAttackAndDisconnect() {
		TestWorld w = new TestWorld();
		Minecraft mc = Minecraft.m_91087_();
		ServerPlayer player = pilot(w, "Pilot", 0.5, -3.5);
		Zombie body = w.spawn(EntityType.ZOMBIE, 0.5, 1, 0.5);
		w.tick(1); // the client sees it
		// Taking over succeeds only once the client has seen the body, hence the tick before it.
		assertEquals(InteractionResult.SUCCESS, player.m_36157_(body, InteractionHand.MAIN_HAND));
		assertTrue(MobControlClient.isControlling());
		assertEquals(body.m_19879_(), mc.f_91075_.m_19879_(), "the view follows the body");
		assertTrue(body.m_21525_());

		player.m_146922_(90); // the player turns the view to face -x
		w.tick(40);
		// After 40 ticks the body's yaw must be within half a degree of the player's 90.
		assertEquals(90, body.m_146908_(), 0.5, "the view turns the body");
		double x = body.m_20185_();
		mc.f_91066_.f_92085_.setDown(true); // forward, along the body's facing
		w.tick(10);
		mc.f_91066_.f_92085_.setDown(false);
		// Worked number: 10 ticks at 0.15 a tick moves the body 1.5 blocks toward -x, exact to
		// 1e-6, so the test expects no acceleration or friction.
		assertEquals(x - 10 * 0.15, body.m_20185_(), 1e-6, "walked forward at the mod's walking speed, 0.15 a tick");
		// The villager stands 2 blocks ahead of the body along its facing, within the reach the
		// attack uses.
		Villager victim = w.spawn(EntityType.VILLAGER, body.m_20185_() - 2, 1, body.m_20189_());
		// A press and a release of mouse button 0 around one tick make a single attack.
		mc.mouseButton(0, 1);
		w.tick(1);
		mc.mouseButton(0, 0);
		assertTrue(victim.m_21223_() < victim.m_21233_(), "the body hit the mob in reach");

		player.m_20260_(true);
		// Using the item again ends control: the client's two view entities become the same entity
		// and the body's control flag drops.
		player.useItem(InteractionHand.MAIN_HAND);
		assertFalse(MobControlClient.isControlling());
		assertSame(mc.f_91074_, mc.f_91075_);
		assertFalse(body.m_21525_());
	}

	@Test
	void noMobInReachBreaksASoftBlockAndControlEndsOnDeathLogoutAndUnload() {
		TestWorld w = new TestWorld();
		ServerPlayer player = pilot(w, "Pilot2", 0.5, -3.5);
		Villager body = w.spawn(EntityType.VILLAGER, 0.5, 1, 0.5);
		player.m_36157_(body, InteractionHand.MAIN_HAND);
		ServerPlayer rival = pilot(w, "Rival", 3.5, -3.5);
		// A second pilot's interaction with a body that already has one passes and leaves the
		// first pilot in control.
		assertEquals(InteractionResult.PASS, rival.m_36157_(body, InteractionHand.MAIN_HAND), "one mind per body");

		BlockPos dirt = new BlockPos(0, 2, 2);
		w.level.m_7731_(dirt, Blocks.f_50493_.m_49966_(), 3);
		// The packet is handled at once, so the block at (0, 2, 2) is already air with no tick in
		// between.
		BrainsModPacketHandler.CHANNEL.sendToServer(new MobMovePacket(0, 0, false, false, false, 0, 20, true));
		assertTrue(w.level.m_8055_(dirt).m_60795_());

		// 1000 damage kills the body, which must end control straight away.
		body.m_6469_(body.m_269291_().m_269264_(), 1000);
		assertFalse(MobControlClient.isControlling());

		Zombie next = w.spawn(EntityType.ZOMBIE, 5.5, 1, 0.5);
		player.m_36157_(next, InteractionHand.MAIN_HAND);
		assertTrue(MobControlClient.isControlling());
		// The pilot's logout frees the body, and the rival can then take it over.
		w.server.removePlayer(player);
		assertFalse(next.m_21525_());
		assertEquals(InteractionResult.SUCCESS, rival.m_36157_(next, InteractionHand.MAIN_HAND));
		assertTrue(next.m_21525_());
		// Stopping the server unloads the level, which must also end the rival's control.
		w.server.stop();
		assertFalse(next.m_21525_(), "control ends when the level unloads");
	}
}
