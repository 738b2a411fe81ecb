/*
 * Registers the client-side model layers for five entity models on the mod event bus. Each call
 * pairs a model's layer location with a method reference that builds its body layer, and Forge
 * calls these suppliers later when it bakes models, so any renderer that looks up one of these
 * locations finds a registered definition.
 */
package net.mcreator.brains.init;

import net.mcreator.brains.client.model.BrainModel;
import net.mcreator.brains.client.model.ModelBrainZombie;
import net.mcreator.brains.client.model.ModelUfoBrain;
import net.mcreator.brains.client.model.Modelthebrainium;
import net.mcreator.brains.client.model.TripodBrainModel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The client-only subscription keeps this model code from running on a dedicated server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BrainsModCustomModels {
   @SubscribeEvent
   public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
      event.registerLayerDefinition(ModelBrainZombie.LAYER_LOCATION, ModelBrainZombie::createBodyLayer);
      event.registerLayerDefinition(TripodBrainModel.LAYER_LOCATION, TripodBrainModel::createBodyLayer);
      event.registerLayerDefinition(BrainModel.LAYER_LOCATION, BrainModel::createBodyLayer);
      event.registerLayerDefinition(ModelUfoBrain.LAYER_LOCATION, ModelUfoBrain::createBodyLayer);
      event.registerLayerDefinition(Modelthebrainium.LAYER_LOCATION, Modelthebrainium::createBodyLayer);
   }
}
