// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;

/** A player on the server, joined through a connection. */
public class ServerPlayer extends Player {
	public ServerGamePacketListenerImpl f_8906_;
	private final int permissionLevel;
	private boolean spectator;

	public ServerPlayer(ServerLevel level, GameProfile profile, int permissionLevel) {
		super(level, profile);
		this.permissionLevel = permissionLevel;
		this.f_8906_ = new ServerGamePacketListenerImpl(this);
	}

	public ServerLevel m_284548_() {
		return (ServerLevel) m_9236_();
	}

	@Override
	public boolean m_5833_() {
		return spectator;
	}

	public void setSpectator(boolean spectator) {
		this.spectator = spectator;
	}

	/**
	 * A right click in the air, as the server handles it (ServerPlayerGameMode.useItem): nothing while the item
	 * cools down, else the item's use, whose resulting stack goes in the hand.
	 */
	public InteractionResult useItem(InteractionHand hand) {
		ItemStack stack = m_21120_(hand);
		if (stack.m_41619_() || m_36335_().m_41519_(stack.m_41720_()))
			return InteractionResult.PASS;
		InteractionResultHolder<ItemStack> result = stack.m_41682_(m_9236_(), this, hand);
		if (result.getObject() != stack)
			m_21008_(hand, result.getObject());
		return result.getResult();
	}

	/**
	 * A right click on a block, as the server handles it (ServerPlayerGameMode.useItemOn): RightClickBlock (canceling
	 * stops it); unless the event denies it or the player sneaks with something in hand, the block's use; if that
	 * did not act, a block item in the hand places its block against the face that was hit.
	 */
	public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
		BlockPos pos = hit.m_82425_();
		PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(this, hand, pos, hit.m_82434_());
		if (MinecraftForge.EVENT_BUS.post(event))
			return InteractionResult.PASS;
		ItemStack stack = m_21120_(hand);
		boolean holding = !m_21205_().m_41619_() || !m_21206_().m_41619_();
		if (event.getUseBlock() == Event.Result.ALLOW || (event.getUseBlock() != Event.Result.DENY && !(m_6144_() && holding))) {
			BlockState state = m_9236_().m_8055_(pos);
			InteractionResult result = state.m_60734_().m_6227_(state, m_9236_(), pos, this, hand, hit);
			if (result.m_19077_())
				return result;
		}
		if (stack.m_41720_() instanceof BlockItem item)
			return item.place(new BlockPlaceContext(m_9236_(), this, hit), stack);
		return InteractionResult.PASS;
	}

	@Override
	public CommandSourceStack m_20203_() {
		return new CommandSourceStack(this, m_20182_(), m_284548_(), permissionLevel);
	}
}
