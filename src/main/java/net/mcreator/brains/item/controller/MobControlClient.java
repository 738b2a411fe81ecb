package net.mcreator.brains.item.controller;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.lang.reflect.Field;

import net.mcreator.brains.entity.BlockIslandControllerEntity;
import net.mcreator.brains.entity.EnergyBallEntity;
import net.mcreator.brains.item.googun.BrainsModPacketHandler;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.Input;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * Client-side helper for the Brain Controller. Tracks the currently-controlled
 * mob id, sends WASD/yaw/pitch input to the server every client tick, swaps
 * the camera entity to the controlled mob so the view follows the body, and
 * selects the Controller's hotbar slot.
 */
@Mod.EventBusSubscriber(modid = "brains", value = Dist.CLIENT)
public class MobControlClient {

	/**
	 * -1 means no mob is controlled; every handler tests this before acting.
	 */
	private static int controlledId = -1;
	// Cached resolved entity; re-resolved from the synced id while it is missing.
	private static LivingEntity controlledEntity = null;

	/**
	 * Called with -1 to release control. An id that is not a living entity, or is not loaded yet,
	 * leaves the cached entity null and the camera unchanged; onClientTick resolves it later.
	 */
	public static void onSync(int entityId) {
		Minecraft mc = Minecraft.m_91087_();
		controlledId = entityId;
		if (entityId == -1) {
			controlledEntity = null;
			// Restore the camera-entity reference back to the local player.
			if (mc.f_91074_ != null)
				mc.f_91075_ = mc.f_91074_;
		} else {
			Entity e = mc.f_91073_ != null ? mc.f_91073_.m_6815_(entityId) : null;
			controlledEntity = e instanceof LivingEntity le ? le : null;
			// Switch the camera entity to the controlled body.
			if (controlledEntity != null) {
				mc.f_91075_ = controlledEntity;
			}
		}
	}

