/*
 * Client-side gun control and animation. Attack and use key events are cancelled while a GunItem
 * is held and replaced by shoot or reload packets. A per-tick handler counts down shared timers,
 * drives hold-to-fire and records jump and landing impulses. The render handlers set a
 * third-person arm pose and draw the first-person arm and gun with smoothed sway, recoil and
 * aim-down-sights offsets. All state is static, so the shoot paths, the tick handler and the
 * render handlers read and write the same fields, and onRenderHand zeroes its per-frame state
 * whenever no gun is held.
 */
package net.mcreator.brains.item.gun;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.brains.item.googun.BrainsModPacketHandler;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// ──────────────────────────── Arm pose ────────────────────────────

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class GunArmPose {

	// Remaining ticks of the third-person arm kick after a shot, keyed by entity id
	private static final Map<Integer, Integer> thirdPersonFireTicks = new HashMap<>();

	/**
	 * Gives the player's entity key a 4-tick arm kick; for the client's own player it also lifts
	 * recoil to at least 1, so a larger value already in place is kept.
	 */
	public static void onFire(Player player) {
		thirdPersonFireTicks.put(player.m_19879_(), 4);
		if (player == Minecraft.m_91087_().f_91074_) recoil = Math.max(recoil, 1.0f);
	}

	/**
	 * Points the arm along the rotation of f_102808_, offset by minus half pi, and adds 0.05 rad
	 * of extra lift per remaining fire tick. For example, 4 ticks add 0.2 rad and 1 tick adds 0.05
	 * rad.
	 */
	public static final HumanoidModel.ArmPose GUN_POSE = HumanoidModel.ArmPose.create("GUN_POSE", false, (model, entity, arm) -> {
		model.f_102811_.f_104203_ = -(float) (Math.PI / 2) + model.f_102808_.f_104203_;
		model.f_102811_.f_104204_ = model.f_102808_.f_104204_ - 0.1f;
		model.f_102811_.f_104205_ = 0;
		int fireTicks = thirdPersonFireTicks.getOrDefault(entity.m_19879_(), 0);
		if (fireTicks > 0) {
			model.f_102811_.f_104203_ -= 0.05f * fireTicks;
		}
	});

	/**
	 * Set by each shot to 1 minus half the ADS progress, then halved every 0.07 s in onRenderHand.
	 */
	private static float   recoil          = 0f;
	private static float   lookSwayX       = 0f, lookSwayY = 0f;
	/**
	 * NaN marks that there is no previous frame, so the first gun frame adds no look sway.
	 */
	private static float   prevYaw         = Float.NaN, prevPitch = Float.NaN;
	private static float   swayX = 0, swayY = 0, swayZ = 0, swayFwd = 0;
	private static float   smoothSpeed     = 0f;
	private static float   adsProgress     = 0f;
	/**
	 * Zero means no previous frame; onRenderHand then assumes a dt of 0.016 s.
	 */
	private static long    lastNano        = 0L;
	/**
	 * Rises from 0 to 1 over 0.35 s after the held gun changes, and drives the equip dip.
	 */
	private static float   ownEquip        = 0f;
	private static GunItem lastGun         = null;
	/**
	 * Both impulses are set and decayed once per tick in onClientTick and only read by
	 * onRenderHand.
	 */
	private static float   jumpImpulse     = 0f;
	private static float   landingImpulse  = 0f;
	private static boolean prevOnGround    = true;
	private static double  prevVertVel     = 0.0;

	/**
	 * Reload animation length in client ticks; reloadTicksLeft also blocks firing and a second
	 * reload while it is above zero.
	 */
	private static final int RELOAD_TICKS = 30;
	private static int   reloadTicksLeft =  0;
	private static float reloadAnim     = 0f;

	// ── Client tick: decrement third-person arm fire cooldowns + handle auto-fire ──

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		// Handling only the END phase runs this logic once per tick.
		if (event.phase != TickEvent.Phase.END) return;
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91074_ == null || mc.f_91073_ == null || mc.m_91104_()) return;

		// Tick down third-person arm fire ticks
		thirdPersonFireTicks.replaceAll((id, ticks) -> ticks - 1);
		// An entry of 4 is stored for the pose to read, then dropped on the fourth tick, when it
		// reaches 0.
		thirdPersonFireTicks.entrySet().removeIf(e -> e.getValue() <= 0);
		if (reloadTicksLeft > 0) {
			reloadTicksLeft--;
			// t climbs from 1/30 to 1 as ticks run from 29 to 0. The sine arc peaks at 15 ticks
			// left (t = 0.5) and falls back to about 0 at the end.
			float t = 1f - (float) reloadTicksLeft / RELOAD_TICKS;
			reloadAnim = (float) Math.sin(t * Math.PI);
		} else reloadAnim = 0f;

		Item heldItem = mc.f_91074_.m_21205_().m_41720_();
		if (!(heldItem instanceof GunItem gun)) return;

		boolean grounded = mc.f_91074_.m_20096_();
		double vertVel = mc.f_91074_.m_20184_().f_82480_;
		// A jump counts only when the player leaves the ground with upward speed above 0.08. A
		// landing scales the previous tick's vertical speed by 2.2, clamped to 0.35..1.25; for
		// example, 0.4 gives 0.88.
		if (prevOnGround && !grounded && vertVel > 0.08) jumpImpulse = 1.0f;
		else if (!prevOnGround && grounded) landingImpulse = Mth.m_14036_((float) Math.abs(prevVertVel) * 2.2f, 0.35f, 1.25f);
		// Per-tick decay: after five ticks a jump impulse of 1 is about 0.19.
		jumpImpulse = jumpImpulse * 0.72f;
		landingImpulse = landingImpulse * 0.68f;
		prevOnGround = grounded;
		prevVertVel = vertVel;

		// Hold-to-fire sends one shoot packet per tick while the attack key is down. The m_41519_
		// check on the item and an active reload block it.
		if (!gun.isAutomatic()) return;
		if (!mc.f_91066_.f_92096_.m_90857_()) return;
		if (mc.f_91074_.m_36335_().m_41519_(heldItem)) return;
		if (reloadTicksLeft > 0) return;
		BrainsModPacketHandler.CHANNEL.sendToServer(new GunShootPacket());
		// At full ADS the recoil kick and the camera pitch change are halved, e.g. a 4 degree
		// recoil becomes 2.
		float fpSway = 1f - adsProgress * 0.5f;
		recoil = fpSway;
		mc.f_91074_.m_146926_(mc.f_91074_.m_146909_() - gun.cameraRecoilDegrees() * fpSway);
	}

	// ── Attack / use input: fire gun instead of melee ────────────────────────

	@SubscribeEvent
	public static void onAttackInput(InputEvent.InteractionKeyMappingTriggered event) {
		// Any attack with a gun held is cancelled and unswung, so no melee happens. Automatic guns
		// return here so a press does not fire twice.
		if (!event.isAttack()) return;
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91074_ == null) return;
		if (!(mc.f_91074_.m_21205_().m_41720_() instanceof GunItem gun)) return;
		event.setCanceled(true);
		event.setSwingHand(false);
		if (gun.isAutomatic()) return; // hold-to-fire handled in onClientTick
		if (reloadTicksLeft > 0) return;
		if (mc.f_91074_.m_36335_().m_41519_(mc.f_91074_.m_21205_().m_41720_())) return;
		BrainsModPacketHandler.CHANNEL.sendToServer(new GunShootPacket());
		float fpSway = 1f - adsProgress * 0.5f;
		recoil = fpSway;
		mc.f_91074_.m_146926_(mc.f_91074_.m_146909_() - gun.cameraRecoilDegrees() * fpSway);
	}

	/**
	 * Use presses are always cancelled with a gun held. A reload starts only while m_6144_ holds
	 * and no reload runs, and only if the stack passes the m_41763_ check and has m_41773_ above
	 * zero.
	 */
	@SubscribeEvent
	public static void onUseInput(InputEvent.InteractionKeyMappingTriggered event) {
		if (!event.isUseItem()) return;
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91074_ == null) return;
		if (!(mc.f_91074_.m_21205_().m_41720_() instanceof GunItem)) return;
		event.setCanceled(true);
		event.setSwingHand(false);
		if (mc.f_91074_.m_6144_() && reloadTicksLeft == 0) {
			ItemStack stack = mc.f_91074_.m_21205_();
			if (stack.m_41763_() && stack.m_41773_() > 0) {
				BrainsModPacketHandler.CHANNEL.sendToServer(new GunReloadPacket());
				reloadTicksLeft = RELOAD_TICKS;
				reloadAnim = 0f;
				mc.f_91073_.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(),
					SoundEvents.f_11844_, SoundSource.PLAYERS, 0.8f, 1.0f, false);
			}
		}
	}

	// ── Third-person player: use custom arm pose ──

	@SubscribeEvent
	public static void onRenderPlayer(RenderLivingEvent.Pre<?, ?> event) {
		// Only players are posed; the own player in third person is included.
		if (!(event.getEntity() instanceof AbstractClientPlayer player)) return;
		// The own player in first person is drawn by onRenderHand instead
		Minecraft mc = Minecraft.m_91087_();
		if (player == mc.f_91074_) {
			if (mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON) return;
		}
		if (!(event.getRenderer() instanceof PlayerRenderer renderer)) return;
		if (!(player.m_21205_().m_41720_() instanceof GunItem)) return;
		// Writes the pose onto the renderer's model on each render of a gun holder.
		renderer.m_7200_().f_102816_ = GUN_POSE;
	}

	// ── ADS FOV ──

	@SubscribeEvent
	public static void onComputeFov(ViewportEvent.ComputeFov event) {
		// Zoom subtracts adsZoom times progress from the FOV, e.g. 20 at 0.5 progress takes off
		// 10.
		if (adsProgress <= 0.001f) return;
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91074_ == null) return;
		if (!(mc.f_91074_.m_21205_().m_41720_() instanceof GunItem gun)) return;
		if (gun.adsZoom() <= 0f) return;
		event.setFOV(event.getFOV() - gun.adsZoom() * adsProgress);
	}

	@SubscribeEvent
	public static void onRenderHand(RenderHandEvent event) {
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91074_ == null) return;
		// Holding no gun resets the per-frame and reload state, so the next equip starts from rest
		// and reaims without a look jump.
		if (!(mc.f_91074_.m_21205_().m_41720_() instanceof GunItem gun)) {
			prevPitch = Float.NaN;
			prevYaw = Float.NaN;
			lastNano = 0L;
			adsProgress = recoil = lookSwayY = lookSwayX = smoothSpeed = swayFwd = swayZ = swayY = swayX = landingImpulse = jumpImpulse = ownEquip = 0f;
			prevOnGround = true;
			prevVertVel = 0.0;
			lastGun = null;
			reloadTicksLeft = 0;
			reloadAnim = 0f;
			return;
		}

		// Off-hand drawing is cancelled only when the other held stack's m_41619_ check is true;
		// otherwise it renders normally.
		if (event.getHand() != InteractionHand.MAIN_HAND) {
			if (mc.f_91074_.m_21206_().m_41619_()) event.setCanceled(true);
			return;
		}

		// The main hand is drawn entirely by the code below.
		event.setCanceled(true);

		// ── Delta time ──
		long now = System.nanoTime();
		// The 0.05 s cap keeps a long frame stall from snapping every smoothed value to its
		// target.
		float dt = lastNano == 0 ? 0.016f : Math.min((now - lastNano) / 1_000_000_000f, 0.05f);
		lastNano = now;
		float pt = event.getPartialTick();

		// ── ADS progress ──
		boolean aiming = mc.f_91066_.f_92095_.m_90857_() && !mc.f_91074_.m_6144_();
		float adsTarget = aiming ? 1f : 0f;
		float adsHL  = aiming ? 0.10f : 0.12f;
		// Half-life smoothing. With dt 0.016 and a 0.10 s half-life, each frame covers about 10.5%
		// of the gap, whatever the frame rate.
		adsProgress += (adsTarget - adsProgress) * (1f - (float) Math.pow(0.5, dt / adsHL));

		// ── Look momentum ──
		float yaw   = mc.f_91074_.f_19859_ + (mc.f_91074_.m_146908_() - mc.f_91074_.f_19859_) * pt;
		// Wrapping yaw keeps a turn from 179 to -179 as +2 degrees instead of -358.
		float pitch = event.getInterpolatedPitch();
		if (!Float.isNaN(prevYaw)) {
			float dY = yaw - prevYaw, dP = pitch - prevPitch;
			while (dY >  180) dY -= 360;
			while (dY < -180) dY += 360;
			lookSwayX += dY * 0.10f;
			lookSwayY += dP * 0.07f;
		}
		prevYaw   = yaw;
		prevPitch = pitch;
		// Look sway halves every 0.10 s, so it springs back once turning stops.
		lookSwayX *= (float) Math.pow(0.5, dt / 0.10);
		lookSwayY *= (float) Math.pow(0.5, dt / 0.10);
		recoil    *= (float) Math.pow(0.5, dt / 0.07);

		// ── Walk sway ──
		float bodyYawRad = (float) Math.toRadians(mc.f_91074_.m_146908_());
		double vx = mc.f_91074_.m_20184_().f_82479_;
		double vz = mc.f_91074_.m_20184_().f_82481_;
		// Rotates horizontal velocity by body yaw into right and forward parts for the sideways
		// and forward sway.
		float bodyRight   =  (float)(vx * Math.cos(bodyYawRad) - vz * Math.sin(bodyYawRad));
		float bodyForward =  (float)(-vx * Math.sin(bodyYawRad) + vz * Math.cos(bodyYawRad));
		float rawSpeed = (float) mc.f_91074_.m_20184_().m_165924_();
		float stepDelta = Math.abs(mc.f_91074_.f_19787_ - mc.f_91074_.f_19867_);
		float intentSpeed = Mth.m_14036_((float) Math.sqrt(
			mc.f_91074_.f_108618_.f_108566_ * mc.f_91074_.f_108618_.f_108566_ +
			mc.f_91074_.f_108618_.f_108567_ * mc.f_91074_.f_108618_.f_108567_), 0f, 1f);
		// The strongest of input, speed times 7 and step change times 15 wins. For example, a
		// speed of 0.1 alone gives 0.7.
		float targetIntensity = Mth.m_14036_(Math.max(intentSpeed, Math.max(rawSpeed * 7.0f, stepDelta * 15.0f)), 0f, 1f);
		// Sprinting may push intensity past the earlier clamp, up to 1.25.
		if (mc.f_91074_.m_20142_()) targetIntensity = Math.min(1.25f, targetIntensity * 1.2f);
		float speedAlpha = 1f - (float) Math.pow(0.5, dt / 0.12);
		swayX   += (-bodyRight   * 3.0f - swayX)   * speedAlpha;
		swayY   += (-targetIntensity * 0.15f - swayY) * speedAlpha;
		swayFwd += (-bodyForward * 3.0f - swayFwd) * speedAlpha;
		float vertVel = (float) mc.f_91074_.m_20184_().f_82480_;
		swayZ   += (-vertVel * 10.0f - swayZ)   * (1f - (float) Math.pow(0.5, dt / 0.15));
		smoothSpeed += (targetIntensity - smoothSpeed) * speedAlpha;
		// The interpolated step counter makes stepX swing once per step cycle, while the absolute
		// cosine bobs stepY twice.
		float swayPhase = mc.f_91074_.f_19867_ + (mc.f_91074_.f_19787_ - mc.f_91074_.f_19867_) * pt;
		float stepX = (float) Math.sin(swayPhase * Math.PI) * smoothSpeed * 0.09f;
		float stepY = (float) Math.abs(Math.cos(swayPhase * Math.PI)) * smoothSpeed * 0.12f;

		// ── ADS sway reduction ──
		float adsMul = 1f - adsProgress * 0.90f;

		// ── PoseStack ──
		PoseStack poseStack = event.getPoseStack();
		PlayerRenderer renderer = (PlayerRenderer) mc.m_91290_().<AbstractClientPlayer>m_114382_(mc.f_91074_);
		if (renderer == null) return;

		// ── Own equip dip ──
		if (gun != lastGun) { ownEquip = 0f; lastGun = gun; }
		// equipDip is sin(e²·pi), which is 0 at the start and the end and peaks near e = 0.707.
		ownEquip = Math.min(1f, ownEquip + dt / 0.35f);

		// arm + hand/gun with tiny springy sway
		poseStack.m_85836_();
		poseStack.m_252880_(1.2f, -0.78f, -0.59f);
		poseStack.m_252781_(Axis.f_252436_.m_252977_(6f));
		poseStack.m_252781_(Axis.f_252529_.m_252977_(-70f));
		float equipDip = Mth.m_14031_(ownEquip * ownEquip * (float) Math.PI);
		poseStack.m_252880_(0f, -equipDip * 0.4f, 0f);
		poseStack.m_252880_(gun.adsSlideX() * adsProgress, gun.adsSlideY() * adsProgress, 0f);
		// Sway translations shrink to 10% at full ADS through adsMul.
		poseStack.m_252880_(
			(swayX * 0.05f - lookSwayX * 0.05f + stepX) * adsMul,
			(swayY * 0.04f + swayZ * 0.04f + lookSwayY * 0.03f + recoil * 0.045f - stepY - jumpImpulse * 0.08f + landingImpulse * 0.15f) * adsMul,
			(recoil * 0.12f - swayFwd * 0.04f + jumpImpulse * 0.05f + landingImpulse * 0.08f) * adsMul
		);
		poseStack.m_252781_(Axis.f_252529_.m_252977_((recoil * 18f - jumpImpulse * 5f + landingImpulse * 9f) * adsMul));
		poseStack.m_252781_(Axis.f_252403_.m_252977_(lookSwayX * 1.5f * adsMul));
		poseStack.m_252781_(Axis.f_252529_.m_252977_(lookSwayY * adsMul));
		poseStack.m_252781_(Axis.f_252403_.m_252977_(swayX * 16f * adsMul));
		poseStack.m_252781_(Axis.f_252436_.m_252977_(swayX * 20f * adsMul));
		poseStack.m_252781_(Axis.f_252529_.m_252977_(-swayFwd * 22f * adsMul));
		poseStack.m_252781_(Axis.f_252403_.m_252977_((float) Math.sin(swayPhase * Math.PI) * smoothSpeed * 4f * adsMul));
		poseStack.m_252781_(Axis.f_252529_.m_252977_((float) Math.abs(Math.cos(swayPhase * Math.PI)) * smoothSpeed * 3f * adsMul));
		poseStack.m_252781_(Axis.f_252403_.m_252977_((jumpImpulse * 1.5f - landingImpulse * 2.0f) * adsMul));
		// The reload lift follows the sine arc, up to 0.28 units and 35 degrees at the midpoint.
		if (reloadAnim > 0f) {
			poseStack.m_252880_(0f, reloadAnim * 0.28f, reloadAnim * 0.08f);
			poseStack.m_252781_(Axis.f_252529_.m_252977_(reloadAnim * 35f));
			poseStack.m_252781_(Axis.f_252403_.m_252977_(reloadAnim * 12f));
		}
		// The arm is drawn before the gun offsets, so those offsets move only the item.
		renderer.m_117770_(poseStack, event.getMultiBufferSource(), event.getPackedLight(), mc.f_91074_);
		poseStack.m_252880_(gun.gunOffsetX(), gun.gunOffsetY(), gun.gunOffsetZ());
		poseStack.m_252781_(Axis.f_252529_.m_252977_(gun.gunXRot()));
		mc.m_91291_().m_269128_(
			mc.f_91074_.m_21205_(), ItemDisplayContext.FIRST_PERSON_RIGHT_HAND,
			event.getPackedLight(), OverlayTexture.f_118083_,
			poseStack, event.getMultiBufferSource(), mc.f_91074_.m_9236_(), mc.f_91074_.m_19879_()
		);
		// Restores the pose stack pushed above.
		poseStack.m_85849_();
	}
}
