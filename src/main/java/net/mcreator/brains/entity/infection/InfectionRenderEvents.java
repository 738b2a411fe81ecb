package net.mcreator.brains.entity.infection;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "brains", value = Dist.CLIENT)
public class InfectionRenderEvents {

    /** Clears all cached infection textures and stages when the client logs out. */
    @SubscribeEvent
    public static void onClientDisconnect(ClientPlayerNetworkEvent.LoggingOut event) {
        InfectionTextureGenerator.clearAll();
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null)
            return;

        // Only render overlay in first-person
        if (mc.f_91066_.m_92176_() != CameraType.FIRST_PERSON)
            return;

        // We read from the client-side cache populated by InfectionSyncPacket
        Integer stageObj = InfectionTextureGenerator.CLIENT_STAGES.get(mc.f_91074_.m_19879_());
        if (stageObj == null)
            return;
        int stage = stageObj;

        if (stage == 0)
            return;

        int alpha = switch (stage) {
            case 1 -> 35;
            case 2 -> 65;
            case 3 -> 100;
            default -> 140;
        };

        // Screen dimensions
        GuiGraphics gui = event.getGuiGraphics();
        int w = mc.m_91268_().m_85445_();
        int h = mc.m_91268_().m_85446_();

        // Semi-transparent pink/magenta overlay over the bottom 25% of the screen
        int colorBottom = (alpha << 24) | 0xB40000 | 0x001E00 | 0xA0; // ARGB — pink

        gui.m_280024_(0, h * 3 / 4, w, h, 0, colorBottom);
    }
}