	public static boolean isControlling() {
		return controlledId != -1;
	}

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		if (controlledId == -1) return;
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91074_ == null || mc.f_91073_ == null) return;
		// This is checked before the phase split, so a dead player releases control in either tick
		// phase.
		if (mc.f_91074_.m_21224_()) {
			// Player died while controlling — drop the binding so the camera restores via onSync.
			onSync(-1);
			return;
		}
		// The start phase only refreshes the lerp targets; input and rotation are handled in the
		// end phase.
		if (event.phase == TickEvent.Phase.START) {
			zeroLerpRotation();
			return;
		}
		if (controlledEntity == null) {
			// Re-resolve in case the entity was not loaded when the sync packet arrived.
			Entity e = mc.f_91073_.m_6815_(controlledId);
			if (e instanceof LivingEntity le) {
				controlledEntity = le;
				mc.f_91075_ = le;
			}
			// This returns even when resolving succeeds, so the first input packet goes out on the
			// following tick.
			return;
		}
		if (!controlledEntity.m_6084_()) return;

		// Compute forward/strafe axes from the movement keys.
		float fwd = 0.0F, strafe = 0.0F;
		if (mc.f_91066_.f_92085_.m_90857_()) fwd += 1.0F;
		if (mc.f_91066_.f_92087_.m_90857_()) fwd -= 1.0F;
		if (mc.f_91066_.f_92088_.m_90857_()) strafe -= 1.0F;
		if (mc.f_91066_.f_92086_.m_90857_()) strafe += 1.0F;
		// Normalize so diagonals are not faster.
		float len = (float) Math.sqrt(fwd * fwd + strafe * strafe);
		if (len > 1.0F) { fwd /= len; strafe /= len; }

		// Sprint is sent only while moving forward. Sprint held with backward or pure strafe input
		// is dropped.
		boolean sprint = mc.f_91066_.f_92091_.m_90857_() && fwd > 0.0F;
		boolean sneak = mc.f_91066_.f_92090_.m_90857_();
		// The raw button state is read from GLFW because onMouseButton cancels the left press, so
		// the game's own handling never sees it.
		boolean attack = GLFW.glfwGetMouseButton(mc.m_91268_().m_85439_(), GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;

		// Send the input packet before mirroring the player rotation onto the body.
		BrainsModPacketHandler.CHANNEL.sendToServer(new MobMovePacket(
				fwd,
				strafe,
				mc.f_91066_.f_92089_.m_90857_(),
				sprint,
				sneak,
				mc.f_91074_.m_146908_(),
				mc.f_91074_.m_146909_(),
				attack
		));

		// Mirror the local player rotation onto the body every client tick.
		controlledEntity.m_146922_(mc.f_91074_.m_146908_());
		controlledEntity.f_19859_ = mc.f_91074_.f_19859_;
		controlledEntity.m_146926_(mc.f_91074_.m_146909_());
		controlledEntity.f_19860_ = mc.f_91074_.f_19860_;
		controlledEntity.m_5616_(mc.f_91074_.m_146908_());
		controlledEntity.f_20883_ = mc.f_91074_.m_146908_();
		controlledEntity.f_20884_ = mc.f_91074_.m_146908_();
		// This runs after the rotation copy, so the lerp targets hold the new yaw and pitch, not
		// the previous ones.
		zeroLerpRotation();

		// Auto-select the Brain Controller slot in the hotbar.
		for (int i = 0; i < 9; i++) {
			// Picks the lowest hotbar slot holding a Brain Controller. With none in slots 0-8, the
			// selection stays as it was.
			if (mc.f_91074_.m_150109_().m_8020_(i).m_41720_() instanceof BrainControllerItem) {
				mc.f_91074_.m_150109_().f_35977_ = i;
				break;
			}
		}
	}

	@SubscribeEvent
	public static void onMouseButton(InputEvent.MouseButton event) {
		if (controlledId == -1) return;
		// Let mouse events through to open screens.
		if (Minecraft.m_91087_().f_91080_ != null) return;
		// Only the left press is cancelled; right clicks, releases and other buttons pass through.
		if (event.getButton() == GLFW.GLFW_MOUSE_BUTTON_LEFT
				&& event.getAction() == GLFW.GLFW_PRESS) {
			event.setCanceled(true);
		}
	}

	// Clear the local player's movement input while controlling a body.
	@SubscribeEvent
	public static void onMovementInput(MovementInputUpdateEvent event) {
		if (controlledId == -1) return;
		Input input = event.getInput();
		input.f_108567_ = 0.0F;
		input.f_108566_ = 0.0F;
		input.f_108571_ = false;
		input.f_108570_ = false;
		input.f_108569_ = false;
		input.f_108568_ = false;
		input.f_108572_ = false;
	}

	// Block the player's own block interactions while inhabiting a body.
	@SubscribeEvent
	public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
		if (controlledId != -1) event.setCanceled(true);
	}

	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		if (controlledId != -1) event.setUseBlock(Event.Result.DENY);
	}

	// Copy the local player's rotation onto the controlled body every render frame.
	@SubscribeEvent
	public static void onRenderTick(TickEvent.RenderTickEvent event) {
		// Runs every frame, between client ticks, so the body follows the camera rotation at frame
		// rate rather than tick rate.
		if (event.phase != TickEvent.Phase.START || controlledId == -1 || controlledEntity == null) return;
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91074_ == null) return;
		controlledEntity.f_19859_ = mc.f_91074_.f_19859_;
		controlledEntity.m_146922_(mc.f_91074_.m_146908_());
		controlledEntity.f_19860_ = mc.f_91074_.f_19860_;
		controlledEntity.m_146926_(mc.f_91074_.m_146909_());
		controlledEntity.f_20886_ = mc.f_91074_.f_20886_;
		controlledEntity.m_5616_(mc.f_91074_.m_6080_());
		controlledEntity.f_20884_ = mc.f_91074_.f_20884_;
		controlledEntity.f_20883_ = mc.f_91074_.f_20883_;
		zeroLerpRotation();
	}

	// Reflected handles for the entity's lerp rotation fields; null when not found.
	private static final Field LERP_YROT_FIELD;
	private static final Field LERP_XROT_FIELD;

	static {
		Field fYRot = null, fXRot = null;
		// A missing field leaves its handle null and zeroLerpRotation skips that axis; any failure
		// here is ignored.
		try { fYRot = Entity.class.getDeclaredField("lerpYRot"); fYRot.setAccessible(true); } catch (Exception ignored) {}
		try { fXRot = Entity.class.getDeclaredField("lerpXRot"); fXRot.setAccessible(true); } catch (Exception ignored) {}
		LERP_YROT_FIELD = fYRot;
		LERP_XROT_FIELD = fXRot;
	}

	// Set the lerp target rotation to the current yaw/pitch so the body does not
	// blend towards a stale rotation.
	private static void zeroLerpRotation() {
		if (controlledEntity == null) return;
		if (LERP_YROT_FIELD != null) {
			try { LERP_YROT_FIELD.setDouble(controlledEntity, controlledEntity.m_146908_()); } catch (Exception ignored) {}
		}
		if (LERP_XROT_FIELD != null) {
			try { LERP_XROT_FIELD.setDouble(controlledEntity, controlledEntity.m_146909_()); } catch (Exception ignored) {}
		}
	}

	// While inhabiting a body, hide the player's hands and render the body's
	// right arm in the main-hand pass instead.
	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void onRenderHand(RenderHandEvent event) {
		// Both hands are cancelled, but the arm is drawn only once, in the main-hand pass.
		if (controlledId == -1 || controlledEntity == null) return;
		event.setCanceled(true);
		if (event.getHand() != InteractionHand.MAIN_HAND) return;
		renderMobArm(event);
	}

	// Hide the controlled body in first person, and energy balls / block island
	// controllers while controlling.
	@SubscribeEvent
	public static void onRenderLiving(RenderLivingEvent.Pre<?, ?> event) {
		if (controlledId == -1 || controlledEntity == null) return;
		Entity entity = event.getEntity();
		// In other camera modes the controlled body stays visible.
		if (entity == controlledEntity && Minecraft.m_91087_().f_91066_.m_92176_() == CameraType.FIRST_PERSON) {
			event.setCanceled(true);
			return;
		}
		if (entity instanceof EnergyBallEntity || entity instanceof BlockIslandControllerEntity) {
			event.setCanceled(true);
		}
	}

	/**
	 * Renders the body's right arm in first person, following the attack swing.
	 * Non-humanoid arms are scaled by the body's height.
	 *
	 * The model parts are shared with the body's renderer, so their rotation
	 * (and, for non-humanoids, offsets) are saved and restored around the render.
	 */
	private static void renderMobArm(RenderHandEvent event) {
		// Only Mob bodies get an arm drawn; any other living body shows no hand at all.
		if (!(controlledEntity instanceof Mob mob)) return;
		Minecraft mc = Minecraft.m_91087_();
		EntityRenderer<? super Mob> raw = mc.m_91290_().m_114382_(mob);

		ModelPart rightArmPart = null;
		boolean isHumanoid = raw instanceof HumanoidMobRenderer;

		// Partial-tick-interpolated attack animation progress.
		float partialTick = event.getPartialTick();
		float attackAnim = mob.m_21324_(partialTick);
		// Forward-reaching arm pitch with a sinusoidal swing while attacking.
		float swingPitch = (float) (-Math.PI / 2.0);
		// attackAnim 0.25 gives sqrt 0.5 and sin(0.5π) = 1, so the pitch reaches -π/2 - 0.8 ≈
		// -2.37. At 0 and 1 the sine is 0 and the pitch is -π/2.
		if (attackAnim > 0.0F) {
			float swingRoot = (float) Math.sin(Math.sqrt(attackAnim) * Math.PI);
			swingPitch -= swingRoot * 0.8F;
		}

		if (isHumanoid) {
			@SuppressWarnings("unchecked")
			HumanoidMobRenderer<Mob, HumanoidModel<Mob>> humanoid = (HumanoidMobRenderer<Mob, HumanoidModel<Mob>>) raw;
			HumanoidModel<Mob> model = humanoid.m_7200_();
			model.f_102608_ = attackAnim;
			model.f_102817_ = false;
			model.f_102818_ = 0.0F;
			// Pose the model with the body's current head rotation.
			model.m_6973_(mob, 0.0F, 0.0F, 0.0F, mob.m_6080_() - mob.m_146908_(), mob.m_146909_());
			rightArmPart = model.f_102811_;
		} else {
			rightArmPart = findRightArmByReflection(raw);
		}
		if (rightArmPart == null) return;

		ResourceLocation texture = raw.m_5478_(mob);
		// The part is shared with the world renderer, so its rotation is restored after drawing.
		float savedXRot = rightArmPart.f_104203_;
		float savedYRot = rightArmPart.f_104204_;
		float savedZRot = rightArmPart.f_104205_;

		PoseStack ps = event.getPoseStack();
		// Balanced by the pop at the end, which every path after this push reaches.
		ps.m_85836_();

		VertexConsumer vc = event.getMultiBufferSource().m_6299_(RenderType.m_110446_(texture));

		// Scale relative to a 1.8-block-tall body.
		float normScale = 1.8F / Math.max(mob.m_20206_(), 0.1F);

		if (isHumanoid) {
			// First-person attack arc:
			//   translate (-0.3*sin(sqrt(t)*PI) + 0.64, 0.4*sin(sqrt(t)*2*PI) - 0.6, -0.4*sin(t*PI) - 0.72)
			//   rotate Y 45, then Y sin(sqrt(t)*PI)*70, Z sin(t*t*PI)*-20
			//   translate (-1, 3.6, 3.5), rotate Z 120, X 200, Y -135
			//   translate (5.6, 0, 0)
			float swing = attackAnim;
			float swingRoot = Mth.m_14116_(swing);
			float armX = -0.3F * Mth.m_14031_(swingRoot * (float) Math.PI);
			float armY = 0.4F * Mth.m_14031_(swingRoot * ((float) Math.PI * 2.0F));
			float armZ = -0.4F * Mth.m_14031_(swing * (float) Math.PI);

			ps.m_252880_(armX + 0.64F, armY - 0.6F, armZ - 0.72F);
			ps.m_252781_(Axis.f_252436_.m_252977_(45.0F));
			float sideSwing = Mth.m_14031_(swing * swing * (float) Math.PI);
			float forwardSwing = Mth.m_14031_(swingRoot * (float) Math.PI);
			ps.m_252781_(Axis.f_252436_.m_252977_(forwardSwing * 70.0F));
			ps.m_252781_(Axis.f_252403_.m_252977_(sideSwing * -20.0F));

			ps.m_252880_(-1.0F, 3.6F, 3.5F);
			ps.m_252781_(Axis.f_252403_.m_252977_(120.0F));
			ps.m_252781_(Axis.f_252529_.m_252977_(200.0F));
			ps.m_252781_(Axis.f_252436_.m_252977_(-135.0F));
			ps.m_252880_(5.6F, 0.0F, 0.0F);

			// Render the piece at zero local rotation so only the transform
			// above controls its orientation.
			rightArmPart.f_104203_ = 0.0F;
			rightArmPart.f_104204_ = 0.0F;
			rightArmPart.f_104205_ = 0.0F;
			rightArmPart.m_104301_(ps, vc, event.getPackedLight(), OverlayTexture.f_118083_);
		} else {
			ps.m_252880_(-0.64F, -0.6F, -0.72F);
			ps.m_252781_(Axis.f_252436_.m_252977_(-45.0F));
			// normScale applies only in this branch; humanoid arms are drawn unscaled.
			ps.m_85841_(normScale, normScale, normScale);

			rightArmPart.f_104203_ = swingPitch;
			rightArmPart.f_104204_ = 0.0F;
			rightArmPart.f_104205_ = 0.0F;
			float ox = rightArmPart.f_104200_;
			float oy = rightArmPart.f_104201_;
			float oz = rightArmPart.f_104202_;
			// Offsets are zeroed so the part's pivot sits at the transform origin, then put back
			// after drawing.
			rightArmPart.f_104200_ = 0.0F;
			rightArmPart.f_104201_ = 0.0F;
			rightArmPart.f_104202_ = 0.0F;

			rightArmPart.m_104301_(ps, vc, event.getPackedLight(), OverlayTexture.f_118083_);
			rightArmPart.f_104200_ = ox;
			rightArmPart.f_104201_ = oy;
			rightArmPart.f_104202_ = oz;
		}

		rightArmPart.f_104203_ = savedXRot;
		rightArmPart.f_104204_ = savedYRot;
		rightArmPart.f_104205_ = savedZRot;

		ps.m_85849_();
	}

	/** Finds the renderer's first {@link EntityModel} field, then looks up a
	 *  {@link ModelPart} field named {@code rightArm} on that model or its
	 *  superclasses. Returns null when nothing matches. */
	private static ModelPart findRightArmByReflection(EntityRenderer<?> renderer) {
		try {
			Object model = null;
			// Walk up the renderer's class hierarchy for the first EntityModel-typed field.
			for (Class<?> c = renderer.getClass(); c != null && model == null; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					if (EntityModel.class.isAssignableFrom(f.getType())) {
						f.setAccessible(true);
						model = f.get(renderer);
						break;
					}
				}
			}
			if (model == null) return null;
			for (Class<?> c = model.getClass(); c != null; c = c.getSuperclass()) {
				try {
					// Only a field named rightArm is looked up. Models that name their arm
					// differently return null, and no arm is drawn.
					Field f = c.getDeclaredField("rightArm");
					f.setAccessible(true);
					Object part = f.get(model);
					if (part instanceof ModelPart mp) return mp;
				} catch (NoSuchFieldException ignored) {
					// keep walking up the class hierarchy
				}
			}
		} catch (Exception ignored) {
			// fall through — caller handles null
		}
		return null;
	}
}
