package net.mcreator.brains.entity.doll;

import java.util.EnumSet;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.brains.entity.IBrainAlly;
import net.mcreator.brains.entity.envoy.Truce;
import net.mcreator.brains.entity.infection.InfectionManager;
import net.mcreator.brains.entity.spore.SporeCloudEntity;
import net.mcreator.brains.init.BrainsModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.StructureTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.gossip.GossipType;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

/**
 * Doll — a hostile print of a player. "It has your face."
 * It copies the player's name and, the more it has learned, more of their gear, then stalks them.
 */
public class DollEntity extends Monster implements IBrainAlly {
	public static final String KEY_LEARN = "brains_doll_learn";

	private static final EntityDataAccessor<Optional<UUID>> COPIED_UUID = SynchedEntityData.m_135353_(DollEntity.class, EntityDataSerializers.f_135041_);
	private static final EntityDataAccessor<String> COPIED_NAME = SynchedEntityData.m_135353_(DollEntity.class, EntityDataSerializers.f_135030_);
	private static final EntityDataAccessor<Boolean> FROZEN = SynchedEntityData.m_135353_(DollEntity.class, EntityDataSerializers.f_135035_);
	/** Synced so the flicker stays readable client-side for rendering. */
	private static final EntityDataAccessor<Boolean> GLITCHING = SynchedEntityData.m_135353_(DollEntity.class, EntityDataSerializers.f_135035_);
	private int learn;
	private int lifetime;
	private int glitchTicks; // ticks left in the current flicker
	private int nextGlitch = 80;
	private boolean faceLineSpoken;
	private boolean reputationWarned;
	private BlockPos villageTarget; // cached village to walk to; null = none chosen yet
	private int villageRecheck;

