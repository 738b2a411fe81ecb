/*
 * Declares the mod's tunable settings as a Forge config spec. The shared builder collects each
 * setting in declaration order, and the finished spec is built from it after every setting is
 * defined. Two settings are booleans and two are integers limited to a range. Other code reads
 * current values through the public static fields.
 */
package net.mcreator.brains;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Tunables for the infection layer, read through the static fields.
 */
public final class BrainsConfig {

	/**
	 * The builder must be initialised before the setting fields below, because static fields are
	 * set up in textual order and each of them calls it.
	 */
	private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

	public static final ForgeConfigSpec.BooleanValue ENVOYS = BUILDER
			.comment("Once the hive has a Brain Master, it sends an Envoy to nearby survivors to bargain: pay its price and the hive leaves you alone for a while. Hurt any brain during the truce and it collects.")
			.define("envoys", true);

	/**
	 * Defaults to 3 days. Values outside 1 to 60 fall outside the defined range.
	 */
	public static final ForgeConfigSpec.IntValue TRUCE_DAYS = BUILDER
			.comment("In-game days a truce bought from an Envoy lasts.")
			.defineInRange("truceDays", 3, 1, 60);

	public static final ForgeConfigSpec.BooleanValue DOLL = BUILDER
			.comment("The hive builds a Doll of you: a brain-controlled copy wearing your name and gear that comes for you at night. Each one you kill teaches it to make a better one.")
			.define("doll", true);

	public static final ForgeConfigSpec.BooleanValue INFECTED_CROPS_WATER = BUILDER
			.comment("Food that drops inside an infection zone is tainted (eating it infects you), and wading in water next to brain growth infects you.")
			.define("infectedCropsAndWater", true);

	public static final ForgeConfigSpec.BooleanValue SPORE_CLOUDS = BUILDER
			.comment("Mature zones release drifting spore clouds. Breathing one without a Contamination Walker helmet infects you; animals caught in one are infected too.")
			.define("sporeClouds", true);

	/**
	 * Defaults to 400 blocks. The accepted range is 10 to 1000000.
	 */
	public static final ForgeConfigSpec.IntValue SPORE_ZONE_SIZE = BUILDER
			.comment("Infected block count a zone needs before it starts releasing spore clouds.")
			.defineInRange("sporeZoneSize", 400, 10, 1000000);

	/**
	 * This must stay after every define call, since only settings added to the builder before
	 * build() belong to the spec.
	 */
	public static final ForgeConfigSpec SPEC = BUILDER.build();

	/**
	 * The private constructor stops instances from being made, because the class only holds static
	 * settings.
	 */
	private BrainsConfig() {}
}
