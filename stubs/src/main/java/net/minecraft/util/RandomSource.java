// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.util;

import java.util.Random;

/** A seeded random source. */
public interface RandomSource {
	/** create(seed) */
	static RandomSource m_216335_(long seed) {
		Random r = new Random(seed);
		return new RandomSource() {
			public boolean m_188499_() {
				return r.nextBoolean();
			}

			public double m_188500_() {
				return r.nextDouble();
			}

			public float m_188501_() {
				return r.nextFloat();
			}

			public int m_188503_(int bound) {
				return r.nextInt(bound);
			}

			public long m_188505_() {
				return r.nextLong();
			}
		};
	}

	boolean m_188499_();

	double m_188500_();

	float m_188501_();

	int m_188503_(int bound);

	long m_188505_();
}
