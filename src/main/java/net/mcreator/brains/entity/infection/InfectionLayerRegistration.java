package net.mcreator.brains.entity.infection;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Adds {@link InfectionTintLayer} to every living-entity renderer and to the
 * player skin renderers.
 */
@Mod.EventBusSubscriber(modid = "brains", bus = Mod.EventBusSubscriber.Bus.MOD,
		value = Dist.CLIENT)
public class InfectionLayerRegistration {

	@SubscribeEvent
	public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
		// Every registered entity type
		for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
			try {
				LivingEntityRenderer ler = event.getRenderer(type);
				if (ler != null)
					ler.m_115326_(new InfectionTintLayer<>((RenderLayerParent) ler));
			} catch (ClassCastException ignored) {
				// Non-living entity types are not LivingEntityRenderers
			}
		}
		// Player model variants (slim, default)
		for (String skin : event.getSkins()) {
			LivingEntityRenderer ler = event.getSkin(skin);
			if (ler != null)
				ler.m_115326_(new InfectionTintLayer<>((RenderLayerParent) ler));
		}
	}
}
