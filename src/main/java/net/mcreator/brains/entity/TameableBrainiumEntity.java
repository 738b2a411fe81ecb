/*
 * Defines a flying, tameable creature whose behaviour is tuned through a five-slot upgrade
 * container: slot 0 takes head armour, slots 1–3 take stat chips and slot 4 takes an ability chip.
 * Every change to the container triggers applyStatUpgrades, which mirrors slot 0 onto the head
 * equipment and rebuilds fixed-UUID attribute modifiers from chip counts. Loading from NBT ends
 * with the same call. Each server tick, m_8107_ advances abilityCooldown and runs tickAbilityChip
 * for the slot-4 chip, and every 5 ticks it runs tickFoodOrbit, which spirals edible item entities
 * inward and eats them to heal and raise the synced mass. Goals registered in m_8099_ handle
 * sitting, following the owner, melee and flying attacks, and targeting mobs that target the
 * owner.
 */
package net.mcreator.brains.entity;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.mcreator.brains.entity.infection.InfectionManager;
import net.mcreator.brains.init.BrainsModEntities;
import net.mcreator.brains.inventory.BrainiumUpgradeMenu;
import net.mcreator.brains.network.BrainsModVariables;
import net.mcreator.brains.procedures.BrainiumEntityIsHurtProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Vector3f;

public class TameableBrainiumEntity extends TamableAnimal implements MenuProvider {

	/**
	 * Synced float read by getHueOffset. It defaults to 0 in m_8097_, is set from hueFromUuid in
	 * m_6518_, and is restored from the HueOffset tag on load.
	 */
	public static final EntityDataAccessor<Float> DATA_HUE_OFFSET = SynchedEntityData.m_135353_(TameableBrainiumEntity.class, EntityDataSerializers.f_135029_);
	public float getHueOffset() { return this.f_19804_.m_135370_(DATA_HUE_OFFSET); }
	/**
	 * Reads DATA_MASS, which starts at 1.0 and grows in tickFoodOrbit up to MAX_MASS.
	 */
	public float getMass() { return this.f_19804_.m_135370_(DATA_MASS); }

	/**
	 * Set only while m_7378_ writes stacks into upgradeInventory, so the overridden m_6836_
	 * accepts every saved stack; the later pass in m_7378_ then strips whatever slotAccepts
	 * rejects.
	 */
	private boolean loadingInventory = false;
	/** 5-slot upgrade inventory: [0] Head, [1–3] Stat-Chips ×3, [4] Ability-Chip */
	private final SimpleContainer upgradeInventory = new SimpleContainer(5) {
		// Slot validity is delegated to slotAccepts, so the container and any caller of the static
		// check share one rule set.
		@Override
		public boolean m_7013_(int slot, ItemStack stack) {
			return slotAccepts(slot, stack);
		}

		// Empty stacks always pass, so clearing a slot never fails. A rejected stack is dropped
		// without touching what the slot already holds.
		@Override
		public void m_6836_(int slot, ItemStack stack) {
			// Block insertion of invalid items, but always allow clearing.
			if (loadingInventory || stack.m_41619_() || m_7013_(slot, stack))
				super.m_6836_(slot, stack);
		}
	};

	/**
	 * An empty stack is accepted in every slot. Slot 0 needs an ArmorItem whose m_40402_() is
	 * HEAD, slots 1–3 need an id from STAT_CHIP_IDS, slot 4 needs one from ABILITY_CHIP_IDS, and
	 * any other index is refused.
	 */
	public static boolean slotAccepts(int slot, ItemStack stack) {
		if (stack.m_41619_()) return true;
		return switch (slot) {
			case 0 -> stack.m_41720_() instanceof ArmorItem a && a.m_40402_() == EquipmentSlot.HEAD;
			case 1, 2, 3 -> isUpgradeStatChip(stack);
			case 4 -> isUpgradeAbilityChip(stack);
			default -> false;
		};
	}

	// ── Upgrade attribute UUIDs (fixed so they never stack duplicates) ─────────
	private static final UUID UUID_SYNAPTIC_BOOSTER = UUID.fromString("4a6b7c8d-9e0f-1a2b-3c4d-5e6f7a8b9c0d");
	private static final UUID UUID_LOCOMOTOR_CHIP   = UUID.fromString("5b7c8d9e-0f1a-2b3c-4d5e-6f7a8b9c0d1e");
	private static final UUID UUID_BIO_ARMOR_PLATE  = UUID.fromString("6c8d9e0f-1a2b-3c4d-5e6f-7a8b9c0d1e2f");
	private static final UUID UUID_NEURAL_SPIKE     = UUID.fromString("7d9e0f1a-2b3c-4d5e-6f7a-8b9c0d1e2f3a");

	// ── Registry IDs ───────────────────────────────────────────────────────────
	private static final String ITEM_SYNAPTIC_BOOSTER = "brains:synaptic_booster";
	private static final String ITEM_LOCOMOTOR_CHIP   = "brains:locomotor_chip";
	private static final String ITEM_BIO_ARMOR_PLATE  = "brains:bio_armor_plate";
	private static final String ITEM_NEURAL_SPIKE     = "brains:neural_spike";
	private static final String ITEM_BRAINWAVE_CANNON = "brains:brainwave_cannon_chip";
	private static final String ITEM_NEURAL_JAMMER    = "brains:neural_jammer_chip";
	private static final String ITEM_THOUGHT_LEECH    = "brains:thought_leech_chip";
	private static final String ITEM_PSYCHIC_SCREAM   = "brains:psychic_scream_chip";
	private static final String ITEM_POSSESSION_CHIP  = "brains:possession_chip";

	/**
	 * Both sets are matched against the full registry key string, so an item counts as a chip only
	 * if its registered id is exactly one of these.
	 */
	private static final Set<String> STAT_CHIP_IDS = Set.of(
			ITEM_SYNAPTIC_BOOSTER, ITEM_LOCOMOTOR_CHIP, ITEM_BIO_ARMOR_PLATE, ITEM_NEURAL_SPIKE
	);
	private static final Set<String> ABILITY_CHIP_IDS = Set.of(
			ITEM_BRAINWAVE_CANNON, ITEM_NEURAL_JAMMER, ITEM_THOUGHT_LEECH, ITEM_PSYCHIC_SCREAM,
			ITEM_POSSESSION_CHIP
	);

	/**
	 * An unregistered item gives a null key and is treated as not a chip.
	 */
	public static boolean isUpgradeStatChip(ItemStack stack) {
		ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
		return key != null && STAT_CHIP_IDS.contains(key.toString());
	}

	public static boolean isUpgradeAbilityChip(ItemStack stack) {
		ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
		return key != null && ABILITY_CHIP_IDS.contains(key.toString());
	}

	/**
	 * Incremented once per server tick in m_8107_ before tickAbilityChip runs. Each chip fires
	 * when the counter is a multiple of its period, so with a period of 40 the first shot comes
	 * when the counter reaches 40.
	 */
	private int abilityCooldown = 0;

