/*
 * Declares the mod's sound events through a deferred register in the "brains" namespace. Every
 * public field goes through the private helper, which uses one name both as the registry entry id
 * and as the sound's resource location, so the two never differ. Each sound event is built only
 * when registration runs.
 */
package net.mcreator.brains.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BrainsModCustomSounds {
   /**
    * This must stay above the fields below, because static fields initialise in textual order and
    * register would otherwise find REGISTRY still null.
    */
   public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "brains");
   public static final RegistryObject<SoundEvent> BUZZ_ACTIVE = register("buzz_active");
   public static final RegistryObject<SoundEvent> BRAIN_EJECT = register("brain_eject");
   public static final RegistryObject<SoundEvent> BRAIN_IMPACT = register("brain_impact");
   public static final RegistryObject<SoundEvent> BRAIN_ZOMBIE_AMBIENT = register("brain_zombie_ambient");
   public static final RegistryObject<SoundEvent> CONTINUOUS_BEAM = register("continuous_beam");
   public static final RegistryObject<SoundEvent> TRIPOD_BRAIN_HOVER = register("tripod_brain_hover");
   public static final RegistryObject<SoundEvent> BRAIN_MASTER_SPAWN = register("brain_master_spawn");
   public static final RegistryObject<SoundEvent> INFECTION_ZONE_AMBIENT = register("infection_zone_ambient");
   public static final RegistryObject<SoundEvent> GOOGUN_SHOOT = register("googun_shoot");
   public static final RegistryObject<SoundEvent> FLAMETHROWER_SHOOT = register("flamethrower_shoot");
   public static final RegistryObject<SoundEvent> GAUNTLET_CHARGE = register("gauntlet_charge");
   public static final RegistryObject<SoundEvent> GAUNTLET_RELEASE = register("gauntlet_release");
   public static final RegistryObject<SoundEvent> GAUNTLET_IMPACT = register("gauntlet_impact");
   public static final RegistryObject<SoundEvent> SHOOTLASER = register("shootlaser");
   public static final RegistryObject<SoundEvent> HITBRAIN = register("hitbrain");
   public static final RegistryObject<SoundEvent> BRAINSPLAT = register("brainsplat");

   /**
    * For example, register("hitbrain") yields the entry brains:hitbrain, whose sound event also
    * points at brains:hitbrain.
    */
   private static RegistryObject<SoundEvent> register(String name) {
      return REGISTRY.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("brains", name)));
   }
}
