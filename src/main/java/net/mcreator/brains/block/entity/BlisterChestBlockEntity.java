/*
 * Holds a 27-slot item container as a block entity. It opens a chest menu, opens every slot from
 * every side through Forge item-handler wrappers, and plays a sound when a player opens or closes
 * it. The stacks list is the one shared state. Load, save, size, emptiness and the slot array all
 * read it, and m_6520_ can swap it for another list. The handlers array is built once, when the
 * field is first set up. m_7651_ invalidates it, so capability holders must not keep using it
 * after that.
 */
package net.mcreator.brains.block.entity;

import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.brains.init.BrainsModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

public class BlisterChestBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer {

	/**
	 * Starts as 27 empty stacks. m_6643_ returns this size, so the slot count follows whatever
	 * list is stored here.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.m_122780_(27, ItemStack.f_41583_);

	/**
	 * Holds one wrapper per Direction, in ordinal order, so getCapability can index it by
	 * facing.ordinal(). m_7071_ gives every side the same slots, so each wrapper reaches all of
	 * them.
	 */
	private final LazyOptional<? extends IItemHandler>[] handlers = SidedInvWrapper.create(this, Direction.values());

	public BlisterChestBlockEntity(BlockPos pos, BlockState state) {
		super(BrainsModBlockEntities.BLISTER_CHEST.get(), pos, state);
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		// When m_59631_ returns false, the list is first replaced by a new empty one, so slots
		// missing from the tag come out empty instead of keeping earlier items.
		if (!this.m_59631_(tag))
			this.stacks = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
		ContainerHelper.m_18980_(tag, this.stacks);
	}

	@Override
	public void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		// Items are written only when m_59634_ returns false.
		if (!this.m_59634_(tag))
			ContainerHelper.m_18973_(tag, this.stacks);
	}

	/**
	 * m_58483_ returns this packet, and m_5995_ supplies the tag built by m_187480_.
	 */
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	@Override
	public CompoundTag m_5995_() {
		return this.m_187480_();
	}

	@Override
	public int m_6643_() {
		return stacks.size();
	}

	@Override
	public boolean m_7983_() {
		// Returns false at the first non-empty stack. A list of only empty stacks gives true.
		for (ItemStack itemstack : this.stacks)
			if (!itemstack.m_41619_())
				return false;
		return true;
	}

	@Override
	protected Component m_6820_() {
		return Component.m_237113_("Blister Chest");
	}

	@Override
	protected NonNullList<ItemStack> m_7086_() {
		return this.stacks;
	}

	@Override
	protected void m_6520_(NonNullList<ItemStack> stacks) {
		this.stacks = stacks;
	}

	@Override
	public boolean m_7013_(int index, ItemStack stack) {
		return true;
	}

	@Override
	public AbstractContainerMenu m_6555_(int id, Inventory player) {
		return ChestMenu.m_39237_(id, player, this);
	}

	@Override
	public int[] m_7071_(Direction side) {
		// Every side gets the full range, for example 0 to 26 for 27 slots.
		return IntStream.range(0, this.m_6643_()).toArray();
	}

	@Override
	public boolean m_7155_(int index, ItemStack stack, @Nullable Direction direction) {
		return true;
	}

	@Override
	public boolean m_7157_(int index, ItemStack stack, Direction direction) {
		return true;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
		// Only a non-null side asking for the item handler, while f_58859_ is false, gets a
		// wrapper. A null side falls through to super.
		if (!this.f_58859_ && facing != null && capability == ForgeCapabilities.ITEM_HANDLER)
			return handlers[facing.ordinal()].cast();
		return super.getCapability(capability, facing);
	}

	// Play a sound when the chest is opened or closed.
	@Override
	public void m_5856_(Player player) {
		// Open and close use the same sound at volume 0.5 and pitch 0.55. It is skipped when
		// f_58859_ is set, when player.m_5833_() is true, or when there is no level.
		if (this.f_58859_ || player.m_5833_())
			return;
		if (f_58857_ != null)
			f_58857_.m_5594_(null, f_58858_, SoundEvents.f_12388_, SoundSource.BLOCKS, 0.5F, 0.55F);
	}

	@Override
	public void m_5785_(Player player) {
		if (this.f_58859_ || player.m_5833_())
			return;
		if (f_58857_ != null)
			f_58857_.m_5594_(null, f_58858_, SoundEvents.f_12388_, SoundSource.BLOCKS, 0.5F, 0.55F);
	}

	@Override
	public void m_7651_() {
		// super runs first, then every wrapper is invalidated, so handlers obtained earlier report
		// that they are no longer present.
		super.m_7651_();
		for (LazyOptional<? extends IItemHandler> h : handlers)
			h.invalidate();
	}

	@Override
	public Packet m_58483_() {
		return getUpdatePacket();
	}
}