	/**
	 * Builds the entity from the registered type and does not read the packet contents.
	 */
	public TameableBrainiumEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BrainsModEntities.TAMEABLE_BRAINIUM.get(), world);
	}

	public TameableBrainiumEntity(EntityType<TameableBrainiumEntity> type, Level world) {
		super(type, world);
		this.m_274367_(0.8f);
		this.f_21364_ = 0;
		this.m_21557_(false);
		this.m_21530_();
		// The listener is added last, so it only ever sees a fully constructed entity. From here
		// on, any upgradeInventory change recomputes the stat modifiers.
		this.f_21342_ = new FlyingMoveControl(this, 10, true);
		// Re-apply stat upgrades whenever the chip inventory changes.
		upgradeInventory.m_19164_(c -> applyStatUpgrades());
	}

	/**
	 * Uses the Forge spawn packet, which is what routes client-side creation through the
	 * PlayMessages.SpawnEntity constructor.
	 */
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected PathNavigation m_6037_(Level world) {
		FlyingPathNavigation nav = new FlyingPathNavigation(this, world);
		nav.m_26440_(false);
		nav.m_7008_(true);
		return nav;
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		// Active while both m_21824_() and m_21827_() hold. It stops navigation on start and
		// zeroes velocity every tick, and its MOVE and JUMP flags keep lower-priority movement
		// goals from running meanwhile.
		this.f_21345_.m_25352_(2, new Goal() {
			{
				this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
			}

			public boolean m_8036_() {
				return TameableBrainiumEntity.this.m_21824_() && TameableBrainiumEntity.this.m_21827_();
			}

			public boolean m_8045_() {
				return TameableBrainiumEntity.this.m_21824_() && TameableBrainiumEntity.this.m_21827_();
			}

			public void m_8056_() {
				TameableBrainiumEntity.this.f_21344_.m_26573_();
			}

			public void m_8037_() {
				TameableBrainiumEntity.this.m_20256_(Vec3.f_82478_);
			}
		});
		// Reach is compared with squared distance and is the pet's own m_20205_() squared plus the
		// target's m_20205_(). For example, 1.0 × 1.0 + 0.6 gives 1.6, about 1.26 blocks.
		this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.0, false) {
			protected double m_6639_(LivingEntity entity) {
				return (double) (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
			}
		});
		// Follows the m_269323_() entity while tamed and not sitting. It starts only beyond
		// squared distance 9 (3 blocks) but keeps running until within 4 (2 blocks), so it does
		// not flicker on and off at one boundary.
		this.f_21345_.m_25352_(4, new Goal() {
			private LivingEntity followTarget;
			{
				this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
			}

			public boolean m_8036_() {
				if (!TameableBrainiumEntity.this.m_21824_() || TameableBrainiumEntity.this.m_21827_())
					return false;
				// followTarget is assigned here as well as in m_8056_, so this distance check uses
				// the current entity.
				this.followTarget = TameableBrainiumEntity.this.m_269323_();
				if (this.followTarget == null || !this.followTarget.m_6084_())
					return false;
				return TameableBrainiumEntity.this.m_20280_(this.followTarget) > 9.0;
			}

			public boolean m_8045_() {
				if (!TameableBrainiumEntity.this.m_21824_() || TameableBrainiumEntity.this.m_21827_())
					return false;
				return this.followTarget != null && this.followTarget.m_6084_()
						&& TameableBrainiumEntity.this.m_20280_(this.followTarget) > 4.0;
			}

			public void m_8056_() {
				this.followTarget = TameableBrainiumEntity.this.m_269323_();
			}

			public void m_8041_() {
				TameableBrainiumEntity.this.f_21344_.m_26573_();
			}

			public void m_8037_() {
				if (this.followTarget == null)
					return;
				TameableBrainiumEntity.this.m_21563_()
						.m_24960_(this.followTarget, 10.0F, TameableBrainiumEntity.this.m_8132_());
				// 256 is a squared distance, so teleporting happens past 16 blocks. The
				// destination lies within ±1 block horizontally and 1 block above followTarget.
				if (TameableBrainiumEntity.this.m_20280_(this.followTarget) > 256.0) {
					// Too far: teleport next to the owner.
					TameableBrainiumEntity.this.m_6034_(
							this.followTarget.m_20185_() + (TameableBrainiumEntity.this.f_19796_.m_188501_() - 0.5f) * 2.0,
							this.followTarget.m_20186_() + 1.0,
							this.followTarget.m_20189_() + (TameableBrainiumEntity.this.f_19796_.m_188501_() - 0.5f) * 2.0
					);
					// Navigation is stopped so an old path does not pull the pet back along its
					// pre-teleport route.
					TameableBrainiumEntity.this.f_21344_.m_26573_();
				} else {
					// Hover just below the owner's eye height; gravity is disabled so it stays airborne.
					TameableBrainiumEntity.this.f_21342_.m_6849_(
							this.followTarget.m_20185_(),
							this.followTarget.m_20188_() - 0.4,
							this.followTarget.m_20189_(),
							1.0
					);
				}
			}
		});
		// Fly directly at the current target while the move control has no destination.
		this.f_21345_.m_25352_(5, new Goal() {
			{
				this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
			}

			// Starts only when the move control has no pending destination (m_24995_() false).
			// m_8056_ then sets one, and m_8045_ keeps the goal alive only while that destination
			// stays set and the target lives.
			public boolean m_8036_() {
				return TameableBrainiumEntity.this.m_5448_() != null
						&& !TameableBrainiumEntity.this.m_21566_().m_24995_();
			}

			public boolean m_8045_() {
				LivingEntity t = TameableBrainiumEntity.this.m_5448_();
				return TameableBrainiumEntity.this.m_21566_().m_24995_() && t != null && t.m_6084_();
			}

			public void m_8056_() {
				LivingEntity target = TameableBrainiumEntity.this.m_5448_();
				Vec3 pos = target.m_20299_(1.0F);
				TameableBrainiumEntity.this.f_21342_.m_6849_(pos.f_82479_, pos.f_82480_, pos.f_82481_, 1.0);
			}

			public void m_8037_() {
				LivingEntity target = TameableBrainiumEntity.this.m_5448_();
				// Overlapping bounding boxes trigger a direct m_7327_ hit. Otherwise, within
				// squared distance 25 (5 blocks), it re-aims and adds 0.08 velocity per tick along
				// the unit vector to the target's m_20299_ position, on top of what the move
				// control does.
				if (TameableBrainiumEntity.this.m_20191_().m_82381_(target.m_20191_())) {
					TameableBrainiumEntity.this.m_7327_(target);
				} else if (TameableBrainiumEntity.this.m_20280_(target) < 25.0) {
					// Close in: add velocity directly toward the target.
					Vec3 pos = target.m_20299_(1.0F);
					TameableBrainiumEntity.this.f_21342_.m_6849_(pos.f_82479_, pos.f_82480_, pos.f_82481_, 1.0);
					Vec3 dir = pos.m_82546_(TameableBrainiumEntity.this.m_20182_()).m_82541_();
					TameableBrainiumEntity.this.m_20256_(
							TameableBrainiumEntity.this.m_20184_().m_82549_(dir.m_82490_(0.08))
					);
				}
			}
		});
		this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 1.0));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

		// Mobs targeting the owner become the pet's target.
		this.f_21346_.m_25352_(1, new Goal() {
			// Tick before which no new scan happens. It starts at 0, so the first check scans at
			// once, and later scans are at least 10 ticks apart.
			private int nextScan;
			public boolean m_8036_() {
				if(!TameableBrainiumEntity.this.m_21824_() || TameableBrainiumEntity.this.m_21827_())
					return false;
				LivingEntity owner = TameableBrainiumEntity.this.m_269323_();
				if(owner == null || !owner.m_6084_())
					return false;
				if(TameableBrainiumEntity.this.f_19797_ < this.nextScan)
					return false;
				this.nextScan = TameableBrainiumEntity.this.f_19797_ + 10;
				// Only mobs inside the pet's box grown by 20 blocks are checked. The first one
				// whose m_5448_() is the owner becomes this pet's target through m_6710_, and that
				// happens inside the start check itself.
				for(Mob mob : TameableBrainiumEntity.this.m_9236_().m_45976_(Mob.class, TameableBrainiumEntity.this.m_20191_().m_82400_(20.0))) {
					if(mob == TameableBrainiumEntity.this)
						continue;
					if(mob.m_5448_() == owner) {
						TameableBrainiumEntity.this.m_6710_(mob);
						return true;
					}
				}
				return false;
			}

			// Keeps running while any live target is set, whether or not that target still aims at
			// the owner.
			public boolean m_8045_() {
				LivingEntity t = TameableBrainiumEntity.this.m_5448_();
				return t != null && t.m_6084_();
			}
		});
		this.f_21346_.m_25352_(2, new OwnerHurtByTargetGoal(this));
		this.f_21346_.m_25352_(3, new OwnerHurtTargetGoal(this));
		// Fallback retaliation goal, with empty class arrays passed both to the constructor and to
		// m_26044_.
		this.f_21346_.m_25352_(4, new HurtByTargetGoal(this, new Class[0]).m_26044_(new Class[0]));
	}

	/**
	 * True only when tamed, m_269323_() is non-null and it equals the given entity.
	 */
	private boolean isOwner(LivingEntity entity) {
		return this.m_21824_() && this.m_269323_() != null && this.m_269323_().equals(entity);
	}

	/**
	 * Other TameableBrainiumEntity instances, players with m_7500_() true and anything m_21830_
	 * accepts are never valid targets. Everything else defers to the superclass.
	 */
	public boolean m_6779_(LivingEntity target) {
		if (target instanceof TameableBrainiumEntity)
			return false;
		if (target instanceof Player p && p.m_7500_())
			return false;
		if (this.m_21830_(target))
			return false;
		return super.m_6779_(target);
	}

	/**
	 * Refuses to attack the entity this pet is riding.
	 */
	public boolean m_7327_(Entity target) {
		if (this.m_20159_() && this.m_20202_() == target)
			return false;
		return super.m_7327_(target);
	}

	/** Sync head-equipment slot & recalculate attribute modifiers based on inserted chips. */
	private void applyStatUpgrades() {
		// Returns early with no level or when m_5776_() is true, so equipment and modifiers are
		// only rebuilt on the server side.
		if (m_9236_() == null || m_9236_().m_5776_()) return;   // server-side only

		// Head armour slot
		this.m_8061_(EquipmentSlot.HEAD, upgradeInventory.m_8020_(0).m_41777_());

		// Remove all old upgrade modifiers
		removeUpgradeModifier(Attributes.f_22277_, UUID_SYNAPTIC_BOOSTER);
		// All four modifiers are removed before any is re-added. addUpgradeModifier skips a UUID
		// that is already present, so without this, stale values would never update and removed
		// chips would keep their bonus.
		removeUpgradeModifier(Attributes.f_22280_, UUID_LOCOMOTOR_CHIP);
		removeUpgradeModifier(Attributes.f_22276_, UUID_BIO_ARMOR_PLATE);
		removeUpgradeModifier(Attributes.f_22281_, UUID_NEURAL_SPIKE);

		// Sum per chip ID across stackable slots 1–3 to handle stacks of the same item.
		Map<String, Integer> chipTotals = new HashMap<>();
		// Counts are summed per item id because each stat uses one fixed UUID. Two Neural Spikes
		// in slot 1 and one in slot 3 total 3 and give a single modifier of 3.0 × 3 = 9.0; without
		// summing, the second slot's modifier would be refused.
		for (int i = 1; i <= 3; i++) {
			ItemStack stack = upgradeInventory.m_8020_(i);
			if (stack.m_41619_()) continue;
			ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
			if (key != null) chipTotals.merge(key.toString(), stack.m_41613_(), Integer::sum);
		}
		// Each Synaptic Booster adds 16.0, each Locomotor Chip 0.2, each Bio Armor Plate 8.0 and
		// each Neural Spike 3.0, all as ADDITION. Ids missing from the switch add nothing.
		chipTotals.forEach((id, count) -> {
			switch (id) {
				case ITEM_SYNAPTIC_BOOSTER -> addUpgradeModifier(Attributes.f_22277_, UUID_SYNAPTIC_BOOSTER,
						"SynapticBooster", 16.0 * count, AttributeModifier.Operation.ADDITION);
				case ITEM_LOCOMOTOR_CHIP -> addUpgradeModifier(Attributes.f_22280_, UUID_LOCOMOTOR_CHIP,
						"LocomotorChip", 0.2 * count, AttributeModifier.Operation.ADDITION);
				case ITEM_BIO_ARMOR_PLATE -> addUpgradeModifier(Attributes.f_22276_, UUID_BIO_ARMOR_PLATE,
						"BioArmorPlate", 8.0 * count, AttributeModifier.Operation.ADDITION);
				case ITEM_NEURAL_SPIKE -> addUpgradeModifier(Attributes.f_22281_, UUID_NEURAL_SPIKE,
						"NeuralSpike", 3.0 * count, AttributeModifier.Operation.ADDITION);
			}
		});

		// Don't allow current HP to exceed the new max HP
		if (m_21223_() > m_21233_()) m_21153_(m_21233_());
	}

	/**
	 * Adds a modifier only if the attribute exists on this entity and no modifier with that UUID
	 * is attached yet.
	 */
	private void addUpgradeModifier(Attribute attr,
									UUID uuid, String name, double val, AttributeModifier.Operation op) {
		AttributeInstance inst = m_21051_(attr);
		if (inst != null && inst.m_22111_(uuid) == null)
			inst.m_22125_(new AttributeModifier(uuid, name, val, op));
	}

	/**
	 * Attributes this entity lacks are skipped.
	 */
	private void removeUpgradeModifier(Attribute attr, UUID uuid) {
		AttributeInstance inst = m_21051_(attr);
		if (inst != null) inst.m_22120_(uuid);
	}

	// ── Ability chip logic ─────────────────────────────────────────────────────

	private String abilityChipId() {
		// Gives the registry key string of the slot-4 item, or an empty string when the slot is
		// empty or the item has no key; tickAbilityChip returns early in both cases.
		ItemStack chip = upgradeInventory.m_8020_(4);
		if (chip.m_41619_()) return "";
		ResourceLocation key = ForgeRegistries.ITEMS.getKey(chip.m_41720_());
		return key == null ? "" : key.toString();
	}

	/**
	 * Cache for chipTargetList: the last list, the radius it was built for and the tick of that
	 * scan. The initial radius of -1 and tick of -100 force the first call to scan.
	 */
	private List<LivingEntity> cachedChipTargets = List.of();
	private double cachedChipRadius = -1;
	private int cachedChipTick = -100;

	/** Returns chip-relevant LivingEntity targets, cached for <5 ticks to reduce AABB scans. */
	private List<LivingEntity> chipTargetList(double radius) {
		// The list is reused only for the same radius and fewer than 5 ticks since the scan. A
		// scan at tick 100 serves ticks 100–104, and tick 105 rescans.
		if (radius == this.cachedChipRadius && this.f_19797_ - this.cachedChipTick < 5)
			return this.cachedChipTargets;
		this.cachedChipRadius = radius;
		this.cachedChipTick = this.f_19797_;
		this.cachedChipTargets = scanChipTargets(radius);
		return this.cachedChipTargets;
	}

	/**
	 * Exclusions come first: self, other TameableBrainiumEntity, players with m_7500_() or passing
	 * m_21830_, and the ridden entity. Because of that order, even the pet's own target is dropped
	 * if it is one of these. Remaining entities qualify if they are the current target, or a Mob
	 * targeting this pet or the owner player.
	 */
	private List<LivingEntity> scanChipTargets(double radius) {
		// owner stays null unless the pet is tamed and m_269323_() is a Player, so a non-player
		// owner never makes a mob qualify.
		Player owner = this.m_21824_() && this.m_269323_() instanceof Player p ? p : null;
		LivingEntity myTarget = this.m_5448_();
		AABB box = this.m_20191_().m_82400_(radius);
		return this.m_9236_().m_6443_(LivingEntity.class, box, e -> {
			if (e == this || e instanceof TameableBrainiumEntity) return false;
			if (e instanceof Player ep && (ep.m_7500_() || this.m_21830_(ep))) return false;
			if (this.m_20159_() && e == this.m_20202_()) return false;
			if (myTarget != null && myTarget == e) return true;
			if (e instanceof Mob mob) {
				LivingEntity mobTarget = mob.m_5448_();
				return mobTarget != null && (mobTarget == this || (owner != null && mobTarget == owner));
			}
			return false;
		});
	}

	/** Ticked every server tick; uses abilityCooldown internally for rate-limiting. */
	private void tickAbilityChip() {
		String chip = this.abilityChipId();
		if (chip.isEmpty()) return;
		LivingEntity target = this.m_5448_();
		// The stack count divides each chip's period. Integer division inside Math.max(1, …)
		// floors the period at one tick: brainwave with 3 chips gives 40 / 3 = 13 ticks, and 40 /
		// 64 = 0 becomes 1, firing every tick.
		int chipCount = upgradeInventory.m_8020_(4).m_41613_(); // stackable – more = faster

		switch (chip) {
			case ITEM_POSSESSION_CHIP -> {
				// Possess the nearest non-ally, non-player mob and turn it on the nearest other non-ally.
				if (this.abilityCooldown % Math.max(1, 120 / chipCount) == 0 && this.m_9236_() instanceof ServerLevel sl) {
					// Picks the nearest living entity within 14 blocks that is not this pet, not a
					// brain ally and not a player. Only a Mob result is possessed.
					LivingEntity possessTarget = this.m_9236_().m_6443_(LivingEntity.class,
							this.m_20191_().m_82400_(14.0),
							e -> e != this && e.m_6084_()
									&& !IBrainAlly.isBrainAlly(e)
									&& !(e instanceof Player))
							.stream()
							.min((a, b) -> Double.compare(this.m_20280_(a), this.m_20280_(b)))
							.orElse(null);
					if (possessTarget instanceof Mob mob) {
						// The flag and a 200-tick value are stored in the mob's persistent data.
						// Nothing in this class counts them down.
						mob.getPersistentData().m_128379_("brainPossessed", true);
						mob.getPersistentData().m_128405_("brainPossessedTicks", 200);
						// Redirect to nearest non-ally
						LivingEntity redirect = this.m_9236_().m_6443_(LivingEntity.class,
								mob.m_20191_().m_82400_(16.0),
								e -> e != this && e != mob && e.m_6084_()
										&& !IBrainAlly.isBrainAlly(e) && !this.m_21830_(e))
								.stream()
								.min((a, b) -> Double.compare(mob.m_20280_(a), mob.m_20280_(b)))
								.orElse(null);
						// redirect excludes this pet, the mob itself, brain allies and anything
						// m_21830_ accepts. It is null when nothing qualifies within 16 blocks of
						// the mob, and m_6710_ then receives null.
						mob.m_6710_(redirect);
						mob.m_7292_(new MobEffectInstance(
								MobEffects.f_19619_, 220, 0, false, false));
						this.m_9236_().m_6263_(null, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(),
								SoundEvents.f_11851_,
								SoundSource.HOSTILE, 1.0F, 1.5F);
						sl.m_8767_(ParticleTypes.f_123771_,
								mob.m_20185_(), mob.m_20186_() + mob.m_20206_() / 2.0, mob.m_20189_(),
								12, 0.3, 0.4, 0.3, 0.05);
					}
				}
			}
			case ITEM_BRAINWAVE_CANNON -> {
				// Needs a current target. With one chip, it fires whenever abilityCooldown is a
				// multiple of 40.
				if (target != null && this.abilityCooldown % Math.max(1, 40 / chipCount) == 0) {
					// Spawn a LaserEntity aimed at the target, tagged with this pet and its owner
					if (this.m_9236_() instanceof ServerLevel sl) {
						LaserEntity laser = BrainsModEntities.LASER.get().m_20615_(sl);
						if (laser != null) {
							// The direction is horizontal only. If the target is straight above or
							// below (squared length under 0.0001), it falls back to +Z so
							// normalising never divides by zero.
							Vec3 dir = new Vec3(target.m_20185_() - this.m_20185_(), 0,
									target.m_20189_() - this.m_20189_());
							dir = dir.m_82556_() < 0.0001 ? new Vec3(0, 0, 1) : dir.m_82541_();
							// The laser starts 1.6 blocks out along that direction and 0.6 below
							// m_20188_(), using this pet's m_146908_() yaw and zero pitch.
							laser.m_7678_(this.m_20185_() + dir.f_82479_ * 1.6,
									this.m_20188_() - 0.6,
									this.m_20189_() + dir.f_82481_ * 1.6,
									this.m_146908_(), 0);
							// Target coordinates are stored as ints, which truncate toward zero,
							// so an x of -3.7 is sent as -3. The y value aims at m_20186_() plus
							// half of m_20192_().
							laser.m_20088_().m_135381_(LaserEntity.DATA_movX,
									(int) target.m_20185_());
							laser.m_20088_().m_135381_(LaserEntity.DATA_movY,
									(int) (target.m_20186_() + target.m_20192_() / 2.0F));
							laser.m_20088_().m_135381_(LaserEntity.DATA_movZ,
									(int) target.m_20189_());
							// This pet's UUID is always tagged. The second tag is written only
							// when m_21805_() is non-null.
							laser.getPersistentData().m_128362_("brains_laser_owner", this.m_20148_());
							UUID ownerId = this.m_21805_();
							if (ownerId != null) laser.getPersistentData().m_128362_("brains_laser_pet_owner", ownerId);
							sl.m_7967_(laser);
						}
						// The sound plays whenever the level is a ServerLevel, even if m_20615_
						// returned no laser.
						this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("brains:shootlaser")),
								SoundSource.HOSTILE, 0.8f, 1.2f + this.f_19796_.m_188501_() * 0.3f);
					}
				}
			}
			case ITEM_NEURAL_JAMMER -> {
				// Knocks back, hurts and slows the nearest hostile mob
				if (this.abilityCooldown % Math.max(1, 60 / chipCount) == 0) {
					// Scans every LivingEntity within 14 blocks but keeps only Mobs that are the
					// current target, target the owner player or target this pet, then picks the
					// nearest by squared distance.
					Player owner = this.m_21824_() && this.m_269323_() instanceof Player p ? p : null;
					LivingEntity jamTarget = null;
					double closestDist = Double.MAX_VALUE;
					AABB box = this.m_20191_().m_82400_(14.0);
					for (LivingEntity e : this.m_9236_().m_45976_(LivingEntity.class, box)) {
						if (e == this || e instanceof TameableBrainiumEntity) continue;
						if (!(e instanceof Mob mob)) continue;
						LivingEntity mobTarget = mob.m_5448_();
						boolean qualifies = target == e
								|| (owner != null && mobTarget == owner)
								|| mobTarget == this;
						if (!qualifies) continue;
						double d = this.m_20280_(e);
						if (d < closestDist) { closestDist = d; jamTarget = e; }
					}
					if (jamTarget != null) {
						// Knockback is the unit vector pointing away from the pet, scaled to 2.5
						// and applied horizontally through m_5997_, with a fixed upward component
						// of 0.3.
						Vec3 push = jamTarget.m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82490_(2.5);
						jamTarget.m_5997_(push.f_82479_, 0.3, push.f_82481_);
						// Deals 2.0 damage from the level's m_269425_() source and applies the
						// effect for 60 ticks at amplifier 1.
						jamTarget.m_6469_(this.m_9236_().m_269111_().m_269425_(), 2.0F);
						jamTarget.m_7292_(new MobEffectInstance(
								MobEffects.f_19597_, 60, 1, false, true));
						// f_20883_ gets a random value in [0, 360) and f_20885_ is copied from it.
						jamTarget.f_20883_ = this.f_19796_.m_188501_() * 360.0f;
						jamTarget.f_20885_ = jamTarget.f_20883_;
						this.m_9236_().m_6263_(null,
								jamTarget.m_20185_(), jamTarget.m_20186_(), jamTarget.m_20189_(),
								SoundEvents.f_11898_, SoundSource.HOSTILE, 1.0f, 0.8f);
						if (this.m_9236_() instanceof ServerLevel sl) {
							sl.m_8767_(ParticleTypes.f_123813_,
									jamTarget.m_20185_(),
									jamTarget.m_20186_() + jamTarget.m_20206_() / 2.0,
									jamTarget.m_20189_(),
									6, 0.4, 0.3, 0.4, 0.05);
						}
					}
				}
			}
			case ITEM_PSYCHIC_SCREAM -> {
				// Pushes back and slows all chip-relevant entities nearby
				if (this.abilityCooldown % Math.max(1, 100 / chipCount) == 0) {
					// Radius 8 goes through the cached list, so a rescan for this radius happens
					// at most once per 5 ticks.
					List<LivingEntity> targets = this.chipTargetList(8.0);
					// The sound plays only when there is at least one target. Each target is
					// pushed 2.0 away horizontally and 0.4 upward, and gets the effect for 200
					// ticks at amplifier 1.
					if (!targets.isEmpty()) {
						this.m_9236_().m_6263_(null,
								this.m_20185_(), this.m_20186_(), this.m_20189_(),
								SoundEvents.f_215771_,
								SoundSource.HOSTILE, 1.5f, 1.8f);
						for (LivingEntity e : targets) {
							Vec3 push = e.m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82490_(2.0);
							e.m_5997_(push.f_82479_, 0.4, push.f_82481_);
							e.m_7292_(new MobEffectInstance(
									MobEffects.f_19597_, 200, 1, false, true));
						}
					}
				}
			}
			case ITEM_THOUGHT_LEECH -> {
				// Drains HP from chip-relevant entities; half heals the pet, or the owner if the pet is at full HP
				if (this.abilityCooldown % Math.max(1, 60 / chipCount) == 0) {
					List<LivingEntity> targets = this.chipTargetList(8.0);
					Player owner = this.m_21824_() && this.m_269323_() instanceof Player p ? p : null;
					float stolen = 0;
					for (LivingEntity e : targets) {
						// Only hits for which m_6469_ returns true count toward stolen, so targets
						// that ignore the damage add nothing.
						if (e.m_6469_(this.m_9236_().m_269111_().m_269425_(), 2.0F)) {
							stolen += 2.0f;
							if (this.m_9236_() instanceof ServerLevel sl) {
								sl.m_8767_(ParticleTypes.f_123750_,
										e.m_20185_(), e.m_20186_() + e.m_20192_(), e.m_20189_(),
										4, 0.3, 0.3, 0.3, 0.05);
							}
						}
					}
					if (stolen > 0) {
						this.m_9236_().m_6263_(null,
								this.m_20185_(), this.m_20186_(), this.m_20189_(),
								SoundEvents.f_11871_, SoundSource.NEUTRAL, 0.9f, 1.5f);
						// Half the total heals the pet while it is below max HP. Only at full HP
						// does it go to the owner, and only if the owner is hurt. Three successful
						// hits give 6.0 stolen and 3.0 healing.
						if (this.m_21223_() < this.m_21233_()) {
							this.m_5634_(stolen * 0.5f);
						} else if (owner != null && owner.m_21223_() < owner.m_21233_()) {
							owner.m_5634_(stolen * 0.5f);
						}
					}
				}
			}
			default -> {}
		}
	}

	/**
	 * Returns the custom name when one is set; otherwise a translatable component built from the
	 * entity type's m_20675_() key.
	 */
	@Override
	public Component m_5446_() {
		Component custom = this.m_7770_();
		return custom != null ? custom : Component.m_237115_(this.m_6095_().m_20675_());
	}

	/**
	 * Builds the upgrade menu bound to this entity. m_6071_ opens it through
	 * NetworkHooks.openScreen.
	 */
	@Override
	public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
		return new BrainiumUpgradeMenu(id, inv, this);
	}

	/**
	 * Returns the same container the menu and the attribute listener use, so edits made through it
	 * also trigger applyStatUpgrades.
	 */
	public Container getUpgradeInventory() {
		return this.upgradeInventory;
	}

	/**
	 * Three cases. An untamed pet treats a brainium crystal as a taming attempt. A tamed pet
	 * responds to players m_21830_ accepts: crouching toggles m_21827_, otherwise the upgrade
	 * screen opens. Everything else goes to the superclass.
	 */
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (!this.m_21824_()) {
			Item crystalItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("brains:brainium_crystal"));
			if (crystalItem != null && stack.m_41720_() == crystalItem) {
				// The crystal is consumed on whichever side runs this, unless f_35937_ is set on
				// the player's m_150110_() abilities.
				if (!player.m_150110_().f_35937_)
					stack.m_41774_(1);
				// The 1-in-3 roll (m_188503_(3) == 0) happens only on the server. On success,
				// m_21828_(player) and m_21839_(false) run and event byte 7 is broadcast. The else
				// branch, byte 6, also runs every time this executes on the client.
				if (!this.m_9236_().m_5776_() && this.f_19796_.m_188503_(3) == 0) {
					this.m_21828_(player);
					this.m_21839_(false);
					this.m_9236_().m_7605_(this, (byte) 7);
				} else {
					this.m_9236_().m_7605_(this, (byte) 6);
				}
				return InteractionResult.m_19078_(this.m_9236_().m_5776_());
			}
		} else if (this.m_21830_(player)) {
			if (player.m_6144_()) {
				if (!this.m_9236_().m_5776_())
					this.m_21839_(!this.m_21827_());
			} else {
				// The entity's m_19879_() id is written into the extra data buffer that travels
				// with the screen-open request.
				if (!this.m_9236_().m_5776_() && player instanceof ServerPlayer sp)
					NetworkHooks.openScreen(sp, this, (Consumer<FriendlyByteBuf>) buf -> buf.m_130130_(this.m_19879_()));
			}
			return InteractionResult.m_19078_(this.m_9236_().m_5776_());
		}
		return super.m_6071_(player, hand);
	}

	// ── Grow-dynamics ──────────────────────────────────────────────────────────
	public static final EntityDataAccessor<Boolean> DATA_POSSESSING = SynchedEntityData.m_135353_(TameableBrainiumEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * DATA_POSSESSING is overwritten each server tick from the persistent "possessing" flag.
	 * DATA_MASS starts at 1.0 and is capped at MAX_MASS.
	 */
	public static final EntityDataAccessor<Float> DATA_MASS = SynchedEntityData.m_135353_(TameableBrainiumEntity.class, EntityDataSerializers.f_135029_);
	/**
	 * ORBIT_RANGE sets both the item search radius and the pull falloff. CONSUME_RANGE is compared
	 * with a real distance, not a squared one.
	 */
	private static final double ORBIT_RANGE   = 8.0;
	private static final double CONSUME_RANGE = 1.2;
	private static final float  MAX_MASS      = 3.0f;
	/**
	 * Item entities whose gravity this pet switched off during the last food scan. tickFoodOrbit
	 * switches it back on before rescanning.
	 */
	private final List<ItemEntity> orbitingFood = new ArrayList<>();

	/**
	 * Default synced values: hue offset 0, possessing false, mass 1.0.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_HUE_OFFSET, 0.0f);
		this.f_19804_.m_135372_(DATA_POSSESSING, false);
		this.f_19804_.m_135372_(DATA_MASS, 1.0f);
	}

	/**
	 * Saves the upgrade container, hue and mass. DATA_POSSESSING is not written here because
	 * m_8107_ rebuilds it each tick.
	 */
	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128365_("UpgradeInventory", this.upgradeInventory.m_7927_());
		tag.m_128350_("HueOffset", this.f_19804_.m_135370_(DATA_HUE_OFFSET));
		tag.m_128350_("BrainMass", this.f_19804_.m_135370_(DATA_MASS));
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// loadingInventory is raised around the load and cleared in finally, so an exception
		// cannot leave the validity check switched off.
		if (tag.m_128441_("UpgradeInventory")) {
			loadingInventory = true;
			try {
				upgradeInventory.m_7797_(tag.m_128437_("UpgradeInventory", 10));
			} finally {
				loadingInventory = false;
			}
		}
		// A save without HueOffset falls back to hueFromUuid. A missing BrainMass keeps the
		// current value, which is 1.0 for a fresh entity.
		this.f_19804_.m_135381_(DATA_HUE_OFFSET, tag.m_128441_("HueOffset")
				? tag.m_128457_("HueOffset") : hueFromUuid());
		if (tag.m_128441_("BrainMass"))
			this.f_19804_.m_135381_(DATA_MASS, tag.m_128457_("BrainMass"));
		// Strip any items whose slot rules prohibit them.
		for (int i = 0; i < upgradeInventory.m_6643_(); i++) {
			// Second pass: any loaded stack that slotAccepts rejects, such as a non-chip item in
			// slots 1–3, is cleared from its slot.
			ItemStack s = upgradeInventory.m_8020_(i);
			if (!s.m_41619_() && !slotAccepts(i, s)) {
				loadingInventory = true;
				try { upgradeInventory.m_6836_(i, ItemStack.f_41583_); }
				finally { loadingInventory = false; }
			}
		}
		// Rebuilds the head equipment and modifiers from the cleaned contents, so they match what
		// was kept.
		applyStatUpgrades();
	}

	/**
	 * Returns null, so this entity produces no offspring.
	 */
	@Nullable
	@Override
	public AgeableMob m_142606_(ServerLevel world, AgeableMob mate) {
		return null;
	}

	@Override
	protected void m_213945_(RandomSource source, DifficultyInstance difficulty) {
	}

	@Override
	public boolean m_6898_(ItemStack stack) {
		return false;
	}

	/**
	 * Only a pet with m_21824_() true returns true here.
	 */
	@Override
	public boolean m_6573_(Player player) {
		return this.m_21824_();
	}

	@Override
	public boolean m_7310_(Entity entity) {
		return false;
	}

	@Override
	public boolean m_20160_() {
		return false;
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("brains:hitbrain"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("brains:brainsplat"));
	}

	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	@Override
	public boolean m_6040_() {
		return true;
	}

	/**
	 * BrainiumEntityIsHurtProcedure runs on every incoming hit, before the type check and even
	 * when the hit is then ignored. Damage of type f_268722_ returns false without reaching the
	 * superclass.
	 */
	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		BrainiumEntityIsHurtProcedure.execute();
		if (damagesource.m_276093_(DamageTypes.f_268722_))
			return false;
		return super.m_6469_(damagesource, amount);
	}

	/** Hue derived from UUID so each pet gets its own colour. */
	private float hueFromUuid() {
		// XORs both UUID halves and uses only the low 16 bits, so t runs from 0 to 1. Bits of 0
		// give -0.35, 0xFFFF gives 0.05, and 32768 gives about -0.15.
		long bits = this.m_20148_().getLeastSignificantBits() ^ this.m_20148_().getMostSignificantBits();
		// Map the low 16 bits to -0.35 .. +0.05
		float t = ((bits & 0xFFFF) / 65535.0f);
		return -0.35f + t * 0.40f;
	}

	/**
	 * The hue is assigned after the superclass setup, so a freshly spawned pet gets its
	 * UUID-derived colour instead of the default 0 from m_8097_.
	 */
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason,
			@Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		SpawnGroupData result = super.m_6518_(world, difficulty, reason, livingdata, tag);
		this.f_19804_.m_135381_(DATA_HUE_OFFSET, hueFromUuid());
		return result;
	}

	@Override
	public void m_6075_() {
		// Handles an entity that is its own vehicle: it dismounts, is removed on the server, and
		// skips the rest of the tick, including the superclass tick.
		if (this.m_20202_() == this) {
			this.m_8127_();
			if (!this.m_9236_().m_5776_())
				this.m_146870_();
			return;
		}
		super.m_6075_();
		// Idle with air below: sink slowly.
		if (!this.m_9236_().m_5776_() && this.m_5448_() == null && !this.m_20159_() && !this.m_21827_()
				&& this.m_9236_().m_8055_(BlockPos.m_274561_(this.m_20185_(), this.m_20186_() - 1.0, this.m_20189_())).m_60795_()) {
			// Runs on the server with no target, not riding, not sitting and an air block one
			// below. It adds 0.05 of downward motion per tick, a slow descent since gravity stays
			// off.
			this.m_5997_(0.0, -0.05, 0.0);
		}
	}

	/**
	 * Empty override: the superclass handling for this y, ground and block-state callback is
	 * skipped.
	 */
	@Override
	protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
	}

	/**
	 * The argument is ignored; gravity is switched off no matter what a caller asks for.
	 */
	@Override
	public void m_20242_(boolean noGravity) {
		super.m_20242_(true);
	}

	@Override
	public void m_8107_() {
		// While the persistent "possessing" flag is set, velocity is zeroed before super, so the
		// pet does not drift on leftover momentum that tick.
		if (this.getPersistentData().m_128471_("possessing"))
			this.m_20256_(Vec3.f_82478_);
		// Gravity always stays off so the pet hovers.
		super.m_8107_();
		this.m_20242_(true);
		// Client: dust particle orbiting above the head, red when sitting, green otherwise.
		if (this.m_9236_().m_5776_() && this.m_21824_() && (this.m_21827_() || this.m_269323_() != null) && this.f_19797_ % 3 == 0) {
			// One orbit takes 40 ticks and a particle appears every third tick, at radius 0.35 and
			// 0.25 above the bounding-box height. It is red-orange while m_21827_() is true and
			// green otherwise.
			float angle = (this.f_19797_ % 40) / 40.0f * (float) (Math.PI * 2);
			double px = this.m_20185_() + 0.35 * Mth.m_14089_(angle);
			double pz = this.m_20189_() + 0.35 * Mth.m_14031_(angle);
			double py = this.m_20186_() + this.m_20206_() + 0.25;
			Vector3f color = this.m_21827_() ? new Vector3f(1.0f, 0.25f, 0.1f) : new Vector3f(0.2f, 1.0f, 0.35f);
			this.m_9236_().m_7106_(new DustParticleOptions(color, 0.6f), px, py, pz, 0.0, 0.0, 0.0);
		}
		if (!this.m_9236_().m_5776_()) {
			// Copies the persistent flag into the synced DATA_POSSESSING every server tick.
			boolean possessing = this.getPersistentData().m_128471_("possessing");
			this.f_19804_.m_135381_(DATA_POSSESSING, possessing);

			// Incremented before tickAbilityChip, so the counter is at least 1 the first time any
			// period is checked.
			this.abilityCooldown++;
			this.tickAbilityChip();

			// Food orbit: check every 5 ticks
			if (this.f_19797_ % 5 == 0) {
				// This is the only call site of tickFoodOrbit, so food is handled on ticks
				// divisible by 5.
				this.tickFoodOrbit();
			}

			// Slow passive regen while out of combat.
			if (this.f_19797_ % 100 == 0 && this.m_21223_() < this.m_21233_()
					&& this.m_5448_() == null && this.f_19797_ - this.m_21213_() > 60) {
				// Heals 0.5 every 100 ticks, only with no target and more than 60 ticks past
				// m_21213_(). That is 0.1 HP per second at most.
				this.m_5634_(0.5f);
			}

			// Self-preservation: flee when HP < 30% — drop current target, push away.
			if (this.f_19797_ % 5 == 0 && this.m_21223_() < this.m_21233_() * 0.3f) {
				// Below 30% of max HP (with max HP 15, under 4.5), every 5 ticks it drops its
				// target and adds 0.15 velocity away from the m_21188_() attacker. It does nothing
				// when that attacker is null or dead.
				LivingEntity attacker = this.m_21188_();
				if (attacker != null && attacker.m_6084_()) {
					this.m_6710_(null);
					Vec3 away = this.m_20182_().m_82546_(attacker.m_20182_()).m_82541_();
					this.m_20256_(this.m_20184_().m_82549_(away.m_82490_(0.15)));
				}
			}

			// Dodge: if enemy's damage >= pet max HP, stay far away.
			if (this.f_19797_ % 5 == 0 && !this.m_21827_()) {
				// Checked every 5 ticks while not sitting. A target whose f_22281_ value (0 if it
				// lacks the attribute) is at least this pet's max HP, and which is within 5 blocks
				// (squared 25), makes the pet push away by 0.25 and path toward a point 10 units
				// away horizontally and 3 units along the vertical part of the away direction.
				LivingEntity t = this.m_5448_();
				if (t != null && t.m_6084_()) {
					double targetDmg = t.m_21204_().m_22171_(Attributes.f_22281_)
							? t.m_21133_(Attributes.f_22281_) : 0.0;
					if (targetDmg >= this.m_21233_() && this.m_20280_(t) < 25.0) {
						Vec3 away = this.m_20182_().m_82546_(t.m_20182_()).m_82541_();
						this.m_20256_(this.m_20184_().m_82549_(away.m_82490_(0.25)));
						this.m_21573_().m_26519_(
								this.m_20185_() + away.f_82479_ * 10,
								this.m_20186_() + away.f_82480_ * 3,
								this.m_20189_() + away.f_82481_ * 10, 1.5);
					}
				}
			}
		}
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
		// The head slot wears a copy of upgrade slot 0, which drops below.
		this.m_21409_(EquipmentSlot.HEAD, 0.0f);
		super.m_7472_(source, looting, recentlyHit);
		// Drop all upgrade items on death.
		for (int i = 0; i < upgradeInventory.m_6643_(); i++) {
			// Every non-empty upgrade slot drops its stack through m_19983_, including slot 0,
			// whose head-slot copy is the one handled above.
			ItemStack stack = upgradeInventory.m_8020_(i);
			if (!stack.m_41619_())
				this.m_19983_(stack);
		}
	}

	/**
	 * Max HP divided by 5, truncated, with a minimum of 1: max HP 15 gives 3, and 31 gives 6.
	 */
	@Override
	public int m_213860_() {
		return Math.max(1, (int) (this.m_21233_() / 5.0f));
	}

	/**
	 * Compares this entity's UUID with the world variable masterUUID. A null, empty or malformed
	 * string yields false instead of throwing.
	 */
	private boolean isBrainMaster() {
		String masterStr = BrainsModVariables.WorldVariables.get(this.m_9236_()).masterUUID;
		if (masterStr == null || masterStr.isEmpty()) return false;
		try {
			return this.m_20148_().equals(UUID.fromString(masterStr));
		} catch (IllegalArgumentException ignored) {
			return false;
		}
	}

	private void tickFoodOrbit() {
		// Let go of the food pulled last time; what is still pulled is taken up again below.
		orbitingFood.forEach(e -> e.m_20242_(false));
		// Gravity comes back on for every item pulled last time and the list is cleared first.
		// Items that leave range, and every item once the pet is untamed or at full HP, therefore
		// fall normally.
		orbitingFood.clear();
		if (!this.m_21824_()) return;
		// Only orbit food while actually hurt — no point consuming when already at full HP.
		if (this.m_21223_() >= this.m_21233_()) return;
		// Items are pulled toward the middle of the pet's height, not its feet.
		Vec3 center = this.m_20182_().m_82520_(0, this.m_20206_() * 0.5, 0);
		// Cache brain allies once per scan to avoid recomputing per food item.
		List<LivingEntity> allyList = this.m_9236_().m_6443_(LivingEntity.class,
				this.m_20191_().m_82400_(10.0),
				e -> e != this && (IBrainAlly.isBrainAlly(e)
						|| InfectionManager.isInfected(e)));
		// An item qualifies if it is alive and non-empty, its item's m_41472_() is true, and no
		// brain ally or infected entity within 10 blocks of the pet stands within 2 blocks of it
		// (squared 4).
		List<ItemEntity> items = this.m_9236_().m_6443_(ItemEntity.class,
				this.m_20191_().m_82400_(ORBIT_RANGE),
				e -> {
					if (!e.m_6084_() || e.m_32055_().m_41619_() || !e.m_32055_().m_41720_().m_41472_())
						return false;
					// Don't orbit items that brain allies are close to.
					for (LivingEntity ally : allyList)
						if (ally.m_20280_(e) < 4.0) return false;
					return true;
				});
		for (ItemEntity item : items) {
			double dist = this.m_20270_(item);
			// dist comes from m_20270_ and is a real distance, so eating happens inside 1.2
			// blocks. One item is taken from the stack per 5-tick scan.
			if (dist < CONSUME_RANGE) {
				FoodProperties food = item.m_32055_().m_41720_().getFoodProperties(item.m_32055_(), this);
				if (food != null) {
					// Mass rises by nutrition × 0.015 up to MAX_MASS, and the pet heals nutrition
					// × 2.5; nutrition 4 adds 0.06 mass and 10 HP. Items with null FoodProperties
					// are still eaten, with the sound, but give nothing.
					float newMass = Math.min(this.getMass() + food.m_38744_() * 0.015f, MAX_MASS);
					this.f_19804_.m_135381_(DATA_MASS, newMass);
					this.m_5634_(food.m_38744_() * 2.5f);
				}
				this.m_9236_().m_6263_(null,
						this.m_20185_(), this.m_20186_(), this.m_20189_(),
						SoundEvents.f_11912_, SoundSource.NEUTRAL,
						1.0f, 0.85f + this.f_19796_.m_188501_() * 0.3f);
				item.m_32055_().m_41774_(1);
				if (item.m_32055_().m_41619_())
					item.m_146870_();
			} else {
				// Spiral pull: combine radial (toward center) + tangential (orbit) force.
				Vec3 toMe = center.m_82546_(item.m_20182_());
				double len = toMe.m_82553_();
				// Skips items practically at the centre, where normalising the offset would be
				// unstable.
				if (len < 0.01) continue;
				Vec3 dir = toMe.m_82541_();
				// Tangent in the horizontal plane.
				double horizLen = Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_);
				// The tangent is the horizontal direction turned 90°, (-z, 0, x) divided by the
				// horizontal length. For an item straight above or below, it is zero and only the
				// radial pull applies.
				Vec3 tangent = horizLen > 0.01
						? new Vec3(-dir.f_82481_ / horizLen, 0, dir.f_82479_ / horizLen)
						: Vec3.f_82478_;
				// Stronger pull up close.
				double pull = 0.04 + 0.03 * (1.0 - dist / ORBIT_RANGE);
				// Velocity is damped by 0.9, then gains the radial pull plus a fixed tangential
				// push of 0.028. The pull is 0.04 + 0.03 × (1 − dist/8): 0.04 at 8 blocks, 0.055
				// at 4 and 0.07 at the centre.
				item.m_20256_(item.m_20184_().m_82490_(0.9)
						.m_82549_(dir.m_82490_(pull))
						.m_82549_(tangent.m_82490_(0.028)));
				// Gravity is switched off and the item is recorded so the next scan can switch it
				// back on.
				item.m_20242_(true);
				orbitingFood.add(item);
			}
		}
	}

	/**
	 * Base values the upgrade modifiers add to: Bio Armor Plate adds to f_22276_ (15.0), Synaptic
	 * Booster to f_22277_ (16.0), Neural Spike to f_22281_ (1.0) and Locomotor Chip to f_22280_
	 * (0.4).
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.4).m_22268_(Attributes.f_22276_, 15.00).m_22268_(Attributes.f_22284_, 0.0)
				.m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22277_, 16.0).m_22268_(Attributes.f_22280_, 0.4);
	}

}
