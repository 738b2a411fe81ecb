package net.mcreator.brains.entity;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.init.BrainsModCustomSounds;
import net.mcreator.brains.init.BrainsModEntities;
import net.mcreator.brains.network.BrainsModVariables.WorldVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** B17: a summoned Brain Master takes the hive's master role and keeps the hive's master position current. */
class BrainMasterEntityTest {
	@Test
	void aSummonedMasterTakesTheRoleAndKeepsItsPositionCurrent() {
		TestWorld w = new TestWorld();
		BrainMasterEntity master = w.spawn(BrainsModEntities.BRAIN_MASTER.get(), 3.5, 1, -2.5);
		w.tick(1);
		WorldVariables vars = WorldVariables.get(w.level);
		assertEquals(master.m_20149_(), vars.masterUUID);
		assertTrue(vars.spread);
		assertEquals(3.5, vars.masterOriginX);
		assertEquals(-2.5, vars.masterOriginZ);
		assertTrue(w.level.playedSounds.stream().anyMatch(s -> s.sound() == BrainsModCustomSounds.BRAIN_MASTER_SPAWN.get()));

		master.m_6034_(-10.5, 4, 0.5);
		w.tick(1);
		assertEquals(master.m_20185_(), vars.masterX);
		assertEquals(master.m_20186_(), vars.masterY);
		assertEquals(master.m_20189_(), vars.masterZ);
		assertEquals(3.5, vars.masterOriginX, "the origin stays where it took the role");

		// With a target it cannot ride or possess it goes into an attack phase: a charge, or a block torn from the ground and thrown.
		Iterable<BlockPos> dirt = BlockPos.m_121940_(new BlockPos(-16, 0, -3), new BlockPos(15, 0, 3));
		for (BlockPos p : dirt)
			w.level.m_7731_(p, Blocks.f_50493_.m_49966_(), 3);
		w.player("Helmeted", -4.5, 0.5).m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42476_));
		boolean phase = false;
		for (int i = 0; i < 200 && !phase; i++) {
			w.tick(1);
			phase = master.m_20088_().m_135370_(BrainMasterEntity.DATA_startanimation)
					|| w.level.getEntities().stream().anyMatch(e -> e instanceof FallingBlockEntity);
			for (BlockPos p : dirt)
				phase |= w.level.m_8055_(p).m_60795_(); // a block was torn out
		}
		assertTrue(phase);
	}

	@Test
	void aSecondMasterLeavesTheRoleToTheFirst() {
		TestWorld w = new TestWorld();
		BrainMasterEntity first = w.spawn(BrainsModEntities.BRAIN_MASTER.get(), 0.5, 1, 0.5);
		w.tick(1);
		int sounds = w.level.playedSounds.size();
		w.spawn(BrainsModEntities.BRAIN_MASTER.get(), -8.5, 1, 8.5);
		w.tick(1);
		WorldVariables vars = WorldVariables.get(w.level);
		assertEquals(first.m_20149_(), vars.masterUUID);
		assertEquals(first.m_20189_(), vars.masterZ);
		assertEquals(0.5, vars.masterOriginZ);
		assertFalse(w.level.playedSounds.subList(sounds, w.level.playedSounds.size()).stream()
				.anyMatch(s -> s.sound() == BrainsModCustomSounds.BRAIN_MASTER_SPAWN.get()));
	}
}
