package net.mcreator.brains.entity.envoy;

import net.mcreator.brains.BrainsConfig;
import net.mcreator.brains.entity.BrainiumEntity;
import net.mcreator.brains.entity.IBrainAlly;
import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Queries and state helpers for the envoy truce, kept in the player's
 * persistent data.
 *
 *   brains_truce_until  — game time until which the player is protected.
 *                         0 / unset = no truce.
 *   brains_truce_broken — count of broken truces; lengthens the wait between
 *                         envoys and grows the hive's retaliation.
 *   brains_last_envoy   — game time of the last envoy visit.
 */
@Mod.EventBusSubscriber
public final class Truce {
	public static final String KEY_UNTIL = "brains_truce_until";
	public static final String KEY_BROKEN = "brains_truce_broken";
	public static final String KEY_LAST_ENVOY = "brains_last_envoy";

	private Truce() {}

	/** True if this player is currently under a truce. */
	public static boolean isProtected(LivingEntity entity) {
		if (!(entity instanceof Player player)) return false;
		long until = player.getPersistentData().m_128454_(KEY_UNTIL);
		// An unset or cleared key reads as 0 and fails the first test, and protection ends on the
		// tick equal to until.
		return until > 0 && player.m_9236_().m_46467_() < until;
	}

	/** Remaining protection in ticks, or 0. */
	public static long remainingTicks(Player player) {
		long until = player.getPersistentData().m_128454_(KEY_UNTIL);
		// Without a truce, or once it has passed, the difference is zero or negative and is
		// clamped to 0.
		return Math.max(0, until - player.m_9236_().m_46467_());
	}

	/** Grant a truce of the configured length, starting now. */
	public static void grant(ServerPlayer player) {
		long days = BrainsConfig.TRUCE_DAYS.get();
		// A day is 24000 ticks, so three configured days give 72000.
		long until = player.m_9236_().m_46467_() + days * 24000L;
		player.getPersistentData().m_128356_(KEY_UNTIL, until);
	}

	/** End a truce early. */
	public static void end(ServerPlayer player) {
		player.getPersistentData().m_128473_(KEY_UNTIL);
	}

	/** Hurting a hive ally while under truce breaks it. */
	@SubscribeEvent
	public static void onHurt(LivingHurtEvent event) {
		if (!(event.getSource().m_7639_() instanceof ServerPlayer attacker)) return;
		// Once breakTruce ends the truce, later hits no longer pass this check, so each truce can
		// be broken only once.
		if (!isProtected(attacker)) return;
		LivingEntity victim = event.getEntity();
		if (!(victim instanceof IBrainAlly)) return;
		breakTruce(attacker, "You struck one of ours. The truce is ended.");
	}

	/** Shared "you broke it" handling (also called by EnvoyEntity). */
	public static void breakTruce(ServerPlayer player, String words) {
		end(player);
		// The cap keeps the envoy wait in EnvoyEvents bounded at 101 base intervals.
		int broken = Math.min(100, player.getPersistentData().m_128451_(KEY_BROKEN) + 1);
		player.getPersistentData().m_128405_(KEY_BROKEN, broken);

		player.m_213846_(Component.m_237113_("<Envoy> ").m_130940_(ChatFormatting.LIGHT_PURPLE)
				.m_7220_(Component.m_237113_(words).m_130940_(ChatFormatting.WHITE)));
		ServerLevel level = player.m_284548_();
		level.m_5594_(null, player.m_20183_(), SoundEvents.f_11850_, SoundSource.HOSTILE, 1.5f, 0.4f);

		// The hive's response scales with how many truces were broken.
		int count = 4 + Math.min(6, broken * 2);
		for (int i = 0; i < count; i++) {
			BrainiumEntity brainium = BrainsModEntities.BRAINIUM.get().m_20615_(level);
			// If an entity cannot be created, the remaining ones are skipped too.
			if (brainium == null) break;
			double angle = level.f_46441_.m_188500_() * Math.PI * 2;
			double distance = 10 + level.f_46441_.m_188500_() * 8;
			// Each lands 10 to 18 blocks out horizontally and 2 to 5 blocks above the player.
			brainium.m_7678_(player.m_20185_() + Math.cos(angle) * distance,
					player.m_20186_() + 2 + level.f_46441_.m_188500_() * 3,
					player.m_20189_() + Math.sin(angle) * distance, level.f_46441_.m_188501_() * 360f, 0);
			brainium.m_6518_(level, level.m_6436_(brainium.m_20183_()),
					MobSpawnType.EVENT, null, null);
			brainium.m_6710_(player);
			level.m_7967_(brainium);
		}
	}
}
