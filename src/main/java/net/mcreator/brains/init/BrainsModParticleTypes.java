/*
 * Registers two particle types, infection and brainwave, in a Forge deferred register under the
 * "brains" namespace.
 */
package net.mcreator.brains.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BrainsModParticleTypes {
   public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "brains");
   /**
    * Both entries are SimpleParticleType built with false, so they carry no extra data. Spawning
    * one needs only the type and coordinates.
    */
   public static final RegistryObject<SimpleParticleType> INFECTION = REGISTRY.register("infection", () -> new SimpleParticleType(false));
   public static final RegistryObject<SimpleParticleType> BRAINWAVE = REGISTRY.register("brainwave", () -> new SimpleParticleType(false));
}
