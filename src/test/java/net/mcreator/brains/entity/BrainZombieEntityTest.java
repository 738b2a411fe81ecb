/*
 * Covers two scenarios with a Brain Zombie on a flat test world. In the first, it chooses a
 * villager over a nearer brain egg as its target. It then lifts a lone dirt block, not the floor,
 * above height 5 and lands it closer to the villager. It also keeps a nearby dropped item floating
 * until it is killed. In the second, it reaches a survival player, becomes that player's last
 * attacker and lowers their health.
 */
package net.mcreator.brains.entity;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** A Brain Zombie goes for non-allies and hits them, throws a soft block at its target, and holds items in orbit until it dies. */
class BrainZombieEntityTest {
	@Test
	void itTargetsANonAllyThrowsASoftBlockAndReleasesWhatItHoldsInOrbitOnDeath() {
		TestWorld w = new TestWorld();
		BlockPos dirt = new BlockPos(-2, 1, 2);
		w.level.m_7731_(dirt, Blocks.f_50493_.m_49966_(), 3);
		BrainZombieEntity zombie = w.spawn(BrainsModEntities.BRAIN_ZOMBIE.get(), 0.5, 1, 0.5);
		// The egg is 2 blocks away and the villager 6, so picking the villager shows the nearer
		// ally is passed over.
		w.spawn(BrainsModEntities.BRAIN_ENTITY.get(), 2.5, 1, 0.5);
		Villager villager = w.spawn(EntityType.VILLAGER, 6.5, 1, 0.5);
		// The 200-tick bound ends the wait; if no target appears the value stays null and
		// assertSame fails instead of looping forever.
		for (int i = 0; i < 200 && zombie.m_5448_() == null; i++)
			w.tick(1);
		assertSame(villager, zombie.m_5448_());

		// The dirt, not the stone floor under the zombie, is lifted and thrown towards the villager.
		FallingBlockEntity block = null;
		// Only one falling block is expected, so keeping the last match is enough.
		for (Entity e : w.level.m_8583_())
			if (e instanceof FallingBlockEntity f)
				block = f;
		assertTrue(block != null && w.level.m_8055_(dirt).m_60795_());
		double maxY = 0;
		// The block is followed until it is removed, for at most 80 ticks, keeping its greatest
		// height. Anything above 5 is well over the dirt's start at y 1.
		for (int i = 0; i < 80 && !block.m_213877_(); i++) {
			w.tick(1);
			maxY = Math.max(maxY, block.m_20186_());
		}
		assertTrue(maxY > 5, "lifted to " + maxY);
		BlockPos landed = block.m_20183_();
		assertSame(Blocks.f_50493_, w.level.m_8055_(landed).m_60734_());
		// Landing nearer the villager than the dirt's old spot shows the block was thrown at the
		// target, not just dropped.
		assertTrue(landed.m_123331_(villager.m_20183_()) < dirt.m_123331_(villager.m_20183_()), "thrown to " + landed);

		ItemEntity item = new ItemEntity(w.level, zombie.m_20185_() + 1, 1.5, zombie.m_20189_() + 1, new ItemStack(Items.f_42413_));
		w.level.m_7967_(item);
		w.tick(1);
		assertTrue(item.m_20068_());
		// No tick separates the lethal hit from the check, so the item is released within the
		// damage call itself.
		zombie.m_6469_(w.level.m_269111_().m_269425_(), 100);
		assertFalse(item.m_20068_());
	}

	@Test
	void itHitsASurvivalPlayer() {
		TestWorld w = new TestWorld();
		ServerPlayer player = w.player("Steve", 6.5, 0.5);
		BrainZombieEntity zombie = w.spawn(BrainsModEntities.BRAIN_ZOMBIE.get(), 0.5, 1, 0.5);
		// Loops until the player records an attacker, with the same 200-tick bound.
		for (int i = 0; i < 200 && player.m_21188_() == null; i++)
			w.tick(1);
		assertSame(zombie, player.m_21188_());
		assertTrue(player.m_21223_() < player.m_21233_());
	}
}
