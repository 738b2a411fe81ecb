/*
 * Registers a testlightning command for the source that passes the level-2 requirement check,
 * which calls BrainLightningEntity.spawn with a point ten blocks above the source position, that
 * position, and 20.
 */
package net.mcreator.brains.command;

import net.mcreator.brains.entity.BrainLightningEntity;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TestLightningCommand {
    /**
     * Forge finds this through the class-level subscriber annotation, so it must stay static.
     */
    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("testlightning")
            .requires(s -> s.m_6761_(2))
            .executes(ctx -> {
                ServerLevel serverLevel = ctx.getSource().m_81372_();
                Vec3 playerPos = ctx.getSource().m_81371_();
                // Start above player, e.g., 10 blocks high
                Vec3 start = playerPos.m_82520_(0, 10, 0);
                // Only Y is offset, so a source at (5, 64, 5) gives start (5, 74, 5).
                BrainLightningEntity.spawn(serverLevel, start, playerPos, 20);
                // Returning 1 reports a single success to the dispatcher.
                return 1;
            }));
    }
}
