package net.mcreator.brains;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Loader;

/** A1: the loader constructs BrainsMod, whose registers fill the game's registries. */
class BrainsModTest {
	@Test
	void loadingTheModFillsItsRegistriesAndConfig() {
		Loader.load(Dist.CLIENT);
		assertTrue(ForgeRegistries.SOUND_EVENTS.getKeys().contains(new ResourceLocation("brains", "gauntlet_release")));
		assertTrue(ForgeRegistries.PARTICLE_TYPES.getKeys().contains(new ResourceLocation("brains", "infection_dust")));
		assertSame(BrainsModEntities.BRAIN_LIGHTNING.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("brains:brain_lightning")));
		assertSame(BrainsConfig.SPEC, ModLoadingContext.get().getConfigs().get(ModConfig.Type.COMMON));
		assertEquals(3, BrainsConfig.TRUCE_DAYS.get());
		assertEquals(400, BrainsConfig.SPORE_ZONE_SIZE.get());
		assertTrue(BrainsConfig.ENVOYS.get() && BrainsConfig.DOLL.get() && BrainsConfig.INFECTED_CROPS_WATER.get() && BrainsConfig.SPORE_CLOUDS.get());
		assertEquals(new ResourceLocation("brains:brains"), BrainsMod.PACKET_HANDLER.getName());
	}
}
