package net.mcreator.brains.entity.doll;

/** Pure decisions for the doll's life cycle and pursuit. */
final class DollLifecycle {
	private static final int MISSING_ORIGINAL_GRACE = 200;
	private static final int DAYLIGHT_GRACE = 600;

	private DollLifecycle() {
	}

	/**
	 * Past a short grace period the doll dissolves when its original isn't in its level; past a longer
	 * one it dissolves during the day.
	 */
	static boolean shouldDissolve(boolean isDay, int lifetime, boolean originalInLevel) {
		return !originalInLevel && lifetime > MISSING_ORIGINAL_GRACE
				|| isDay && lifetime > DAYLIGHT_GRACE;
	}

	/**
	 * The original is hunted only while present, alive, not in creative or spectator, not under a truce,
	 * and within 48 blocks.
	 */
	static boolean shouldHuntOriginal(boolean present, boolean alive, boolean creative, boolean spectator,
			boolean protectedByTruce, double distanceSquared) {
		return present && alive && !creative && !spectator && !protectedByTruce && distanceSquared < 2304.0;
	}
}
