// Stand-in for Forge 47 (Minecraft 1.20.1) that keeps only what the brains mod calls.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/** A first-person hand is about to be drawn; canceling keeps the game from drawing it. */
@Cancelable
public class RenderHandEvent extends Event {
	private final InteractionHand hand;
	private final PoseStack poseStack;
	private final MultiBufferSource multiBufferSource;
	private final int packedLight;
	private final float partialTick, interpolatedPitch, swingProgress;

	/**
	 * Takes no held stack or equip progress, so this stub has no getItemStack or getEquipProgress,
	 * unlike Forge's event, which carries both.
	 */
	public RenderHandEvent(InteractionHand hand, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, float partialTick,
			float interpolatedPitch, float swingProgress) {
		this.hand = hand;
		this.poseStack = poseStack;
		this.multiBufferSource = multiBufferSource;
		this.packedLight = packedLight;
		this.partialTick = partialTick;
		this.interpolatedPitch = interpolatedPitch;
		this.swingProgress = swingProgress;
	}

	public InteractionHand getHand() {
		return hand;
	}

	public PoseStack getPoseStack() {
		return poseStack;
	}

	public MultiBufferSource getMultiBufferSource() {
		return multiBufferSource;
	}

	public int getPackedLight() {
		return packedLight;
	}

	public float getPartialTick() {
		return partialTick;
	}

	public float getInterpolatedPitch() {
		return interpolatedPitch;
	}

	/** The attack swing, 0..1. */
	public float getSwingProgress() {
		return swingProgress;
	}
}
