package net.mcreator.brains.item.controller;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Controller item: right click on a mob to take it over. Crouch + right-click
 * to disconnect. Server-side control is handled by {@link MobControlServer}.
 */
public class BrainControllerItem extends Item {
	public BrainControllerItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
		tooltip.add(Component.m_237113_("Right-click a mob to inhabit it.").m_130940_(ChatFormatting.GRAY));
		tooltip.add(Component.m_237113_("Crouch + right-click to disconnect.").m_130940_(ChatFormatting.DARK_GRAY));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		if (!level.m_5776_() && player instanceof ServerPlayer sp) {
			if (MobControlServer.isControlling(sp)) {
				// Crouch + right-click in the air disconnects from the current body
				if (player.m_6144_()) {
					MobControlServer.stopControl(sp);
					return InteractionResultHolder.m_19090_(player.m_21120_(hand));
				}
				// Right-click while controlling is consumed
				return InteractionResultHolder.m_19096_(player.m_21120_(hand));
			}
		}
		return InteractionResultHolder.m_19098_(player.m_21120_(hand));
	}

	@Override
	public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
		// Only the server performs the take-over; the client just reports success.
		if (player.m_9236_().m_5776_())
			return InteractionResult.SUCCESS;

		if (player instanceof ServerPlayer sp) {
			// The player cannot take over themselves
			if (target == player)
				return InteractionResult.PASS;
			// Only mobs can be taken over
			if (!(target instanceof Mob)) {
				return InteractionResult.PASS;
			}
			// While already controlling, crouch + use disconnects
			if (MobControlServer.isControlling(sp)) {
				if (player.m_6144_()) {
					MobControlServer.stopControl(sp);
					return InteractionResult.SUCCESS;
				}
				return InteractionResult.CONSUME;
			}
			if (MobControlServer.isMobControlled(target)) {
				return InteractionResult.PASS;
			}
			MobControlServer.startControl(sp, target);
			return InteractionResult.SUCCESS;
		}
		return InteractionResult.PASS;
	}
}
