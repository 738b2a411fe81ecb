// Stand-in for Forge 47 (Minecraft 1.20.1) that keeps only what the brains mod calls.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/** Player input. */
public abstract class InputEvent extends Event {
	/** A mouse button changed state (GLFW button and action). */
	public abstract static class MouseButton extends InputEvent {
		private final int button, action;

		protected MouseButton(int button, int action) {
			this.button = button;
			this.action = action;
		}

		public int getButton() {
			return button;
		}

		public int getAction() {
			return action;
		}

		/** Before the game handles the button; canceling keeps the game from seeing it. */
		@Cancelable
		public static class Pre extends MouseButton {
			/**
			 * Minecraft's Pre also takes the key modifiers and has getModifiers; this stub has
			 * neither.
			 */
			public Pre(int button, int action) {
				super(button, action);
			}
		}
	}

	/** The attack or use key was pressed; canceling stops the attack or use, and the hand swings unless told not to. */
	@Cancelable
	public static class InteractionKeyMappingTriggered extends InputEvent {
		private final KeyMapping keyMapping;
		private final InteractionHand hand;
		private boolean swingHand = true;

		public InteractionKeyMappingTriggered(KeyMapping keyMapping, InteractionHand hand) {
			this.keyMapping = keyMapping;
			this.hand = hand;
		}

		public boolean isAttack() {
			return keyMapping == Minecraft.m_91087_().f_91066_.f_92096_;
		}

		public boolean isUseItem() {
			return keyMapping == Minecraft.m_91087_().f_91066_.f_92095_;
		}

		public InteractionHand getHand() {
			return hand;
		}

		public void setSwingHand(boolean swingHand) {
			this.swingHand = swingHand;
		}

		public boolean shouldSwingHand() {
			return swingHand;
		}
	}
}
