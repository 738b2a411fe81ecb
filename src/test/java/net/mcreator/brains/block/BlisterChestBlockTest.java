/*
 * Drives the blister chest through real block use in TestWorld. click aims a player's main-hand
 * use at a block face, and sounds counts played chest-sound events. Each save test writes the
 * block entity's tag, builds a second world, places a fresh chest and loads the tag into it. The
 * tests cover placing and filling, loot-table persistence, and opening by a spectator.
 */
package net.mcreator.brains.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.block.entity.BlisterChestBlockEntity;
import net.mcreator.brains.init.BrainsModDecorBlocks;
import net.mcreator.brains.init.BrainsModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** The blister chest is a 27-slot chest that keeps its items through a save and drops them when broken. */
class BlisterChestBlockTest {
	static void click(ServerPlayer player, BlockPos pos, Direction face) {
		// Aims at the block's centre with the inside flag false, as a normal click from outside
		// would.
		player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), face, pos, false));
	}

	static long sounds(TestWorld w) {
		// Counts only this one sound event, so opening adds one and closing adds another.
		return w.level.playedSounds.stream().filter(s -> s.sound() == SoundEvents.f_12388_).count();
	}

	@Test
	void placedAndUsedItOpensAChestMenuWhoseItemsSurviveASaveAndDropWhenBroken() {
		TestWorld w = new TestWorld();
		ServerPlayer player = w.player("Builder", 0.5, 2.5);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BrainsModDecorBlocks.BLISTER_CHEST_ITEM.get()));
		// Using the item on the top face of the floor block places the chest one block up, at y 1.
		click(player, new BlockPos(0, 0, 0), Direction.UP);
		BlockPos pos = new BlockPos(0, 1, 0);
		assertSame(BrainsModDecorBlocks.BLISTER_CHEST.get(), w.level.m_8055_(pos).m_60734_());

		click(player, pos, Direction.SOUTH);
		ChestMenu menu = assertInstanceOf(ChestMenu.class, player.f_36096_);
		assertEquals(27, menu.getContainer().m_6643_());
		// One sound plays on opening, and a second is expected after the menu closes.
		assertEquals(1, sounds(w));
		// Slot 4 of the menu maps to slot 4 of the chest, which the reload check reads back.
		menu.f_38839_.get(4).m_5852_(new ItemStack(BrainsModItems.BRAIN_MATTER.get(), 5));
		player.m_6915_();
		assertEquals(2, sounds(w));

		CompoundTag saved = w.level.m_7702_(pos).m_187480_();
		TestWorld reloaded = new TestWorld();
		reloaded.level.m_7731_(pos, BrainsModDecorBlocks.BLISTER_CHEST.get().m_49966_(), 3);
		BlisterChestBlockEntity chest = (BlisterChestBlockEntity) reloaded.level.m_7702_(pos);
		chest.m_142466_(saved);
		assertEquals(5, chest.m_8020_(4).m_41613_());
		assertSame(BrainsModItems.BRAIN_MATTER.get(), chest.m_8020_(4).m_41720_());

		// The block is broken with drops on, and the search box reaches one block past the
		// position.
		reloaded.level.m_46961_(pos, true);
		var drops = reloaded.level.m_6443_(ItemEntity.class, new AABB(pos).m_82400_(1), e -> e.m_32055_().m_41720_() == BrainsModItems.BRAIN_MATTER.get());
		// A single item entity holding all 5 shows the stack drops whole.
		assertEquals(1, drops.size());
		assertEquals(5, drops.get(0).m_32055_().m_41613_());
	}

	@Test
	void itKeepsItsLootTableThroughASaveUntilItIsOpened() {
		TestWorld w = new TestWorld();
		BlockPos pos = new BlockPos(0, 1, 0);
		w.level.m_7731_(pos, BrainsModDecorBlocks.BLISTER_CHEST.get().m_49966_(), 3);
		((BlisterChestBlockEntity) w.level.m_7702_(pos)).m_59626_(new ResourceLocation("brains", "dungeons/spore_grotto"), 42L);
		CompoundTag saved = w.level.m_7702_(pos).m_187480_();
		assertEquals("brains:dungeons/spore_grotto", saved.m_128461_("LootTable"));
		assertFalse(saved.m_128441_("Items"));

		TestWorld reloaded = new TestWorld();
		reloaded.level.m_7731_(pos, BrainsModDecorBlocks.BLISTER_CHEST.get().m_49966_(), 3);
		BlisterChestBlockEntity chest = (BlisterChestBlockEntity) reloaded.level.m_7702_(pos);
		chest.m_142466_(saved);
		click(reloaded.player("Looter", 0.5, 2.5), pos, Direction.SOUTH);
		// Opening rolls the table: the chest now has items, and its save no longer names the
		// table.
		assertFalse(chest.m_7983_());
		assertFalse(chest.m_187480_().m_128441_("LootTable"));
	}

	@Test
	void aSpectatorOpensItSilently() {
		TestWorld w = new TestWorld();
		ServerPlayer watcher = w.player("Watcher", 0.5, 2.5);
		watcher.setSpectator(true);
		w.level.m_7731_(new BlockPos(0, 1, 0), BrainsModDecorBlocks.BLISTER_CHEST.get().m_49966_(), 3);
		click(watcher, new BlockPos(0, 1, 0), Direction.SOUTH);
		assertInstanceOf(ChestMenu.class, watcher.f_36096_);
		watcher.m_6915_();
		// Zero counted sounds means that neither opening nor closing by the spectator played the
		// chest sound.
		assertEquals(0, sounds(w));
	}
}
