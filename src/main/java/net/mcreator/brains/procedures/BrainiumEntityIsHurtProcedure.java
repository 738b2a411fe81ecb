/*
 * Declares a static, parameterless execute procedure with an empty body.
 */
package net.mcreator.brains.procedures;

public class BrainiumEntityIsHurtProcedure {
	public static void execute() {
	}
}
