package net.mcreator.brains.client;

import net.mcreator.brains.entity.infection.TaintEvents;
import net.mcreator.brains.init.BrainsModCustomParticleTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "brains", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class TaintedFoodVisuals {
    private static final double VIEW_DISTANCE = 40;

    private TaintedFoodVisuals() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Each client tick fires a START and an END event, so filtering to END keeps the effects
        // to once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null || mc.m_91104_()) {
            return;
        }

        // Both intervals key off the player's tick counter, so they coincide every 56 ticks, such
        // as tick 56 itself.
        if (mc.f_91074_.f_19797_ % 8 == 0) {
            for (ItemEntity item : mc.f_91073_.m_6443_(ItemEntity.class,
                    mc.f_91074_.m_20191_().m_82400_(VIEW_DISTANCE),
                    entity -> TaintEvents.isTainted(entity.m_32055_()))) {
                // Adding the entity id times 13 offsets each item's phase so nearby items do not
                // circle in step; with tick 10 and id 3, the angle is (10 + 39) * 0.35 = 17.15
                // radians, placing the particle 0.16 from the item on that circle.
                double angle = (item.f_19797_ + item.m_19879_() * 13) * 0.35;
                mc.f_91073_.m_7106_(BrainsModCustomParticleTypes.INFECTION_DUST.get(),
                        item.m_20185_() + Math.cos(angle) * 0.16,
                        item.m_20186_() + 0.18,
                        item.m_20189_() + Math.sin(angle) * 0.16,
                        0, 0.012, 0);
            }
        }

        if (mc.f_91074_.f_19797_ % 7 == 0) {
            spawnHeldFume(mc, InteractionHand.MAIN_HAND, mc.f_91074_.m_21205_());
            spawnHeldFume(mc, InteractionHand.OFF_HAND, mc.f_91074_.m_21206_());
        }
    }

    private static void spawnHeldFume(Minecraft mc, InteractionHand hand, ItemStack stack) {
        if (!TaintEvents.isTainted(stack)) {
            return;
        }
        Vec3 look = mc.f_91074_.m_20154_();
        Vec3 horizontal = new Vec3(look.f_82479_, 0, look.f_82481_);
        // When the look vector points straight up or down, its flattened length is near zero and
        // cannot be normalised, so +Z is used instead.
        horizontal = horizontal.m_82556_() < 1.0E-4 ? new Vec3(0, 0, 1) : horizontal.m_82541_();
        // Swapping x and z and negating one gives a horizontal perpendicular; horizontal (0, 0, 1)
        // yields (-1, 0, 0).
        Vec3 right = new Vec3(-horizontal.f_82481_, 0, horizontal.f_82479_);
        boolean mainArmRight = mc.f_91074_.m_5737_() == HumanoidArm.RIGHT;
        // The off hand sits on the arm opposite the main arm, so the side flips with the main-arm
        // setting.
        boolean handOnRight = hand == InteractionHand.MAIN_HAND ? mainArmRight : !mainArmRight;
        double side = handOnRight ? 0.28 : -0.28;
        // The particle starts at the point from m_146892_, moved 0.42 along the flattened look
        // direction, 0.28 toward the hand's side and 0.42 down.
        Vec3 handPos = mc.f_91074_.m_146892_()
                .m_82549_(horizontal.m_82490_(0.42))
                .m_82549_(right.m_82490_(side))
                .m_82520_(0, -0.42, 0);
        mc.f_91073_.m_7106_(BrainsModCustomParticleTypes.INFECTION_DUST.get(),
                handPos.f_82479_, handPos.f_82480_, handPos.f_82481_, 0, 0.012, 0);
    }
}
