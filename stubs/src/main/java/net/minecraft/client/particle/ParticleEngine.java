// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.particle;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.DataFiles;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.ForgeRegistries;

/** The particle providers by type, and the live particles, which it ticks and draws. */
public class ParticleEngine {

	/** Makes a particle provider from the sprites of its particle type. */
	@FunctionalInterface
	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> create(SpriteSet sprites);
	}

	private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
	private final List<Particle> particles = new ArrayList<>();
	private final ResourceManager resources;

	public ParticleEngine(ResourceManager resources) {
		this.resources = resources;
	}

	/** Registers a provider whose sprites are listed in assets/<namespace>/particles/<type>.json, read when first used. */
	public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
		providers.put(type, registration.create(new JsonSpriteSet(type)));
	}

	/** Makes a particle with the provider of the options' type and adds it; null if the type has no provider or it made none. */
	@Nullable
	@SuppressWarnings("unchecked")
	public Particle createParticle(ParticleOptions options, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
		ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.m_6012_());
		if (provider == null)
			return null;
		Particle particle = provider.m_6966_(options, level, x, y, z, dx, dy, dz);
		if (particle != null)
			particles.add(particle);
		return particle;
	}

	/** Ticks every particle and drops the removed ones. */
	public void tick() {
		for (Particle particle : new ArrayList<>(particles))
			particle.m_5989_();
		particles.removeIf(p -> !p.isAlive());
	}

	public void render(MultiBufferSource buffers, float partialTick) {
		for (Particle particle : particles)
			particle.render(buffers, partialTick);
	}

	public List<Particle> particles() {
		return Collections.unmodifiableList(particles);
	}

	public void clearParticles() {
		particles.clear();
	}

	/** The sprites named by a particle type's description file; each is the texture textures/particle/<name>.png. */
	private final class JsonSpriteSet implements SpriteSet {
		private final ParticleType<?> type;
		private List<TextureAtlasSprite> sprites;

		JsonSpriteSet(ParticleType<?> type) {
			this.type = type;
		}

		@Override
		public TextureAtlasSprite m_213979_(RandomSource random) {
			List<TextureAtlasSprite> all = sprites();
			return all.get(random.m_188503_(all.size()));
		}

		private List<TextureAtlasSprite> sprites() {
			if (sprites != null)
				return sprites;
			ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
			if (id == null)
				throw new IllegalStateException("Particle type " + type + " is not registered");
			ResourceLocation file = new ResourceLocation(id.m_135827_(), "particles/" + id.m_135815_() + ".json");
			Optional<Resource> resource = resources.m_213713_(file);
			if (resource.isEmpty())
				throw new IllegalStateException("Missing texture list for particle " + id + ": no " + file);
			String json;
			try (InputStream in = resource.get().m_215507_()) {
				json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			} catch (IOException e) {
				throw new IllegalStateException("Could not read " + file, e);
			}
			if (!(DataFiles.parse(json) instanceof Map<?, ?> root) || !(root.get("textures") instanceof List<?> names))
				throw new IllegalStateException("Missing texture list for particle " + id + " in " + file);
			List<TextureAtlasSprite> found = new ArrayList<>();
			for (Object name : names) {
				ResourceLocation sprite = new ResourceLocation(String.valueOf(name));
				found.add(new TextureAtlasSprite(new ResourceLocation(sprite.m_135827_(), "textures/particle/" + sprite.m_135815_() + ".png")));
			}
			if (found.isEmpty())
				throw new IllegalStateException("Empty texture list for particle " + id + " in " + file);
			sprites = found;
			return sprites;
		}
	}
}
