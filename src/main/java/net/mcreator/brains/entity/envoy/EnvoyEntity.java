/*
 * Defines a passive flying envoy that approaches one assigned player, asks for a randomly chosen
 * payment and, when crouch-interacted with enough of it in hand, grants a truce through Truce and
 * flies off. sendTo must be called after spawning to set the target player and price; until then
 * price stays -1 and no ask or trade happens. The per-tick hook steers the envoy to hover near the
 * player and repeats the ask on a cooldown. It removes the envoy after LIFETIME ticks or when a
 * departure flight ends, and striking it also removes it and records a broken truce.
 */
package net.mcreator.brains.entity.envoy;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.mcreator.brains.BrainsConfig;
import net.mcreator.brains.entity.BrainiumEntity;
import net.mcreator.brains.entity.spore.SporeCloudEntity;
import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PlayMessages;

/**
 * Hive diplomat. Spawned by EnvoyEvents, flies to a player near the nest and
 * offers a trade: pay the asked price and the hive grants a truce.
 *
 * Deliberately NOT a combat summon: it extends BrainiumEntity with the ally
 * machinery stripped — it never targets, skips the brainium tick procedure,
 * and is passive.
 */
public class EnvoyEntity extends BrainiumEntity {

	/** A trade the envoy will accept: what it asks for, and the rate. */
	public record Price(String ask, String accept, Predicate<ItemStack> matches, int count) {}

	/** Possible asks; one is picked per visit. */
	public static final Price[] PRICES = {
		new Price("Bring 16 cooked meat.", "Deal. The hive leaves you alone.",
				s -> s.m_150930_(Items.f_42580_) || s.m_150930_(Items.f_42486_) || s.m_150930_(Items.f_42659_) || s.m_150930_(Items.f_42582_), 16),
		new Price("Bring 8 gold ingots.", "Deal. The hive leaves you alone.",
				s -> s.m_150930_(Items.f_42417_), 8),
		new Price("Bring 4 emeralds.", "Deal. The hive leaves you alone.",
				s -> s.m_150930_(Items.f_42616_), 4),
		new Price("Bring 32 bones.", "Deal. The hive leaves you alone.",
				s -> s.m_150930_(Items.f_42500_), 32),
		new Price("Bring 3 fish.", "Deal. The hive leaves you alone.",
				s -> s.m_204117_(ItemTags.f_13156_), 3)
	};

	/** Ticks before the envoy gives up and leaves (3 min). */
	private static final int LIFETIME = 3600;
	/**
	 * Ticks of the departure flight before the envoy despawns, 3.5 seconds by the same rate as
	 * LIFETIME.
	 */
	private static final int DEPARTURE_TICKS = 70;
	/**
	 * Hover distance while the player lacks the payment; with it the envoy closes to 2.4 instead.
	 */
	private static final double HOVER_DIST = 5.0;
	/**
	 * Persistent-data key marking the item entity that rides the envoy, so discardOfferingVisual
	 * removes only that passenger.
	 */
	private static final String OFFERING_VISUAL = "brains_envoy_offering_visual";

	/**
	 * UUID of the player set by sendTo, looked up through the server player list on each use
	 * rather than holding the player object.
	 */
	@Nullable
	private UUID target;
	/** Index into PRICES for this visit. -1 = not yet chosen. */
	private int price = -1;
	/**
	 * Ticks counted since spawn and saved to NBT, compared with LIFETIME and with the 200-tick
	 * grace for a missing target.
	 */
	private int lifetime;
	/**
	 * Ticks until another ask may be spoken; it counts down once per tick and must reach 0 first.
	 */
	private int lineCooldown;
	private boolean introduced;
	/**
	 * Once true, the per-tick hook runs only tickDeparture, skipping lifetime, steering and
	 * speech.
	 */
	private boolean departing;
	private int departureTicks;
	/**
	 * Unit horizontal direction away from the paying player, fixed when departure begins.
	 */
	private double departureX;
	private double departureZ;

