/*
 * Starts a server with one player and sends the testlightning command through the server's
 * dispatcher, then scans the level's entities for brain lightning bolts. The first test checks
 * that the command succeeds for an operator, that the bolt's start and end are right, and that it
 * is gone after exactly 20 ticks. The second test checks that a lower-level player gets a zero
 * result, no bolt and a message.
 */
package net.mcreator.brains.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.brains.entity.BrainLightningEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.Test;
import standin.Loader;

/** /testlightning strikes a brain lightning from 10 blocks above the player down to it. */
class TestLightningCommandTest {
	private static List<BrainLightningEntity> bolts(ServerLevel level) {
		List<BrainLightningEntity> bolts = new ArrayList<>();
		for (Entity e : level.m_8583_())
			if (e instanceof BrainLightningEntity bolt)
				bolts.add(bolt);
		return bolts;
	}

	@Test
	void anOperatorStrikesABoltThatLastsTwentyTicks() {
		Loader.load(Dist.CLIENT);
		MinecraftServer server = Loader.startServer();
		// The numbers after the name are 2 here and 1 for the guest, which the second test's name
		// ties to operator level. The player stands at (3.5, 1, -2.5).
		ServerPlayer player = server.addPlayer("Op", 2, 3.5, 1, -2.5);
		assertEquals(1, server.m_129892_().performPrefixedCommand(player.m_20203_(), "/testlightning"));

		List<BrainLightningEntity> bolts = bolts(server.m_129783_());
		assertEquals(1, bolts.size());
		BrainLightningEntity bolt = bolts.get(0);
		// The start height of 11 is the player's y of 1 plus 10; the end is the player's own x of
		// 3.5 and y of 1.
		assertEquals(11.0, bolt.m_20186_());
		assertEquals(3.5f, bolt.m_20088_().m_135370_(BrainLightningEntity.DATA_END_X));
		assertEquals(1.0f, bolt.m_20088_().m_135370_(BrainLightningEntity.DATA_END_Y));
		// After 19 ticks the bolt is still there and the 20th removes it, which pins its life to
		// exactly 20 ticks.
		for (int i = 0; i < 19; i++)
			server.tick();
		assertEquals(1, bolts(server.m_129783_()).size());
		server.tick();
		assertEquals(0, bolts(server.m_129783_()).size());
	}

	@Test
	void aPlayerBelowOpLevelTwoIsRefused() {
		Loader.load(Dist.CLIENT);
		MinecraftServer server = Loader.startServer();
		ServerPlayer player = server.addPlayer("Guest", 1, 0.5, 1, 0.5);
		// The command is sent without a leading slash here; a zero result plus a queued message
		// shows the player was refused and told so.
		assertEquals(0, server.m_129892_().performPrefixedCommand(player.m_20203_(), "testlightning"));
		assertEquals(0, bolts(server.m_129783_()).size());
		assertFalse(player.getMessages().isEmpty());
	}
}