	public DollEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level);
		m_21530_();
		((GroundPathNavigation) this.m_21573_()).m_26477_(true);
		((GroundPathNavigation) this.m_21573_()).m_148214_(true);
		m_274367_(0.6f);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22276_, 24.0)
				.m_22268_(Attributes.f_22279_, 0.3)
				.m_22268_(Attributes.f_22281_, 3.0)
				.m_22268_(Attributes.f_22277_, 48.0)
				.m_22268_(Attributes.f_22284_, 2.0);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		f_19804_.m_135372_(COPIED_UUID, Optional.empty());
		f_19804_.m_135372_(COPIED_NAME, "");
		f_19804_.m_135372_(FROZEN, false);
		f_19804_.m_135372_(GLITCHING, false);
	}

	public Optional<UUID> copiedUuid() {
		return f_19804_.m_135370_(COPIED_UUID);
	}

	public String copiedName() {
		return f_19804_.m_135370_(COPIED_NAME);
	}

	public boolean isFrozen() {
		return f_19804_.m_135370_(FROZEN);
	}

	public boolean isGlitching() {
		return f_19804_.m_135370_(GLITCHING);
	}

	/** Becomes a print of {@code player}: name, face, and as much of their gear as {@link #learn} allows. */
	public void copy(ServerPlayer player) {
		f_19804_.m_135381_(COPIED_UUID, Optional.of(player.m_20148_()));
		f_19804_.m_135381_(COPIED_NAME, player.m_36316_().getName());
		m_6593_(Component.m_237113_(player.m_36316_().getName()));
		m_20340_(true);

		// Wears copies of the player's armour: chest -> helmet -> leggings -> boots, one more piece per learn level.
		// Their held item is copied from learn 1; otherwise a stone sword, or an iron one from learn 2.
		learn = player.getPersistentData().m_128451_(KEY_LEARN);
		// Example: learn 0 gives one piece (chest), learn 2 gives three (chest, helmet, leggings),
		// and learn 3 or more caps at all four.
		int pieces = Math.min(4, 1 + learn); // learn 0 -> one piece, grows from there; 4 = full source kit
		EquipmentSlot[] order = {EquipmentSlot.CHEST, EquipmentSlot.HEAD, EquipmentSlot.LEGS, EquipmentSlot.FEET};
		// The loop visits all four slots, not just the first pieces, so the call after the copy
		// runs for every armour slot.
		for (int i = 0; i < order.length; i++) {
			ItemStack worn = player.m_6844_(order[i]);
			if (i < pieces && !worn.m_41619_())
				m_8061_(order[i], worn.m_41777_());
			m_21409_(order[i], 0f);
		}
		ItemStack hand = player.m_21205_();
		if (!hand.m_41619_() && learn >= 1)
			m_8061_(EquipmentSlot.MAINHAND, hand.m_41777_());
		else
			m_8061_(EquipmentSlot.MAINHAND, new ItemStack(learn >= 2 ? Items.f_42383_ : Items.f_42420_));
		m_21409_(EquipmentSlot.MAINHAND, 0f);

		// Tougher and harder-hitting with each learn level.
		AttributeInstance hp = m_21051_(Attributes.f_22276_);
		if (hp != null)
			hp.m_22100_(24.0 + 8.0 * learn);
		AttributeInstance dmg = m_21051_(Attributes.f_22281_);
		if (dmg != null)
			dmg.m_22100_(3.0 + 1.0 * learn);
		// This runs after both attribute changes, so the value read back already includes the
		// learn bonus.
		m_21153_(m_21233_());

		m_6710_(player);
	}

	/** The copied player, if they're online and in this level. */
	@Nullable
	public ServerPlayer original() {
		if (!(m_9236_() instanceof ServerLevel sl))
			return null;
		// Unlike originalAnywhere, this returns null when the player is online but in another
		// level, so hunting stops across dimensions.
		ServerPlayer player = copiedUuid().map(id -> sl.m_7654_().m_6846_().m_11259_(id)).orElse(null);
		return player != null && player.m_9236_() == m_9236_() ? player : null;
	}

	/** The copied player if they're anywhere on the server (any dimension). */
	@Nullable
	private ServerPlayer originalAnywhere() {
		if (!(m_9236_() instanceof ServerLevel sl))
			return null;
		return copiedUuid().map(id -> sl.m_7654_().m_6846_().m_11259_(id)).orElse(null);
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new OpenDoorGoal(this, true));
		// Stalking sits above melee, so it has priority while the player is more than 3 blocks
		// away; melee takes over once it stops.
		this.f_21345_.m_25352_(2, new StalkGoal());
		this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.1, true) {
			@Override
			public boolean m_8036_() {
				return !isFrozen() && super.m_8036_();
			}

			@Override
			public boolean m_8045_() {
				return !isFrozen() && super.m_8045_();
			}
		});
		this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 0.75));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
	}

	@Override
	public boolean m_6779_(LivingEntity target) {
		// Ally and creative or spectator checks come before the default rules, so nothing later
		// can make these valid targets.
		if (IBrainAlly.isBrainAlly(target))
			return false; // never attacks brain allies
		if (target instanceof Player p && (p.m_7500_() || p.m_5833_()))
			return false; // creative and spectator players are ignored
		return super.m_6779_(target);
	}

	@Override
	public boolean m_7327_(Entity target) {
		// Never hit anything it may not attack, whatever goal aimed it here.
		if (target instanceof LivingEntity le && !m_6779_(le))
			return false;
		boolean hit = super.m_7327_(target);
		// Infect what it hits; villagers nearby start to dislike the copied player.
		if (hit && target instanceof LivingEntity le && !(le instanceof IBrainAlly)) {
			// Infection is applied only once; already infected targets are left as they are.
			if (!InfectionManager.isInfected(le))
				InfectionManager.infect(le);
			if (le instanceof Villager && m_9236_() instanceof ServerLevel sl) {
				copiedUuid().ifPresent(id -> {
					// Every successful hit on a villager adds the gossip again to every villager
					// within 16 blocks of the doll.
					for (Villager v : sl.m_45976_(Villager.class, m_20191_().m_82400_(16))) {
						v.m_35517_().m_26191_(id, GossipType.MINOR_NEGATIVE, 25);
					}
				});
				ServerPlayer o = original();
				if (o != null && !reputationWarned) {
					reputationWarned = true;
					o.m_213846_(Component.m_237113_("Something with your face is hurting villagers. They will remember your name.")
							.m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
				}
			}
		}
		return hit;
	}

	/**
	 * While the original is out of reach, periodically walk toward the nearest village and target
	 * the first villager within 24 blocks.
	 */
	private void tickVillageVisit(ServerLevel sl) {
		if (m_5448_() instanceof Player) {
			villageTarget = null; // a player showed up: attention goes back to them
			return;
		}
		// villageRecheck starts at 0, so the first call searches at once; after that it searches
		// every 60 ticks.
		if (--villageRecheck > 0)
			return;
		villageRecheck = 60;
		if (villageTarget == null) {
			BlockPos v = sl.m_215011_(StructureTags.f_215889_, m_20183_(), 6, false);
			// 25600 is 160 squared, because the distance here is compared squared.
			if (v == null || v.m_123331_(m_20183_()) > 25600) // ignore villages more than 160 blocks away
				return;
			// The stored target is moved to the surface height at the village position, so the
			// path ends on the ground.
			villageTarget = sl.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, v);
		}
		Villager nearest = sl.m_45963_(Villager.class,
				TargetingConditions.m_148352_().m_26883_(24), this, m_20185_(), m_20186_(), m_20189_(), m_20191_().m_82400_(24));
		if (nearest != null) {
			m_6710_(nearest);
		} else if (villageTarget.m_123331_(m_20183_()) > 36.0) {
			m_21573_().m_26519_(villageTarget.m_123341_() + 0.5, villageTarget.m_123342_(), villageTarget.m_123343_() + 0.5, 1.0);
		}
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		if (m_9236_().f_46443_)
			return;
		lifetime++;
		tickGlitch();
		ServerPlayer o = original();
		// The dissolve check comes before any targeting, and the return keeps a removed doll from
		// picking new targets.
		if (DollLifecycle.shouldDissolve(m_9236_().m_46461_(), lifetime, o != null)) {
			dissolve();
			return;
		}
		// Hunt the original while they're a valid target within 48 blocks.
		boolean originalReachable = DollLifecycle.shouldHuntOriginal(
				o != null,
				o != null && o.m_6084_(),
				o != null && o.m_7500_(),
				o != null && o.m_5833_(),
				o != null && Truce.isProtected(o),
				o == null ? Double.POSITIVE_INFINITY : m_20280_(o));
		if (originalReachable) {
			m_6710_(o);
			villageTarget = null;
		} else if (m_9236_() instanceof ServerLevel sl) {
			// Otherwise drop any player target and go looking for villagers.
			if (m_5448_() instanceof Player)
				m_6710_(null);
			tickVillageVisit(sl);
		}
		LivingEntity currentTarget = m_5448_();
		// This runs after both branches, so an ally target is cleared whichever path chose it.
		if (currentTarget != null && IBrainAlly.isBrainAlly(currentTarget)) {
			m_6710_(null);
			m_21573_().m_26573_();
		}
		// Particles over the doll while it is frozen.
		if (isFrozen() && f_19797_ % 10 == 0 && m_9236_() instanceof ServerLevel sl)
			sl.m_8767_(ParticleTypes.f_123757_,
					m_20185_(), m_20186_() + 1.0, m_20189_(), 2, 0.3, 0.5, 0.3, 0.0);
	}

	/** Entity-local flicker: a short glitch every few seconds, with a puff of pink spores. */
	private void tickGlitch() {
		// While a flicker runs, the countdown to the next one is paused.
		if (glitchTicks > 0) {
			glitchTicks--;
			if (glitchTicks == 0) {
				f_19804_.m_135381_(GLITCHING, false);
				// The next flicker comes 80 to 319 ticks later.
				nextGlitch = 80 + f_19796_.m_188503_(240);
			}
			return;
		}
		nextGlitch--;
		if (nextGlitch <= 0) {
			// A flicker lasts 4 to 12 ticks.
			glitchTicks = 4 + f_19796_.m_188503_(9);
			f_19804_.m_135381_(GLITCHING, true);
			if (m_9236_() instanceof ServerLevel sl)
				sl.m_8767_(SporeCloudEntity.PINK_SPORE,
						m_20185_(), m_20186_() + 1.0, m_20189_(), 6, 0.25, 0.5, 0.25, 0.01);
		}
	}

	private void dissolve() {
		if (m_9236_() instanceof ServerLevel sl)
			sl.m_8767_(ParticleTypes.f_123753_, m_20185_(), m_20186_() + 1, m_20189_(), 30, 0.4, 0.6, 0.4, 0.05);
		m_146870_();
	}

	@Override
	public void m_6667_(DamageSource source) {
		if (!m_9236_().f_46443_) {
			ServerPlayer original = originalAnywhere();
			if (original != null) {
				// A missing key reads as 0, so the first death sets learn to 1 and the next copy
				// of this player is stronger.
				original.getPersistentData().m_128405_(KEY_LEARN, original.getPersistentData().m_128451_(KEY_LEARN) + 1);
				original.m_213846_(Component.m_237113_("The hive will make a better one.")
						.m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
			}
			// Brain matter drops half the time, 1 or 2 items.
			if (m_9236_() instanceof ServerLevel sl && f_19796_.m_188499_())
				m_19983_(new ItemStack(BrainsModItems.BRAIN_MATTER.get(), 1 + f_19796_.m_188503_(2)));
		}
		// Learn and drops are handled before the superclass death logic runs.
		super.m_6667_(source);
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false; // dolls never despawn by distance
	}

	@Override
	protected SoundEvent m_7515_() {
		return null; // no ambient sound
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_12323_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12385_;
	}

	@Override
	public boolean m_21531_() {
		return false;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// The UUID is written only when present; loading checks for the key, so a doll that never
		// copied stays empty.
		copiedUuid().ifPresent(id -> tag.m_128362_("Copied", id));
		tag.m_128359_("CopiedName", copiedName());
		tag.m_128405_("Learn", learn);
		tag.m_128405_("Lifetime", lifetime);
		tag.m_128379_("FaceLineSpoken", faceLineSpoken);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		if (tag.m_128403_("Copied"))
			f_19804_.m_135381_(COPIED_UUID, Optional.of(tag.m_128342_("Copied")));
		f_19804_.m_135381_(COPIED_NAME, tag.m_128461_("CopiedName"));
		learn = tag.m_128451_("Learn");
		lifetime = tag.m_128451_("Lifetime");
		faceLineSpoken = tag.m_128471_("FaceLineSpoken");
	}

	/**
	 * Stalks the target player while more than 3 blocks away. While any player looks straight at it,
	 * it freezes in place (saying one line the first time); the moment nobody watches, it moves in again.
	 */
	private final class StalkGoal extends Goal {
		private int repath;

		StalkGoal() {
			m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			LivingEntity t = m_5448_();
			// 9.0 is 3 squared; once the target is within 3 blocks this fails and melee can run.
			return t instanceof Player p && p.m_6084_() && m_6779_(p) && m_20280_(p) > 9.0;
		}

		@Override
		public boolean m_8045_() {
			// Continuing uses the same test as starting, so the goal ends as soon as any start
			// condition fails.
			return m_8036_();
		}

		@Override
		public void m_8041_() {
			// Clearing FROZEN on stop keeps the melee goal, which checks isFrozen, from being
			// blocked after stalking ends.
			f_19804_.m_135381_(FROZEN, false);
			m_21573_().m_26573_();
		}

		@Override
		public boolean m_183429_() {
			return true;
		}

		@Override
		public void m_8037_() {
			if (!(m_5448_() instanceof Player p))
				return;
			m_21563_().m_24960_(p, 30f, 30f);
			ServerPlayer firstWatcher = null;
			// Any living, non-spectator player in the level can freeze the doll, not only its
			// target; the first watcher found ends the search.
			for (Player observer : m_9236_().m_6907_()) {
				if (!observer.m_6084_() || observer.m_5833_())
					continue;
				if (isWatched(observer)) {
					if (observer instanceof ServerPlayer serverPlayer)
						firstWatcher = serverPlayer;
					break;
				}
			}
			boolean watched = firstWatcher != null;
			// FROZEN is rewritten every tick, so the doll resumes the first tick nobody watches.
			f_19804_.m_135381_(FROZEN, watched);
			if (watched) {
				if (!faceLineSpoken) {
					faceLineSpoken = true;
					firstWatcher.m_213846_(Component.m_237113_("It has your face.")
							.m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
				}
				m_21573_().m_26573_();
				// Only the vertical part of the velocity is kept, so a frozen doll still falls but
				// does not slide.
				m_20256_(m_20184_().m_82542_(0, 1, 0));
			} else if (--repath <= 0) {
				m_21573_().m_5624_(p, 1.25);
				// The path to the player is rebuilt at most every 10 ticks.
				repath = 10;
			}
		}

		private boolean isWatched(Player p) {
			Vec3 view = p.m_20252_(1f);
			Vec3 toMe = new Vec3(m_20185_() - p.m_20185_(), m_20188_() - p.m_20188_(), m_20189_() - p.m_20189_());
			double len = toMe.m_82553_();
			// A player standing inside the doll counts as watching; this also avoids dividing by a
			// near-zero length.
			if (len < 1e-3)
				return true;
			// Both vectors are unit length, so a dot above 0.55 means the doll lies within about
			// 57 degrees of the view direction; line of sight is also required.
			return view.m_82526_(toMe.m_82490_(1 / len)) > 0.55 && p.m_142582_(DollEntity.this);
		}
	}
}
