/*
 * Client-only mod-bus listener that pairs each entity type from BrainsModEntities with a renderer
 * when Forge fires the renderer registration event. Most types get a renderer class of their own.
 * BRAINIUM_SHARD, LASER, SPORE_CLOUD and ENERGY_BALL get NoopRenderer, so they are never drawn.
 * BRAINIUM, ENVOY and BRAIN_MASTER share the anonymous MobRenderer built by brainium(). Every
 * .get() here reads an already registered entity type, so entity registration must be complete
 * before this event runs.
 */
package net.mcreator.brains.init;

import net.mcreator.brains.client.model.Modelthebrainium;
import net.mcreator.brains.client.renderer.BrainEntityRenderer;
import net.mcreator.brains.client.renderer.BrainLightningRenderer;
import net.mcreator.brains.client.renderer.BrainZombieRenderer;
import net.mcreator.brains.client.renderer.DollRenderer;
import net.mcreator.brains.client.renderer.FlameProjectileRenderer;
import net.mcreator.brains.client.renderer.GooGunProjectileRenderer;
import net.mcreator.brains.client.renderer.MeteorRenderer;
import net.mcreator.brains.client.renderer.SaucerBrainRenderer;
import net.mcreator.brains.client.renderer.StasisCocoonRenderer;
import net.mcreator.brains.client.renderer.TameableBrainiumRenderer;
import net.mcreator.brains.client.renderer.TripodBrainRenderer;
import net.mcreator.brains.procedures.BrainiumIsEntityModelShakingProcedure;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BrainsModEntityRenderers {
   @SubscribeEvent
   public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
      event.registerEntityRenderer(BrainsModEntities.BRAIN_LIGHTNING.get(), BrainLightningRenderer::new);
      event.registerEntityRenderer(BrainsModEntities.BRAIN_ENTITY.get(), BrainEntityRenderer::new);
      // brainium() is called again for each of its three uses, so each type gets its own provider
      // lambda. The event later calls that lambda with a context to build the actual renderer.
      event.registerEntityRenderer(BrainsModEntities.BRAINIUM.get(), brainium());
      event.registerEntityRenderer(BrainsModEntities.BRAIN_ZOMBIE.get(), BrainZombieRenderer::new);
      event.registerEntityRenderer(BrainsModEntities.FLAME_PROJECTILE.get(), FlameProjectileRenderer::new);
      event.registerEntityRenderer(BrainsModEntities.GOO_GUN_PROJECTILE.get(), GooGunProjectileRenderer::new);
      // NoopRenderer draws nothing, so a shard exists in the world but has no visual at all.
      event.registerEntityRenderer(BrainsModEntities.BRAINIUM_SHARD.get(), NoopRenderer::new);
      event.registerEntityRenderer(BrainsModEntities.TRIPOD_BRAIN.get(), TripodBrainRenderer::new);
      event.registerEntityRenderer(BrainsModEntities.SAUCER_BRAIN.get(), SaucerBrainRenderer::new);
      event.registerEntityRenderer(BrainsModEntities.METEOR.get(), MeteorRenderer::new);
      event.registerEntityRenderer(BrainsModEntities.STASIS_COCOON.get(), StasisCocoonRenderer::new);
      event.registerEntityRenderer(BrainsModEntities.TAMEABLE_BRAINIUM.get(), TameableBrainiumRenderer::new);
      event.registerEntityRenderer(BrainsModEntities.LASER.get(), NoopRenderer::new);
      event.registerEntityRenderer(BrainsModEntities.SPORE_CLOUD.get(), NoopRenderer::new);
      event.registerEntityRenderer(BrainsModEntities.ENVOY.get(), brainium());
      event.registerEntityRenderer(BrainsModEntities.DOLL.get(), DollRenderer::new);
      event.registerEntityRenderer(BrainsModEntities.BRAIN_MASTER.get(), brainium());
      event.registerEntityRenderer(BrainsModEntities.ENERGY_BALL.get(), NoopRenderer::new);
   }

   /** The Brainium kinds without a renderer class of their own: the pet's model with the brain texture. */
   private static <T extends Mob> EntityRendererProvider<T> brainium() {
      // For each context, this bakes a Modelthebrainium from the layer at LAYER_LOCATION through
      // m_174023_. It passes 0.3 as MobRenderer's shadow radius.
      return context -> new MobRenderer<T, Modelthebrainium<T>>(context, new Modelthebrainium<>(context.m_174023_(Modelthebrainium.LAYER_LOCATION)), 0.3f) {
         @Override
         public ResourceLocation m_5478_(T entity) {
            return new ResourceLocation("brains:textures/entities/brain.png");
         }

         @Override
         protected boolean m_5936_(T entity) {
            // The override hands the per-entity decision to the procedure instead of keeping
            // MobRenderer's default result.
            return BrainiumIsEntityModelShakingProcedure.execute(entity);
         }
      };
   }
}
