/*
 * Drives the client-side look of the gauntlet item: a third-person arm pose, first-person hand
 * offsets and camera shake. The client tick handler advances shared static state (the charging
 * hand, a nine-tick punch countdown after a long enough charge, equip ramps, and jump and landing
 * impulses), and the render and camera handlers read it. The hand render handler also advances
 * frame-based sway timed by the wall clock. When no gauntlet is held, motion state is cleared so
 * the next pick-up starts from rest.
 */
package net.mcreator.brains.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.brains.item.PowerGauntletItem;
import net.mcreator.brains.item.PowerGauntletTuning;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public final class PowerGauntletVisuals {
    /**
     * Hand that was charging on the previous tick, or null; comparing it with this tick's value
     * detects a release.
     */
    private static InteractionHand chargingHand;
    private static InteractionHand punchHand;
    /**
     * Keeps the last charge tick count after release, so the release check can see how long the
     * charge lasted.
     */
    private static int lastChargeTicks;
    /**
     * Counts down from 9 to 0 after a charged release; the pose, hand and camera handlers all
     * divide it by 9.
     */
    private static int punchTicks;

    private static boolean mainHeldLastTick;
    private static boolean offHeldLastTick;
    /**
     * Ramps up by 0.12 per tick and is capped at 1, so it reaches 1 on the ninth tick (0.12 × 9 =
     * 1.08).
     */
    private static float mainEquip;
    private static float offEquip;
    private static float lookSwayX;
    private static float lookSwayY;
    /**
     * NaN means there is no earlier angle sample, so the first frame after a reset adds no look
     * sway.
     */
    private static float prevYaw = Float.NaN;
    private static float prevPitch = Float.NaN;
    private static float swayX;
    private static float swayY;
    private static float swayZ;
    private static float swayForward;
    private static float smoothSpeed;
    /**
     * Set to 1 on takeoff and multiplied by 0.72 in the same tick, so the first value the renderer
     * sees is 0.72.
     */
    private static float jumpImpulse;
    private static float landingImpulse;
    private static boolean previousOnGround = true;
    private static double previousVerticalVelocity;
    /**
     * Zero means there was no earlier frame, and the frame step then falls back to 0.016 s.
     */
    private static long lastFrameNanos;

    /**
     * Poses one limb from the entity passed in: a raised base angle that partly follows the head,
     * pushed further as charge grows. The mirrored factor is +1 for the right arm and -1 for the
     * left, so the two sides bend symmetrically.
     */
    public static final HumanoidModel.ArmPose GAUNTLET_POSE = HumanoidModel.ArmPose.create("POWER_GAUNTLET_POSE", false, (model, entity, arm) -> {
        HumanoidArm activeArm = physicalArm(entity.m_5737_(), entity.m_7655_());
        boolean charging = entity.m_6117_() && entity.m_21211_().m_41720_() instanceof PowerGauntletItem
                && arm == activeArm;
        float charge = charging ? PowerGauntletTuning.chargeProgress(entity.m_21252_()) : 0f;
        // Tremor applies only above 0.7 charge and scales with charge, so its amplitude never
        // exceeds 0.035 × charge.
        float tremor = charge > 0.7f
                ? Mth.m_14031_((entity.f_19797_ + model.f_102608_) * 2.7f) * 0.035f * charge : 0f;
        float mirrored = arm == HumanoidArm.RIGHT ? 1f : -1f;
        ModelPart limb = arm == HumanoidArm.RIGHT ? model.f_102811_ : model.f_102812_;
        limb.f_104203_ = -1.2f + model.f_102808_.f_104203_ * 0.35f - charge * 0.38f + tremor;
        limb.f_104204_ = model.f_102808_.f_104204_ + mirrored * (-0.18f - charge * 0.30f);
        limb.f_104205_ = mirrored * (0.08f + charge * 0.25f + tremor);

        // The charged thrust applies only to the local player, because punchTicks tracks this
        // client's own player; other players fall back to the hook branch.
        boolean localChargedPunch = entity == Minecraft.m_91087_().f_91074_ && punchTicks > 0
                && arm == physicalArm(entity.m_5737_(), punchHand);
        if (localChargedPunch) {
            // progress is 0 when punchTicks is 9 and 8/9 when it is 1.
            float progress = 1f - punchTicks / 9f;
            float thrust = Mth.m_14031_(progress * (float) Math.PI);
            limb.f_104203_ -= thrust * 1.45f;
            limb.f_104204_ -= mirrored * thrust * 0.12f;
            limb.f_104205_ += mirrored * thrust * 0.08f;
        } else if (!charging && model.f_102608_ > 0f) {
            float hook = Mth.m_14031_(Mth.m_14116_(model.f_102608_) * (float) Math.PI);
            limb.f_104203_ -= hook * 0.62f;
            limb.f_104204_ -= mirrored * hook * 0.95f;
            limb.f_104205_ += mirrored * hook * 0.34f;
        }
    });

    private PowerGauntletVisuals() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so the state advances once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) {
            return;
        }

        boolean mainHeld = isGauntlet(mc.f_91074_.m_21205_());
        boolean offHeld = isGauntlet(mc.f_91074_.m_21206_());
        boolean anyHeld = mainHeld || offHeld;
        // Non-null only while m_6117_ holds and the stack from m_21211_ is a gauntlet.
        InteractionHand currentlyCharging = mc.f_91074_.m_6117_() && isGauntlet(mc.f_91074_.m_21211_()) ? mc.f_91074_.m_7655_() : null;
        if (currentlyCharging != null) {
            lastChargeTicks = mc.f_91074_.m_21252_();
        }
        // A release starts the 9-tick countdown for the hand that was charging, but only if the
        // charge reached MIN_CHARGE_TICKS; a shorter charge starts nothing. The check must run
        // before chargingHand is overwritten below.
        if (chargingHand != null && currentlyCharging == null && lastChargeTicks >= PowerGauntletTuning.MIN_CHARGE_TICKS) {
            punchHand = chargingHand;
            punchTicks = 9;
        } else if (punchTicks > 0) {
            punchTicks--;
            if (punchTicks == 0) {
                punchHand = null;
            }
        }
        chargingHand = currentlyCharging;
        if (!anyHeld) {
            lastChargeTicks = 0;
        }

        if (mainHeld && !mainHeldLastTick) {
            mainEquip = 0f;
        }
        if (offHeld && !offHeldLastTick) {
            offEquip = 0f;
        }
        // When a hand stops holding a gauntlet its ramp drops straight to 0; when it picks one up
        // again the ramp restarts at 0.12 and climbs.
        mainEquip = mainHeld ? Math.min(1f, mainEquip + 0.12f) : 0f;
        offEquip = offHeld ? Math.min(1f, offEquip + 0.12f) : 0f;
        mainHeldLastTick = mainHeld;
        offHeldLastTick = offHeld;

        if (anyHeld) {
            boolean grounded = mc.f_91074_.m_20096_();
            double verticalVelocity = mc.f_91074_.m_20184_().f_82480_;
            // A jump is registered on the tick ground contact is lost with upward velocity above
            // 0.08. A landing instead scales the previous tick's vertical velocity by 2.2, because
            // this tick's velocity is already the post-landing value.
            if (previousOnGround && !grounded && verticalVelocity > 0.08) {
                jumpImpulse = 1f;
            } else if (!previousOnGround && grounded) {
                landingImpulse = Mth.m_14036_((float) Math.abs(previousVerticalVelocity) * 2.2f, 0.35f, 1.25f);
            }
            // Each impulse decays every tick; after three ticks the jump impulse is 0.72³ ≈ 0.37.
            jumpImpulse *= 0.72f;
            landingImpulse *= 0.68f;
            previousOnGround = grounded;
            previousVerticalVelocity = verticalVelocity;
        } else {
            // Without a gauntlet, all sway and impulse state is cleared so stale motion does not
            // replay on the next pick-up.
            resetMotion();
        }
    }

    @SubscribeEvent
    public static void onRenderPlayer(RenderLivingEvent.Pre<?, ?> event) {
        if (event.getEntity() instanceof AbstractClientPlayer player
                && event.getRenderer() instanceof PlayerRenderer renderer) {
            Minecraft mc = Minecraft.m_91087_();
            // The local player in first person is skipped, because onRenderHand handles that view.
            if (player == mc.f_91074_ && mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON) {
                return;
            }
            // The main hand poses the arm from m_5737_; the off hand poses the arm from m_20828_
            // of that value, the same mapping physicalArm uses for the off hand.
            if (isGauntlet(player.m_21205_())) {
                setArmPose(renderer.m_7200_(), player.m_5737_());
            }
            if (isGauntlet(player.m_21206_())) {
                setArmPose(renderer.m_7200_(), player.m_5737_().m_20828_());
            }
        }
    }

    @SubscribeEvent
    public static void onRenderHand(RenderHandEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        // Only hands holding a gauntlet are offset.
        if (mc.f_91074_ == null || !isGauntlet(mc.f_91074_.m_21120_(event.getHand()))) {
            return;
        }

        float partial = event.getPartialTick();
        boolean chargingThisHand = mc.f_91074_.m_6117_() && mc.f_91074_.m_7655_() == event.getHand();
        float charge = chargingThisHand ? PowerGauntletTuning.chargeProgress(mc.f_91074_.m_21252_()) : 0f;
        // Fraction through the punch, with the partial tick added for smoothness: punchTicks 9
        // with partial 0 gives 0, and punchTicks 3 with partial 0.5 gives 6.5/9 ≈ 0.72. Without an
        // active punch on this hand it is 1.
        float punchAge = punchTicks > 0 && punchHand == event.getHand()
                ? (9f - punchTicks + partial) / 9f : 1f;
        float chargedPunch = punchTicks > 0 && punchHand == event.getHand()
                ? Mth.m_14031_(punchAge * (float) Math.PI) : 0f;
        // The ordinary swing applies only to the main hand and only while no charged punch is
        // showing, so the two motions do not stack.
        float swingProgress = event.getHand() == InteractionHand.MAIN_HAND && chargedPunch <= 0.001f
                ? Math.max(0f, event.getSwingProgress()) : 0f;
        float meleeHook = Mth.m_14031_(Mth.m_14116_(swingProgress) * (float) Math.PI);
        float hookArc = Mth.m_14031_(swingProgress * (float) Math.PI);
        float hookFollowThrough = Mth.m_14031_(swingProgress * (float) Math.PI * 2f);
        float time = (mc.f_91073_ == null ? 0f : mc.f_91073_.m_46467_()) + partial;
        // Zero up to 0.62 charge, rising to 1 at full charge; a charge of 0.81 gives 0.19/0.38 =
        // 0.5.
        float chargeShake = charge > 0.62f ? (charge - 0.62f) / 0.38f : 0f;
        float side = physicalArm(mc.f_91074_.m_5737_(), event.getHand()) == HumanoidArm.RIGHT ? 1f : -1f;

        // Must run before the sway fields are read below, since it advances them for this frame.
        updateFrameMotion(mc, event, partial);
        float walkPhase = mc.f_91074_.f_19867_ + (mc.f_91074_.f_19787_ - mc.f_91074_.f_19867_) * partial;
        float bobX = Mth.m_14031_(walkPhase * (float) Math.PI) * smoothSpeed * 0.038f;
        float bobY = Math.abs(Mth.m_14089_(walkPhase * (float) Math.PI)) * smoothSpeed * 0.052f;
        float equip = event.getHand() == InteractionHand.MAIN_HAND ? mainEquip : offEquip;
        // Uses equip squared, so an equip value of 0.5 feeds 0.25 × π.
        float equipDip = Mth.m_14031_(equip * equip * (float) Math.PI);

        PoseStack pose = event.getPoseStack();
        // Each axis sums every motion source; side flips the sideways terms so the left hand
        // mirrors the right.
        pose.m_252880_(
                side * (lookSwayX * -0.006f + swayX * 0.020f + bobX + charge * 0.080f
                        - chargedPunch * 0.130f - hookArc * 0.230f),
                lookSwayY * 0.004f + swayY * 0.018f + swayZ * 0.012f - bobY - equipDip * 0.080f
                        + charge * 0.040f + hookFollowThrough * 0.035f
                        - jumpImpulse * 0.035f + landingImpulse * 0.065f,
                -swayForward * 0.018f + charge * 0.120f - chargedPunch * 0.520f
                        - meleeHook * 0.190f + jumpImpulse * 0.025f + landingImpulse * 0.040f);
        pose.m_252781_(Axis.f_252529_.m_252977_(charge * 8.0f - chargedPunch * 19.0f
                - meleeHook * 7.0f - swayForward * 7.0f + landingImpulse * 3.5f));
        pose.m_252781_(Axis.f_252436_.m_252977_(side * (-charge * 6.0f + chargedPunch * 3.0f
                - hookArc * 21.0f + swayX * 6.0f)));
        pose.m_252781_(Axis.f_252403_.m_252977_(side * (charge * 5.0f + meleeHook * 12.0f
                + hookFollowThrough * 7.0f + lookSwayX * 0.6f + Mth.m_14031_(walkPhase * (float) Math.PI) * smoothSpeed * 1.8f)));
        // The extra jitter is applied only once charge passes the 0.62 threshold.
        if (chargeShake > 0f) {
            pose.m_252880_(side * Mth.m_14031_(time * 3.8f) * 0.006f * chargeShake,
                    Mth.m_14089_(time * 4.9f) * 0.005f * chargeShake, 0f);
            pose.m_252781_(Axis.f_252403_.m_252977_(side * Mth.m_14031_(time * 4.4f) * 0.7f * chargeShake));
        }
    }

    private static void updateFrameMotion(Minecraft mc, RenderHandEvent event, float partial) {
        long now = System.nanoTime();
        // Elapsed seconds since the last drawn frame, capped at 0.05 so a pause does not make the
        // smoothing jump.
        float dt = lastFrameNanos == 0L ? 0.016f : Math.min((now - lastFrameNanos) / 1_000_000_000f, 0.05f);
        lastFrameNanos = now;

        float yaw = mc.f_91074_.f_19859_ + (mc.f_91074_.m_146908_() - mc.f_91074_.f_19859_) * partial;
        float pitch = event.getInterpolatedPitch();
        // Look sway accumulates the per-frame yaw and pitch changes; yaw is passed through
        // m_14177_ first.
        if (!Float.isNaN(prevYaw)) {
            float yawDelta = Mth.m_14177_(yaw - prevYaw);
            lookSwayX += yawDelta * 0.08f;
            lookSwayY += (pitch - prevPitch) * 0.055f;
        }
        prevYaw = yaw;
        prevPitch = pitch;
        // Halves every 0.10 s whatever the frame rate; a 0.05 s frame multiplies by 0.5^0.5 ≈
        // 0.71.
        float lookDecay = (float) Math.pow(0.5, dt / 0.10f);
        lookSwayX *= lookDecay;
        lookSwayY *= lookDecay;

        float yawRadians = (float) Math.toRadians(mc.f_91074_.m_146908_());
        double velocityX = mc.f_91074_.m_20184_().f_82479_;
        double velocityZ = mc.f_91074_.m_20184_().f_82481_;
        // Rotates world velocity by yaw into components relative to the player's sideways and
        // forward directions.
        float rightVelocity = (float) (velocityX * Math.cos(yawRadians) - velocityZ * Math.sin(yawRadians));
        float forwardVelocity = (float) (-velocityX * Math.sin(yawRadians) + velocityZ * Math.cos(yawRadians));
        float stride = Math.abs(mc.f_91074_.f_19787_ - mc.f_91074_.f_19867_);
        float input = Mth.m_14036_((float) Math.sqrt(
                mc.f_91074_.f_108618_.f_108566_ * mc.f_91074_.f_108618_.f_108566_
                        + mc.f_91074_.f_108618_.f_108567_ * mc.f_91074_.f_108618_.f_108567_), 0f, 1f);
        // The strongest of input magnitude, horizontal speed × 7 and stride × 15, capped at 1.2
        // when m_20142_ holds and at 1.0 otherwise.
        float intensity = Mth.m_14036_(Math.max(input, Math.max((float) mc.f_91074_.m_20184_().m_165924_() * 7f, stride * 15f)),
                0f, mc.f_91074_.m_20142_() ? 1.2f : 1.0f);

        // Smoothing factor with a 0.12 s half-life; at dt 0.016, alpha = 1 − 0.5^0.133 ≈ 0.088.
        float alpha = 1f - (float) Math.pow(0.5, dt / 0.12f);
        swayX += (-rightVelocity * 3.0f - swayX) * alpha;
        swayY += (-intensity * 0.15f - swayY) * alpha;
        swayForward += (-forwardVelocity * 3.0f - swayForward) * alpha;
        // Vertical sway uses a slower 0.15 s half-life.
        swayZ += (-(float) mc.f_91074_.m_20184_().f_82480_ * 10.0f - swayZ)
                * (1f - (float) Math.pow(0.5, dt / 0.15f));
        smoothSpeed += (intensity - smoothSpeed) * alpha;
    }

    @SubscribeEvent
    public static void onCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) {
            return;
        }
        boolean charging = mc.f_91074_.m_6117_() && isGauntlet(mc.f_91074_.m_21211_());
        boolean releasing = punchTicks > 0 && punchHand != null;
        if (!charging && !releasing) {
            return;
        }

        float charge = charging ? PowerGauntletTuning.chargeProgress(mc.f_91074_.m_21252_()) : 0f;
        // Zero until 0.72 charge and 1 at full charge; 0.86 gives 0.5.
        float shake = Math.max(0f, charge - 0.72f) / 0.28f;
        // Without a world there is no time base for the shake.
        if (mc.f_91073_ == null) return;
        float time = mc.f_91073_.m_46467_() + (float) event.getPartialTick();
        float releaseProgress = releasing ? (9f - punchTicks + (float) event.getPartialTick()) / 9f : 0f;
        float releaseKick = releasing ? Mth.m_14031_(releaseProgress * (float) Math.PI) : 0f;
        // While only charging, punchHand is null and the main arm is used; the side has no effect
        // then, because releaseKick is 0.
        float side = physicalArm(mc.f_91074_.m_5737_(), punchHand) == HumanoidArm.RIGHT ? 1f : -1f;
        // Adds to the angles already in the event instead of replacing them, so other camera
        // effects are kept.
        event.setYaw(event.getYaw() + Mth.m_14031_(time * 4.8f) * 0.22f * shake
                + side * releaseKick * 0.28f);
        event.setPitch(event.getPitch() + Mth.m_14089_(time * 5.9f) * 0.16f * shake
                - releaseKick * 0.62f);
        event.setRoll(event.getRoll() + Mth.m_14031_(time * 4.1f) * 0.10f * shake
                + side * releaseKick * 0.18f);
    }

    private static boolean isGauntlet(ItemStack stack) {
        return stack.m_41720_() instanceof PowerGauntletItem;
    }

    /**
     * A null hand maps to the main arm.
     */
    private static HumanoidArm physicalArm(HumanoidArm mainArm, InteractionHand hand) {
        if (hand == null) {
            return mainArm;
        }
        return hand == InteractionHand.MAIN_HAND ? mainArm : mainArm.m_20828_();
    }

    /**
     * The right arm and the left arm each have their own pose field on the model.
     */
    private static void setArmPose(HumanoidModel<?> model, HumanoidArm arm) {
        if (arm == HumanoidArm.RIGHT) {
            model.f_102816_ = GAUNTLET_POSE;
        } else {
            model.f_102815_ = GAUNTLET_POSE;
        }
    }

    /**
     * previousOnGround is set to true, so picking up a gauntlet in mid-air is not read as a
     * landing.
     */
    private static void resetMotion() {
        prevPitch = Float.NaN;
        prevYaw = Float.NaN;
        smoothSpeed = swayForward = swayZ = swayY = swayX = lookSwayY = lookSwayX = landingImpulse = jumpImpulse = 0f;
        previousOnGround = true;
        previousVerticalVelocity = 0.0;
        lastFrameNanos = 0L;
    }
}