	/**
	 * Ignores the packet contents and delegates with the registered ENVOY type.
	 */
	public EnvoyEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BrainsModEntities.ENVOY.get(), world);
	}

	public EnvoyEntity(EntityType<? extends BrainiumEntity> type, Level world) {
		super((EntityType<BrainiumEntity>) type, world);
		m_6593_(Component.m_237113_("Envoy"));
		m_20340_(true);
		m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42476_));
		m_21409_(EquipmentSlot.HEAD, 0f);
		m_21530_();
	}

	/** Called by EnvoyEvents right after spawn to assign the diplomat a player and a price. */
	public void sendTo(ServerPlayer player) {
		this.target = player.m_20148_();
		// Picks an index from 0 to PRICES.length - 1 (0 to 4 with five entries), which also
		// enables asking and trading.
		this.price = f_19796_.m_188503_(PRICES.length);
	}

	/**
	 * Only look-around and float goals are registered, so all approach and retreat movement comes
	 * from the tick code.
	 */
	@Override
	protected void m_8099_() {
		// No combat, no hunting — just look around a little.
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(7, new FloatGoal(this));
	}

	@Override
	public boolean m_6779_(LivingEntity target) {
		return false; // a diplomat does not pick fights
	}

	@Override
	public void m_6710_(@Nullable LivingEntity t) {
		// deliberately empty — the envoy never takes a target
	}

	@Override
	public boolean m_21531_() {
		return false;
	}

	@Override
	protected boolean runsBrainiumTickProcedure() {
		return false; // skip the brainium tick procedure entirely — total neutrality
	}

	@Nullable
	private ServerPlayer targetPlayer() {
		if (target == null || !(m_9236_() instanceof ServerLevel sl)) return null;
		return sl.m_7654_().m_6846_().m_11259_(target);
	}

	// --- Neutral flight ---------------------------------------------------

	@Override
	public void m_8107_() {
		super.m_8107_();
		if (m_9236_().f_46443_) return;
		if (departing) {
			tickDeparture();
			return;
		}
		if (++lifetime > LIFETIME) {
			leave("Another time.");
			return;
		}
		if (lineCooldown > 0) lineCooldown--;

		ServerPlayer player = targetPlayer();
		// If the player is absent, fails the m_6084_ check or is in another level, the envoy waits
		// through its first 200 ticks, then is removed without speaking.
		if (player == null || !player.m_6084_() || player.m_9236_() != m_9236_()) {
			// target gone — fade out.
			if (lifetime > 200) m_146870_();
			return;
		}

		// The meeting point sits 0.9 above the player's position; distance and steering are
		// measured to it.
		Vec3 meetingPoint = new Vec3(player.m_20185_(), player.m_20186_() + 0.9, player.m_20189_());
		Vec3 to = meetingPoint.m_82546_(m_20182_());
		double d = to.m_82553_();
		boolean readyToPay = carriesPayment(player);
		double hoverDistance = readyToPay ? 2.4 : HOVER_DIST;
		m_21563_().m_24960_(player, 30f, 30f);
		// Keeps the envoy within half a block of the hover distance: for 5 it approaches beyond
		// 5.5 and backs off inside 4.5.
		if (d > hoverDistance + 0.5) {
			// Aims at the spot hoverDistance short of the meeting point along the line from the
			// envoy; e.g. 10 away with hover 5 gives a point 5 from the player on the envoy's
			// side.
			Vec3 want = meetingPoint.m_82546_(to.m_82541_().m_82490_(hoverDistance));
			m_21566_().m_6849_(want.f_82479_, want.f_82480_, want.f_82481_, readyToPay ? 1.1 : 0.9);
		} else if (d < hoverDistance - 0.5) {
			// Backs off by aiming 1.5 blocks from its own position directly away from the player,
			// at the meeting point's height.
			Vec3 want = m_20182_().m_82546_(to.m_82541_().m_82490_(1.5));
			m_21566_().m_6849_(want.f_82479_, meetingPoint.f_82480_, want.f_82481_, 0.7);
		}

		// Introduce once, then repeat the ask every 800 ticks while in range.
		if (!introduced && d < 12.0) {
			introduced = true;
			say(player, "I offer peace.");
			lineCooldown = 60;
		} else if (introduced && lineCooldown == 0 && d < 12.0 && price >= 0) {
			// A player already under truce hears a reminder instead of the price.
			say(player, Truce.isProtected(player) ? "Our deal stands." : PRICES[price].ask());
			say(player, "Hold it, crouch, and interact.");
			lineCooldown = 800;
		}
	}

	/**
	 * Only chooses hover distance and approach speed; the trade itself checks just the held stack.
	 */
	private boolean carriesPayment(Player player) {
		if (price < 0) return false;
		Price wanted = PRICES[price];
		int count = 0;
		// Sums matching stacks across every inventory slot and returns once the total reaches the
		// price, e.g. stacks of 5 and 4 satisfy an 8-count ask at the second stack.
		for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
			ItemStack stack = player.m_150109_().m_8020_(i);
			if (wanted.matches().test(stack)) count += stack.m_41613_();
			if (count >= wanted.count()) return true;
		}
		return false;
	}

	private void say(Player to, String text) {
		to.m_5661_(Component.m_237113_("<Envoy> ").m_130940_(ChatFormatting.LIGHT_PURPLE)
				.m_7220_(Component.m_237113_(text).m_130940_(ChatFormatting.WHITE)), false);
	}

	// --- The exchange -----------------------------------------------------

	/** Crouch-interact while holding the asked price to buy a truce. */
	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		// When the level's f_46443_ flag is set it reports SUCCESS without trading; the trade runs
		// only for a ServerPlayer.
		if (m_9236_().f_46443_) return InteractionResult.SUCCESS;
		if (!(player instanceof ServerPlayer sp) || price < 0)
			return InteractionResult.PASS;

		if (Truce.isProtected(sp)) {
			// Days are remaining ticks divided by 24000, rounded down, then shown plus one: 30000
			// ticks gives "2 more days", 10000 gives "1 more day".
			long days = Truce.remainingTicks(sp) / 24000L;
			say(sp, "Terms stand for " + (days + 1) + " more day"
					+ (days == 0 ? "" : "s") + ". Don't test them.");
			return InteractionResult.CONSUME;
		}
		if (!sp.m_6144_()) {
			say(sp, "Crouch first.");
			return InteractionResult.CONSUME;
		}
		Price p = PRICES[price];
		ItemStack held = sp.m_21120_(hand);
		// Payment must be a single held stack of at least the price count; inventory elsewhere
		// does not count here.
		if (!p.matches().test(held) || held.m_41613_() < p.count()) {
			say(sp, p.ask());
			return InteractionResult.CONSUME;
		}
		// The copy of the paid amount is taken before shrinking, so the visual shows the price
		// even if the held stack empties.
		ItemStack offering = held.m_41777_();
		offering.m_41764_(p.count());
		// Unless the f_35937_ ability flag is set, the held stack loses exactly the price count.
		if (!sp.m_150110_().f_35937_) held.m_41774_(p.count());

		Truce.grant(sp);
		say(sp, p.accept());
		sp.m_213846_(Component.m_237113_("Truce with the hive: "
				+ BrainsConfig.TRUCE_DAYS.get() + " days. Hurt nothing of theirs.")
				.m_130944_(ChatFormatting.LIGHT_PURPLE, ChatFormatting.ITALIC));
		m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12509_, SoundSource.NEUTRAL, 1f, 0.5f);
		say(sp, "We will be watching.");
		// Departure clears price, so later interactions with this envoy return PASS.
		beginDeparture(sp, offering);
		return InteractionResult.CONSUME;
	}

	/** Striking the envoy sends it away and counts against the player as a broken truce. */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Only a ServerPlayer attacker gets this handling and the parent damage path is skipped;
		// any other source goes to the parent.
		if (!m_9236_().f_46443_ && source.m_7639_() instanceof ServerPlayer sp) {
			if (Truce.isProtected(sp)) {
				Truce.breakTruce(sp, "You struck the one who came to talk. So be it.");
			} else {
				say(sp, "That was your answer, then.");
				// An unprotected attacker still has the KEY_BROKEN counter in persistent data
				// raised by one.
				sp.getPersistentData().m_128405_(Truce.KEY_BROKEN,
						sp.getPersistentData().m_128451_(Truce.KEY_BROKEN) + 1);
			}
			discardOfferingVisual();
			m_146870_(); // leaves cold
			return false;
		}
		return super.m_6469_(source, amount);
	}

	private void leave(String words) {
		ServerPlayer p = targetPlayer();
		if (p != null) say(p, words);
		if (m_9236_() instanceof ServerLevel sl)
			sl.m_8767_(ParticleTypes.f_123760_,
					m_20185_(), m_20186_(), m_20189_(), 20, 0.4, 0.4, 0.4, 0.5);
		// The visual is discarded before the envoy so the riding item is not left behind.
		discardOfferingVisual();
		m_146870_();
	}

	private void beginDeparture(ServerPlayer player, ItemStack offering) {
		departing = true;
		departureTicks = 0;
		price = -1; // no further offers once the deal is done
		Vec3 away = m_20182_().m_82546_(player.m_20182_());
		Vec3 horizontal = new Vec3(away.f_82479_, 0, away.f_82481_);
		// If the envoy is almost straight above or below the player (squared length under 1.0E-4),
		// a random horizontal direction replaces the near-zero vector, which could not be
		// normalized.
		if (horizontal.m_82556_() < 1.0E-4) {
			double angle = f_19796_.m_188500_() * Math.PI * 2.0;
			horizontal = new Vec3(Math.cos(angle), 0, Math.sin(angle));
		} else {
			horizontal = horizontal.m_82541_();
		}
		departureX = horizontal.f_82479_;
		departureZ = horizontal.f_82481_;
		if (m_9236_() instanceof ServerLevel sl) {
			// The paid offering rides along as a visual while the envoy flies off
			ItemEntity visual = new ItemEntity(sl, m_20185_(), m_20186_(), m_20189_(), offering.m_41777_());
			visual.m_20242_(true);
			visual.m_32010_(Integer.MAX_VALUE);
			visual.getPersistentData().m_128379_(OFFERING_VISUAL, true);
			sl.m_7967_(visual);
			// If the item cannot mount the envoy it is removed at once rather than left floating.
			if (!visual.m_7998_(this, true)) visual.m_146870_();
		}
	}

	private void tickDeparture() {
		departureTicks++;
		// The target is recomputed from the current position each tick, always 12 blocks out along
		// the fixed direction and 8 up, so the envoy keeps climbing away.
		m_21566_().m_6849_(m_20185_() + departureX * 12.0, m_20186_() + 8.0,
				m_20189_() + departureZ * 12.0, 1.35);
		// A spore puff every fifth tick gives 14 puffs over the 70-tick flight.
		if (m_9236_() instanceof ServerLevel sl && departureTicks % 5 == 0)
			sl.m_8767_(SporeCloudEntity.PINK_SPORE,
					m_20185_(), m_20186_(), m_20189_(), 2, 0.18, 0.18, 0.18, 0.01);
		if (departureTicks >= DEPARTURE_TICKS) {
			if (m_9236_() instanceof ServerLevel level) {
				level.m_8767_(ParticleTypes.f_123760_,
						m_20185_(), m_20186_(), m_20189_(), 20, 0.4, 0.4, 0.4, 0.5);
			}
			discardOfferingVisual();
			m_146870_();
		}
	}

	private void discardOfferingVisual() {
		// Iterates over a copy because removing a passenger changes the live passenger list.
		for (Entity passenger : List.copyOf(m_20197_())) {
			if (passenger.getPersistentData().m_128471_(OFFERING_VISUAL)) passenger.m_146870_();
		}
	}

	@Override
	public double m_6048_() {
		return 0.05;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		if (target != null) tag.m_128362_("EnvoyTarget", target);
		tag.m_128405_("EnvoyPrice", price);
		tag.m_128405_("EnvoyLife", lifetime);
		tag.m_128379_("EnvoyDeparting", departing);
		tag.m_128405_("EnvoyDepartureTicks", departureTicks);
		tag.m_128347_("EnvoyDepartureX", departureX);
		tag.m_128347_("EnvoyDepartureZ", departureZ);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		target = tag.m_128403_("EnvoyTarget") ? tag.m_128342_("EnvoyTarget") : null;
		// A missing price key loads as -1, the same unassigned state as before sendTo; the other
		// fields read 0 or false when absent.
		price = tag.m_128441_("EnvoyPrice") ? tag.m_128451_("EnvoyPrice") : -1;
		lifetime = tag.m_128451_("EnvoyLife");
		departing = tag.m_128471_("EnvoyDeparting");
		departureTicks = tag.m_128451_("EnvoyDepartureTicks");
		departureX = tag.m_128459_("EnvoyDepartureX");
		departureZ = tag.m_128459_("EnvoyDepartureZ");
	}
}
