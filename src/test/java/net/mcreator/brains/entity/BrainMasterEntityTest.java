/*
 * Puts a Brain Master on a lone dirt block with both movement attributes at zero and confirms the
 * world variables record it as master. It then adds a helmeted target and ticks up to 300 times
 * until either attack phase shows. A charge is recognised by the synced animation flag together
 * with velocity along the Master's look. A throw is recognised by a falling block entity, an
 * emptied dirt spot and the target losing health within 100 more ticks.
 */
package net.mcreator.brains.entity;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.init.BrainsModEntities;
import net.mcreator.brains.network.BrainsModVariables.WorldVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** The Brain Master takes the master role as any Brainium does; with a target it charges or throws a soft block. */
class BrainMasterEntityTest {
	@Test
	void itTakesTheRoleAndItsPickedPhaseChargesAlongItsLookOrThrowsABlockFromBelowAtTheTarget() {
		TestWorld w = new TestWorld();
		w.level.m_7731_(new BlockPos(0, 1, 0), Blocks.f_50493_.m_49966_(), 3);
		BrainMasterEntity master = w.spawn(BrainsModEntities.BRAIN_MASTER.get(), 0.5, 2, 0.5);
		// It stands on a block of dirt and cannot move by itself: only a phase moves it.
		master.m_21051_(Attributes.f_22279_).m_22100_(0);
		// With both attributes at zero, any later velocity must come from a phase, so the charge
		// check below cannot be fooled by walking.
		master.m_21051_(Attributes.f_22280_).m_22100_(0);
		w.tick(1);
		assertEquals(master.m_20149_(), WorldVariables.get(w.level).masterUUID);
		ServerPlayer target = w.player("Helmeted", -5.5, 0.5);
		target.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42476_));
		for (int i = 0; i < 300; i++) {
			w.tick(1);
			if (master.m_20088_().m_135370_(BrainMasterEntity.DATA_startanimation)) {
				// Its own speed is zero, so forward motion of more than 0.05 along its look can
				// only come from the charge push.
				assertTrue(master.m_20184_().m_82526_(master.m_20154_()) > 0.05, "pushed along its look");
				return;
			}
			if (w.level.getEntities().stream().anyMatch(e -> e instanceof FallingBlockEntity)) {
				assertTrue(w.level.m_8055_(new BlockPos(0, 1, 0)).m_60795_(), "the block below is torn out");
				float health = target.m_21223_();
				// Waits up to 100 ticks for the thrown block to hit, stopping at the first drop in
				// health.
				for (int j = 0; j < 100 && target.m_21223_() == health; j++)
					w.tick(1);
				assertTrue(target.m_21223_() < health);
				return;
			}
		}
		// This is reached only if 300 ticks pass with neither phase starting.
		fail("no attack phase");
	}
}
