// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * A container that may carry a loot table: the first time its items are looked at or a player opens it on the
 * server, it is filled from the table (with the table's seed) and forgets the table.
 */
public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
	@Nullable
	private ResourceLocation lootTable;
	private long lootTableSeed;

	protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	/** getItems */
	protected abstract NonNullList<ItemStack> m_7086_();

	/** setItems */
	protected abstract void m_6520_(NonNullList<ItemStack> items);

	/** setLootTable(table, seed); a seed of 0 takes one from the level when the chest is filled. */
	public void m_59626_(ResourceLocation lootTable, long seed) {
		this.lootTable = lootTable;
		this.lootTableSeed = seed;
	}

	/** tryLoadLootTable: reads "LootTable" and "LootTableSeed"; true when the tag has a table. */
	protected boolean m_59631_(CompoundTag tag) {
		if (!tag.m_128441_("LootTable"))
			return false;
		lootTable = new ResourceLocation(tag.m_128461_("LootTable"));
		lootTableSeed = tag.m_128454_("LootTableSeed");
		return true;
	}

	/** trySaveLootTable: writes the table (and seed, when not 0); true when there is one. */
	protected boolean m_59634_(CompoundTag tag) {
		if (lootTable == null)
			return false;
		tag.m_128359_("LootTable", lootTable.toString());
		if (lootTableSeed != 0L)
			tag.m_128356_("LootTableSeed", lootTableSeed);
		return true;
	}

	/** Fills the container from its loot table, once, on the server. */
	public void unpackLootTable(@Nullable Player player) {
		if (lootTable == null || f_58857_ == null || f_58857_.m_5776_())
			return;
		LootTable table = LootTable.get(lootTable);
		RandomSource random = lootTableSeed == 0L ? f_58857_.m_213780_() : RandomSource.m_216335_(lootTableSeed);
		lootTable = null;
		table.fill(this, random);
		m_6596_();
	}

	@Override
	public boolean m_7983_() {
		unpackLootTable(null);
		for (ItemStack stack : m_7086_())
			if (!stack.m_41619_())
				return false;
		return true;
	}

	@Override
	public ItemStack m_8020_(int slot) {
		unpackLootTable(null);
		return m_7086_().get(slot);
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		unpackLootTable(null);
		m_7086_().set(slot, stack);
		m_6596_();
	}

	/** Opening the menu fills the container from its loot table first. */
	@Override
	public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
		if (!stillValid(player))
			return null;
		unpackLootTable(player);
		return m_6555_(containerId, inventory);
	}
}
