/*
 * Declares two particle types in the "brains" namespace through a deferred register, which creates
 * them only when the register is attached to the mod bus and the registry event fires.
 */
package net.mcreator.brains.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BrainsModCustomParticleTypes {
   public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "brains");
   /**
    * These RegistryObject fields can be read only after registration has run.
    */
   public static final RegistryObject<SimpleParticleType> BRAIN_CLOUD = REGISTRY.register("brain_cloud", () -> new SimpleParticleType(false));
   public static final RegistryObject<SimpleParticleType> INFECTION_DUST = REGISTRY.register("infection_dust", () -> new SimpleParticleType(false));
}
