/*
 * Allows infection only when both player mode flags are false.
 */
package net.mcreator.brains.entity.infection;

final class InfectionPolicy {

    private InfectionPolicy() {
    }

    static boolean canInfectPlayer(boolean isCreative, boolean isSpectator) {
        return !isCreative && !isSpectator;
    }
}
