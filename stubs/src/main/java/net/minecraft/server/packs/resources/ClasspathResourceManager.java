// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.server.packs.resources;

import java.net.URL;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

/**
 * Resources read from the classpath, as the mod jars are the packs: "namespace:path" is the file
 * <root>/<namespace>/<path>, where root is "assets" for the client's resources and "data" for the server's.
 */
public class ClasspathResourceManager implements ResourceManager {
	private final String root;
	private final ClassLoader classLoader;

	public ClasspathResourceManager(String root, ClassLoader classLoader) {
		this.root = root;
		this.classLoader = classLoader;
	}

	@Override
	public Optional<Resource> m_213713_(ResourceLocation location) {
		URL url = classLoader.getResource(root + "/" + location.m_135827_() + "/" + location.m_135815_());
		if (url == null)
			return Optional.empty();
		return Optional.of(new Resource(url::openStream));
	}
}
