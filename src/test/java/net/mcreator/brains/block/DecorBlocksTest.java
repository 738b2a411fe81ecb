/*
 * Drives four decorative blocks in a test world and reads back their block properties, block light
 * levels or the position of a client particle. Each test places its block, advances ticks and
 * asserts on the result. firstParticle is shared by the ganglion cap and vent tests. It returns
 * whichever particle is first in the client's list, so it relies on the block under test being the
 * only thing giving off particles.
 */
package net.mcreator.brains.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.client.particle.BrainCloudParticle;
import net.mcreator.brains.init.BrainsModDecorBlocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** The neural stalk grows, the synapse node pulses, the ganglion cap glows and the infected vent breathes particles. */
class DecorBlocksTest {
	/** Ticks the world until the client shows a particle; returns where the first one is. */
	static Vec3 firstParticle(TestWorld w) {
		// Gives up after 600 ticks; get(0) on a still-empty list then throws, so the test fails
		// instead of looping forever.
		for (int i = 0; i < 600 && Minecraft.m_91087_().particleEngine.particles().isEmpty(); i++)
			w.tick(1);
		Particle p = Minecraft.m_91087_().particleEngine.particles().get(0);
		// The particle's own text goes into the failure message, so a particle of the wrong type
		// is named.
		assertTrue(p instanceof BrainCloudParticle, p.toString());
		return p.getPos();
	}

	@Test
	void aNeuralStalkAgesGrowsToItsColumnsHeightAndFallsWithItsGround() {
		TestWorld w = new TestWorld(4);
		BlockPos base = new BlockPos(3, 1, 0); // the column at x = 3, z = 0 grows 3 high
		w.level.m_7731_(base, BrainsModDecorBlocks.NEURAL_STALK.get().m_49966_(), 3);
		// Ticks until the block two above the base is a stalk, which means the column is three
		// high, with a cap of 200000 ticks.
		for (int i = 0; i < 200000 && !(w.level.m_8055_(base.m_6630_(2)).m_60734_() instanceof NeuralStalkBlock); i++)
			w.tick(1);
		// By the time the third block appears, the base already reads AGE 3, while the middle
		// block is only checked to be a stalk.
		assertEquals(3, w.level.m_8055_(base).m_61143_(NeuralStalkBlock.AGE));
		assertTrue(w.level.m_8055_(base.m_6630_(1)).m_60734_() instanceof NeuralStalkBlock);
		// 40000 more ticks let the top block reach AGE 3 and show that nothing grows at base + 3,
		// so a height of 3 is the column's limit and not a pause.
		w.tick(40000);
		assertEquals(3, w.level.m_8055_(base.m_6630_(2)).m_61143_(NeuralStalkBlock.AGE));
		assertTrue(w.level.m_8055_(base.m_6630_(3)).m_60795_());

		// Air replaces the ground under the base, and all three stalk blocks must be air at once,
		// with no ticks in between.
		w.level.m_7731_(base.m_7495_(), Blocks.f_50016_.m_49966_(), 3);
		for (int y = 0; y < 3; y++)
			assertTrue(w.level.m_8055_(base.m_6630_(y)).m_60795_());
	}

	@Test
	void aSynapseNodePulsesEveryTwentyTicksAndItsLightFollows() {
		TestWorld w = new TestWorld(4);
		BlockPos pos = new BlockPos(0, 1, 0);
		w.level.m_7731_(pos, BrainsModDecorBlocks.SYNAPSE_NODE.get().m_49966_(), 3);
		// After 19 ticks PULSE is still 0 and the 20th tick sets it to 1, which pins the period to
		// exactly 20 ticks.
		w.tick(19);
		assertEquals(0, w.level.m_8055_(pos).m_61143_(SynapseNodeBlock.PULSE));
		w.tick(1);
		assertEquals(1, w.level.m_8055_(pos).m_61143_(SynapseNodeBlock.PULSE));
		// While pulsing, the node reads light 11 at its own position and 10 one block above, one
		// less per block.
		assertEquals(11, w.level.m_45517_(LightLayer.BLOCK, pos));
		assertEquals(10, w.level.m_45517_(LightLayer.BLOCK, pos.m_7494_()));
		// Seven more periods are an odd number of flips starting from 1, so an alternating PULSE
		// ends at 0, and the light drops to 8.
		w.tick(20 * 7);
		assertEquals(0, w.level.m_8055_(pos).m_61143_(SynapseNodeBlock.PULSE));
		assertEquals(8, w.level.m_45517_(LightLayer.BLOCK, pos));
	}

	@Test
	void ganglionCapsGlowThreeToSixByPositionAndDropSporesBelow() {
		TestWorld w = new TestWorld();
		Set<Integer> lights = new HashSet<>();
		// Eight caps three blocks apart, at x = 0 to 21 and z = 6. Each must give light 3 to 6,
		// and the set must hold more than one level, so the light depends on position.
		for (int x = 0; x < 8; x++) {
			BlockPos pos = new BlockPos(x * 3, 1, 6);
			w.level.m_7731_(pos, BrainsModDecorBlocks.GANGLION_CAP.get().m_49966_(), 3);
			int light = w.level.m_45517_(LightLayer.BLOCK, pos);
			assertTrue(light >= 3 && light <= 6, "light " + light);
			lights.add(light);
		}
		assertTrue(lights.size() > 1, "light varies with the position: " + lights);
		// The watcher stands at z = 4.5 beside the row. The first particle must lie within half a
		// block of z = 6.5 and between y = 0.9 and 1.2, near the caps' lower face.
		w.player("Watcher", 0.5, 4.5);
		Vec3 spore = firstParticle(w);
		assertTrue(Math.abs(spore.f_82481_ - 6.5) < 0.5 && spore.f_82480_ > 0.9 && spore.f_82480_ < 1.2, spore.toString());
	}

	@Test
	void anInfectedVentFacesAwayFromItsPlacersLookAndBreathesOutThatWay() {
		TestWorld w = new TestWorld();
		ServerPlayer player = w.player("Builder", 0.5, 2.5);
		// With pitch 90 the player looks straight down, and clicking the top of (0, 0, 0) puts the
		// vent at (0, 1, 0) facing UP.
		player.m_146926_(90);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BrainsModDecorBlocks.INFECTED_VENT_ITEM.get()));
		BlisterChestBlockTest.click(player, new BlockPos(0, 0, 0), Direction.UP);
		assertEquals(Direction.UP, w.level.m_8055_(new BlockPos(0, 1, 0)).m_61143_(DirectionalBlock.f_52588_));
		Vec3 breath = firstParticle(w);
		// The breath must rise above y = 2, over the vent, and stay within half a block of the
		// vent's centre column.
		assertTrue(breath.f_82480_ > 2 && Math.abs(breath.f_82479_ - 0.5) < 0.5 && Math.abs(breath.f_82481_ - 0.5) < 0.5, breath.toString());

		player.m_146926_(0);
		// A level look at yaw -90 must give a vent facing WEST.
		player.m_146922_(-90);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BrainsModDecorBlocks.INFECTED_VENT_ITEM.get()));
		BlisterChestBlockTest.click(player, new BlockPos(1, 0, 2), Direction.UP);
		assertEquals(Direction.WEST, w.level.m_8055_(new BlockPos(1, 1, 2)).m_61143_(DirectionalBlock.f_52588_));
	}
}
