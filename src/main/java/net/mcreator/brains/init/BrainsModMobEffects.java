/*
 * Registers the mod's one mob effect, brain_off, in a Forge deferred register under the "brains"
 * namespace. BrainOffMobEffect is only constructed when the mob effect registry fires.
 */
package net.mcreator.brains.init;

import net.mcreator.brains.potion.BrainOffMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BrainsModMobEffects {
   public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "brains");
   public static final RegistryObject<MobEffect> BRAIN_OFF = REGISTRY.register("brain_off", () -> new BrainOffMobEffect());
}
