// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Data and behaviour kept with one block in the level (a chest's items, a spawner's mob). Mods attach capabilities
 * to it through AttachCapabilitiesEvent&lt;BlockEntity&gt; when it is created.
 */
public abstract class BlockEntity extends CapabilityProvider {
	private final BlockEntityType<?> type;
	/** level */
	@Nullable
	protected Level f_58857_;
	/** worldPosition */
	protected final BlockPos f_58858_;
	/** remove */
	protected boolean f_58859_;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.f_58858_ = pos;
		gatherCapabilities(BlockEntity.class);
	}

	public BlockEntityType<?> getType() {
		return type;
	}

	/** getBlockPos */
	public BlockPos m_58899_() {
		return f_58858_;
	}

	public void setLevel(Level level) {
		this.f_58857_ = level;
	}

	public boolean isRemoved() {
		return f_58859_;
	}

	/** load: reads the entity's data from NBT. */
	public void m_142466_(CompoundTag tag) {
	}

	/** saveAdditional: writes the entity's data, without its id and position. */
	protected void m_183515_(CompoundTag tag) {
	}

	/** saveWithFullMetadata: the data with "id" and "x", "y", "z". */
	public final CompoundTag m_187480_() {
		CompoundTag tag = new CompoundTag();
		m_183515_(tag);
		ResourceLocation id = ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type);
		if (id == null)
			throw new IllegalStateException(getClass() + " is missing a mapping! This is a bug!");
		tag.m_128359_("id", id.toString());
		tag.m_128405_("x", f_58858_.m_123341_());
		tag.m_128405_("y", f_58858_.m_123342_());
		tag.m_128405_("z", f_58858_.m_123343_());
		return tag;
	}

	/** getUpdateTag: what a client learns of the entity when it first sees it. */
	public CompoundTag m_5995_() {
		return new CompoundTag();
	}

	/** getUpdatePacket: what clients are sent when the block updates; null for nothing. */
	@Nullable
	public Packet<ClientGamePacketListener> m_58483_() {
		return null;
	}

	/** setChanged: the data changed and must be saved. */
	public void m_6596_() {
	}

	/** setRemoved: the block went away; the entity is no longer in the level. */
	public void m_7651_() {
		f_58859_ = true;
	}
}
