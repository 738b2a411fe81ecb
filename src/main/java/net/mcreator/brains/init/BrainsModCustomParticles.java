/*
 * Client-only mod-bus listener that binds sprite-set particle providers to particle types. Each of
 * the two particle factories serves two types: one from BrainsModCustomParticleTypes and one from
 * BrainsModParticleTypes.
 */
package net.mcreator.brains.init;

import net.mcreator.brains.client.particle.BrainCloudParticle;
import net.mcreator.brains.client.particle.InfectionDustParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BrainsModCustomParticles {
   @SubscribeEvent
   public static void registerParticles(RegisterParticleProvidersEvent event) {
      event.registerSpriteSet(BrainsModCustomParticleTypes.BRAIN_CLOUD.get(), BrainCloudParticle::provider);
      event.registerSpriteSet(BrainsModCustomParticleTypes.INFECTION_DUST.get(), InfectionDustParticle::provider);
      // INFECTION reuses the dust provider and BRAINWAVE reuses the cloud provider, so these types
      // draw with the same particle classes as the custom ones.
      event.registerSpriteSet(BrainsModParticleTypes.INFECTION.get(), InfectionDustParticle::provider);
      event.registerSpriteSet(BrainsModParticleTypes.BRAINWAVE.get(), BrainCloudParticle::provider);
   }
}
