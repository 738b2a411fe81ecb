/*
 * Registers six world-generation features in the "brains" namespace with a deferred register typed
 * to Feature. None of them takes configuration, since each constructor receives the value from
 * NoneFeatureConfiguration, so anything that places these features supplies the empty
 * configuration. The supplier lambdas put off construction until the registry event, and the
 * RegistryObject fields can be used only after that event.
 */
package net.mcreator.brains.init;

import net.mcreator.brains.worldgen.BrainHiveChamberFeature;
import net.mcreator.brains.worldgen.BrainNestFeature;
import net.mcreator.brains.worldgen.BrainSpireFeature;
import net.mcreator.brains.worldgen.MindCoreNexusFeature;
import net.mcreator.brains.worldgen.VentSpireFeature;
import net.mcreator.brains.worldgen.dungeon.BrainDungeonFeature;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class BrainsModFeatures {
   /**
    * This is declared first so it is initialised before the entries below call register on it, and
    * the key passed here must name the feature registry to match the generic type.
    */
   public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(Registries.f_256833_, "brains");
   public static final RegistryObject<Feature<NoneFeatureConfiguration>> BRAIN_HIVE_CHAMBER = REGISTRY.register("brain_hive_chamber",
         () -> new BrainHiveChamberFeature(NoneFeatureConfiguration.f_67815_));
   public static final RegistryObject<Feature<NoneFeatureConfiguration>> BRAIN_SPIRE = REGISTRY.register("brain_spire",
         () -> new BrainSpireFeature(NoneFeatureConfiguration.f_67815_));
   public static final RegistryObject<Feature<NoneFeatureConfiguration>> BRAIN_NEST = REGISTRY.register("brain_nest",
         () -> new BrainNestFeature(NoneFeatureConfiguration.f_67815_));
   public static final RegistryObject<Feature<NoneFeatureConfiguration>> VENT_SPIRE = REGISTRY.register("vent_spire",
         () -> new VentSpireFeature(NoneFeatureConfiguration.f_67815_));
   public static final RegistryObject<Feature<NoneFeatureConfiguration>> MIND_CORE_NEXUS = REGISTRY.register("mind_core_nexus",
         () -> new MindCoreNexusFeature(NoneFeatureConfiguration.f_67815_));
   /**
    * The dungeon feature comes from its own worldgen subpackage but is registered the same way as
    * the rest.
    */
   public static final RegistryObject<Feature<NoneFeatureConfiguration>> BRAIN_DUNGEON = REGISTRY.register("brain_dungeon",
         () -> new BrainDungeonFeature(NoneFeatureConfiguration.f_67815_));
}
