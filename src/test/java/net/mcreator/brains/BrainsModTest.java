/*
 * Boots the mod once through TestWorld and checks, in one test, what loading has filled. That
 * covers the sound, particle, entity and item registries, the common config, the packet handler,
 * the spawn placements, the creative tab and a server command.
 */
package net.mcreator.brains;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import java.util.stream.Collectors;

import net.mcreator.brains.entity.infection.InfectionSyncPacket;
import net.mcreator.brains.init.BrainsModEntities;
import net.mcreator.brains.init.BrainsModTabs;
import net.mcreator.brains.network.RenamePetPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** The loader constructs BrainsMod, whose registers fill the game's registries, and the setup events join the rest. */
class BrainsModTest {
	@Test
	void loadingTheModFillsItsRegistriesAndConfig() {
		TestWorld world = new TestWorld();
		assertTrue(ForgeRegistries.SOUND_EVENTS.getKeys().contains(new ResourceLocation("brains", "gauntlet_release")));
		assertTrue(ForgeRegistries.PARTICLE_TYPES.getKeys().contains(new ResourceLocation("brains", "infection_dust")));
		// assertSame proves the registry object and the game registry hold the very same type
		// instance.
		assertSame(BrainsModEntities.BRAIN_LIGHTNING.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("brains:brain_lightning")));
		assertSame(BrainsConfig.SPEC, ModLoadingContext.get().getConfigs().get(ModConfig.Type.COMMON));
		assertTrue(BrainsMod.PACKET_HANDLER.isRegistered(RenamePetPacket.class) && BrainsMod.PACKET_HANDLER.isRegistered(InfectionSyncPacket.class));

		// every type of the mod can be made (a living type without attributes could not), and the spawn placements ran
		for (ResourceLocation id : ForgeRegistries.ENTITY_TYPES.getKeys())
			if (id.m_135827_().equals("brains"))
				assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(id).m_20615_(world.level), id.toString());
		// Confirms the common-setup work ran for the two types whose static init is queued there.
		assertNotNull(SpawnPlacements.get(BrainsModEntities.BRAIN_ZOMBIE.get()));
		assertNotNull(SpawnPlacements.get(BrainsModEntities.SAUCER_BRAIN.get()));

		// the creative tab holds the mod's items, each once
		Set<String> items = BrainsModTabs.BRAINS.get().getDisplayItems().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).toString()).collect(Collectors.toSet());
		// Equal sizes mean no item appears twice, since the set drops duplicates; for example, 30
		// stacks mapping to 29 ids would fail.
		assertEquals(BrainsModTabs.BRAINS.get().getDisplayItems().size(), items.size());
		assertTrue(items.containsAll(Set.of("brains:brainium_crystal", "brains:flamethrower", "brains:blister_chest")), items.toString());
		// The root of the command tree must list testlightning as a literal, which shows command
		// registration reached the server.
		assertTrue(world.server.m_129892_().m_82094_().getLiterals().contains("testlightning"));
	}
}
