/*
 * Tests the mod's two particle types on the client. Each type is spawned alone, and its alpha is
 * sampled from the rendered vertices once per client tick until the particle dies. The resulting
 * curve must start at zero, hold its peak at the midpoint and end near zero. A second test kills a
 * Brain Zombie on the server and counts the infection dust the client spawns around where it died.
 */
package net.mcreator.brains.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.client.particle.BrainCloudParticle;
import net.mcreator.brains.client.particle.InfectionDustParticle;
import net.mcreator.brains.entity.BrainZombieEntity;
import net.mcreator.brains.init.BrainsModCustomParticleTypes;
import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** The mod's particle providers make its particles, which fade in, hold and fade out over their lifetime. */
class ParticlesTest {
	private static final Minecraft MC = Minecraft.m_91087_();

	/** The alpha the particle is drawn with at each client tick of its life, from its birth. */
	private static List<Integer> alphas(SimpleParticleType type, Class<?> kind, String sprite) {
		// Clearing the engine makes get(0) below the particle just added; any leftover particle
		// would shift the index and the vertices sampled.
		MC.particleEngine.clearParticles();
		// The particle is spawned with zero velocity at height 40, so only its fade is measured.
		MC.f_91073_.m_7106_(type, 0.5, 40, 0.5, 0, 0, 0);
		Particle particle = MC.particleEngine.particles().get(0);
		assertInstanceOf(kind, particle);
		// The render type is looked up by sprite path, so the sprite name passed in must match the
		// particle's texture file.
		RenderType sheet = RenderType.particle("particle_sheet_translucent", new ResourceLocation("brains", "textures/particle/" + sprite + ".png"));
		List<Integer> alphas = new ArrayList<>();
		// Rendering before each tick records the alpha at every age from 0. The loop stops on the
		// tick that kills the particle, so the list length equals its lifetime in ticks.
		while (particle.isAlive()) {
			alphas.add(MC.render(1).world().vertices(sheet).get(0).alpha());
			MC.tick();
		}
		return alphas;
	}

	@Test
	void brainCloudsAndInfectionDustFadeInHoldAndFadeOut() {
		new TestWorld().player("host", 0, 0);
		List<Integer> cloud = alphas(BrainsModCustomParticleTypes.BRAIN_CLOUD.get(), BrainCloudParticle.class, "brain_cloud");
		List<Integer> dust = alphas(BrainsModCustomParticleTypes.INFECTION_DUST.get(), InfectionDustParticle.class, "infection_dust");
		for (List<Integer> alphas : List.of(cloud, dust)) {
			// The peak must sit at index size/2. For a 161-entry list that is index 80. The last
			// sample must be under a tenth of the peak, which for a peak of 51 means below 5 by
			// integer division.
			int peak = Collections.max(alphas);
			assertEquals(0, alphas.get(0));
			assertTrue(alphas.get(alphas.size() - 1) < peak / 10);
			assertEquals(peak, alphas.get(alphas.size() / 2));
		}
		// Since 0.18 × 255 = 45.9 comes out as 45, the alpha is truncated, not rounded; 0.20 × 255
		// gives exactly 51.
		assertEquals(45, Collections.max(cloud)); // 0.18
		assertEquals(51, Collections.max(dust)); // 0.20
		// These are lifetimes in ticks: a cloud lives more than 400 ticks, and dust lives from 81
		// to 161 ticks.
		assertTrue(cloud.size() > 400 && dust.size() > 80 && dust.size() <= 161, cloud.size() + " " + dust.size());
	}

	@Test
	void aBrainZombieDiesInABurstOfInfectionOnTheClient() {
		TestWorld world = new TestWorld();
		world.player("host", -12, -12); // the sky's dust, if any, stays within 13 blocks of the player
		BrainZombieEntity zombie = world.spawn(BrainsModEntities.BRAIN_ZOMBIE.get(), 12.5, 1, 12.5);
		world.tick(1);
		// The position is taken after one tick and before the lethal hit, and it is the centre the
		// dust is counted around.
		Vec3 at = zombie.m_20182_();
		zombie.m_6469_(world.level.m_269111_().m_269425_(), 100);
		world.tick(1);
		// The player stands at (-12, -12), about 34.6 blocks from the zombie at (12.5, 12.5). That
		// is well outside the 13 blocks the sky's dust keeps to, so only the death burst passes
		// the distance filter. The expected 46 is written as three groups: 24, 14 and 8.
		assertEquals(24 + 14 + 8, MC.particleEngine.particles().stream().filter(p -> p instanceof InfectionDustParticle && p.getPos().m_82557_(at) < 9).count());
	}
}
