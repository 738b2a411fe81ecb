// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world;

/** What came of an interaction: SUCCESS and CONSUME act (SUCCESS also swings the arm), PASS lets others try, FAIL stops. */
public enum InteractionResult {
	/**
	 * Lacks the game's CONSUME_PARTIAL.
	 */
	SUCCESS, CONSUME, PASS, FAIL;

	/** SUCCESS on the client, CONSUME on the server. */
	public static InteractionResult m_19078_(boolean isClientSide) {
		return isClientSide ? SUCCESS : CONSUME;
	}

	/** consumesAction: SUCCESS or CONSUME, the interaction was handled */
	public boolean m_19077_() {
		return this == SUCCESS || this == CONSUME;
	}
}
