// Stand-in for the host's part of Forge 47 / Minecraft 1.20.1: the loader that starts a mod as the game does.
package standin;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Finds the mod beside each META-INF/mods.toml, constructs its @Mod class, registers its
 * @Mod.EventBusSubscriber classes for the side being loaded, and fires the registration and setup events
 * in the order Forge does: registries, capabilities, entity attributes, common setup, client resources and
 * setup, creative tab contents.
 * A JVM loads its mods once, as the game does; servers are then started from it.
 */
public final class Loader {
	private static Dist side;

	private Loader() {
	}

	public static synchronized void load(Dist dist) {
		if (side != null) {
			if (side != dist)
				throw new IllegalStateException("Already loaded for " + side);
			return;
		}
		side = dist;
		FMLEnvironment.dist = dist;
		try {
			ClassLoader cl = Thread.currentThread().getContextClassLoader();
			Enumeration<URL> tomls = cl.getResources("META-INF/mods.toml");
			while (tomls.hasMoreElements())
				loadMod(Paths.get(tomls.nextElement().toURI()).getParent().getParent(), cl, dist);
		} catch (IOException | URISyntaxException | ReflectiveOperationException e) {
			throw new IllegalStateException("Could not load the mods", e);
		}
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (ForgeRegistry<?> registry : ForgeRegistries.all())
			modBus.post(new RegisterEvent(registry));
		modBus.post(new RegisterCapabilitiesEvent());
		modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
		modBus.post(new FMLCommonSetupEvent());
		if (dist == Dist.CLIENT) {
			Minecraft.m_91087_().loadResources(modBus);
			modBus.post(new FMLClientSetupEvent());
		}
		// Tabs are filled once here, on either side; Minecraft fills them on the client when the
		// creative screen or search needs them.
		for (CreativeModeTab tab : ForgeRegistries.CREATIVE_MODE_TABS.getValues())
			tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
	}

	private static void loadMod(Path root, ClassLoader cl, Dist dist) throws IOException, ReflectiveOperationException {
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
				String name = root.relativize(p).toString().replace('/', '.').replaceAll("\\.class$", "");
				classes.add(Class.forName(name, false, cl));
			}
		}
		classes.sort(Comparator.comparing(Class::getName)); // the same order on every file system
		for (Class<?> modClass : classes) {
			Mod mod = modClass.getAnnotation(Mod.class);
			if (mod == null)
				continue;
			modClass.getDeclaredConstructor().newInstance();
			String pkg = modClass.getPackageName() + ".";
			for (Class<?> c : classes) {
				Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
				// Only subscribers under the @Mod class's package are registered here; Forge takes
				// every subscriber in the mod's file whose modid matches.
				if (sub == null || !c.getName().startsWith(pkg) || !Arrays.asList(sub.value()).contains(dist)
						|| !(sub.modid().isEmpty() || sub.modid().equals(mod.value())))
					continue;
				(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? FMLJavaModLoadingContext.get().getModEventBus() : MinecraftForge.EVENT_BUS).register(c);
			}
		}
	}

	/** Starts an integrated server for the loaded mods; it fires RegisterCommandsEvent as it builds its commands. */
	public static MinecraftServer startServer() {
		return startServer(Map.of());
	}

	/** Starts a server on a world saved before: its level's saved data, by name. */
	public static MinecraftServer startServer(Map<String, CompoundTag> savedData) {
		if (side == null)
			throw new IllegalStateException("No mod is loaded");
		return side == Dist.CLIENT ? new IntegratedServer(0L, savedData) : new MinecraftServer(0L, savedData);
	}
}
