/*
 * A bare entity with no synched data and no saved fields. Beyond Entity it only supplies a Forge
 * spawn packet, so clients can create their copy.
 */
package net.mcreator.brains.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

/** Plain entity; only MobControlClient's render check refers to it. Not registered. */
public class BlockIslandControllerEntity extends Entity {

	public BlockIslandControllerEntity(EntityType<? extends BlockIslandControllerEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * The three empty overrides mean it neither syncs nor saves any state of its own.
	 */
	@Override
	protected void m_8097_() {
	}

	@Override
	protected void m_7378_(CompoundTag compound) {
	}

	@Override
	protected void m_7380_(CompoundTag compound) {
	}
}
