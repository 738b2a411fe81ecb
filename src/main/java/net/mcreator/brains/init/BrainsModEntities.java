/*
 * Creates every entity type of the mod in one deferred register under the namespace brains and
 * wires the types' setup on the mod event bus. Each entry pairs a factory and a mob category with
 * a size, and most also have a client factory taking a spawn packet. register defers the build
 * until the registry is filled. Common setup then runs the static init of two mob types on the
 * main thread. The attribute event gives each living type its attribute map, and a living type
 * left out there cannot be created.
 */
package net.mcreator.brains.init;

import net.mcreator.brains.entity.BrainEntity;
import net.mcreator.brains.entity.BrainLightningEntity;
import net.mcreator.brains.entity.BrainMasterEntity;
import net.mcreator.brains.entity.BrainZombieEntity;
import net.mcreator.brains.entity.BrainiumEntity;
import net.mcreator.brains.entity.BrainiumShardEntity;
import net.mcreator.brains.entity.EnergyBallEntity;
import net.mcreator.brains.entity.FlameProjectileEntity;
import net.mcreator.brains.entity.GooGunProjectileEntity;
import net.mcreator.brains.entity.LaserEntity;
import net.mcreator.brains.entity.MeteorEntity;
import net.mcreator.brains.entity.SaucerBrainEntity;
import net.mcreator.brains.entity.StasisCocoonEntity;
import net.mcreator.brains.entity.TameableBrainiumEntity;
import net.mcreator.brains.entity.TripodBrainEntity;
import net.mcreator.brains.entity.doll.DollEntity;
import net.mcreator.brains.entity.envoy.EnvoyEntity;
import net.mcreator.brains.entity.spore.SporeCloudEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BrainsModEntities {
   /**
    * Entries resolve only after this register has fired, so get() on any RegistryObject here, as
    * in registerAttributes, must come after registration.
    */
   public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "brains");
   /**
    * The packet constructor passed to setCustomClientFactory lets the client build the entity from
    * a spawn packet, as LaserEntity and TripodBrainEntity do through getEntitySpawningPacket.
    */
   public static final RegistryObject<EntityType<BrainLightningEntity>> BRAIN_LIGHTNING = register("brain_lightning",
         EntityType.Builder.<BrainLightningEntity>m_20704_(BrainLightningEntity::new, MobCategory.MISC).setCustomClientFactory(BrainLightningEntity::new).m_20699_(0.5f, 0.5f));
   public static final RegistryObject<EntityType<BrainEntity>> BRAIN_ENTITY = register("brain_entity",
         EntityType.Builder.<BrainEntity>m_20704_(BrainEntity::new, MobCategory.MISC).setCustomClientFactory(BrainEntity::new).m_20699_(0.6f, 0.6f));
   /**
    * This is the same 0.6 cube as BRAIN_ENTITY, but it counts as a MONSTER.
    */
   public static final RegistryObject<EntityType<BrainiumEntity>> BRAINIUM = register("brainium",
         EntityType.Builder.<BrainiumEntity>m_20704_(BrainiumEntity::new, MobCategory.MONSTER).setCustomClientFactory(BrainiumEntity::new).m_20699_(0.6f, 0.6f));
   public static final RegistryObject<EntityType<BrainZombieEntity>> BRAIN_ZOMBIE = register("brain_zombie",
         EntityType.Builder.<BrainZombieEntity>m_20704_(BrainZombieEntity::new, MobCategory.MONSTER).setCustomClientFactory(BrainZombieEntity::new).m_20699_(0.6f, 1.95f));
   public static final RegistryObject<EntityType<FlameProjectileEntity>> FLAME_PROJECTILE = register("flame_projectile",
         EntityType.Builder.<FlameProjectileEntity>m_20704_(FlameProjectileEntity::new, MobCategory.MISC).setCustomClientFactory(FlameProjectileEntity::new).m_20699_(0.25f, 0.25f));
   public static final RegistryObject<EntityType<GooGunProjectileEntity>> GOO_GUN_PROJECTILE = register("goo_gun_projectile",
         EntityType.Builder.<GooGunProjectileEntity>m_20704_(GooGunProjectileEntity::new, MobCategory.MISC).setCustomClientFactory(GooGunProjectileEntity::new).m_20699_(0.25f, 0.25f));
   public static final RegistryObject<EntityType<BrainiumShardEntity>> BRAINIUM_SHARD = register("brainium_shard",
         EntityType.Builder.<BrainiumShardEntity>m_20704_(BrainiumShardEntity::new, MobCategory.MISC).setCustomClientFactory(BrainiumShardEntity::new).m_20699_(0.25f, 0.25f));
   /**
    * It is 1.4 wide and 3.2 tall, and MONSTER places it among the hostile mob types.
    */
   public static final RegistryObject<EntityType<TripodBrainEntity>> TRIPOD_BRAIN = register("tripod_brain",
         EntityType.Builder.<TripodBrainEntity>m_20704_(TripodBrainEntity::new, MobCategory.MONSTER).setCustomClientFactory(TripodBrainEntity::new).m_20699_(1.4f, 3.2f));
   /**
    * The saucer is wider than it is tall, at 2.0 by 1.2.
    */
   public static final RegistryObject<EntityType<SaucerBrainEntity>> SAUCER_BRAIN = register("saucer_brain",
         EntityType.Builder.<SaucerBrainEntity>m_20704_(SaucerBrainEntity::new, MobCategory.MONSTER).setCustomClientFactory(SaucerBrainEntity::new).m_20699_(2.0f, 1.2f));
   public static final RegistryObject<EntityType<MeteorEntity>> METEOR = register("meteor",
         EntityType.Builder.<MeteorEntity>m_20704_(MeteorEntity::new, MobCategory.MISC).setCustomClientFactory(MeteorEntity::new).m_20699_(1.0f, 1.0f));
   public static final RegistryObject<EntityType<StasisCocoonEntity>> STASIS_COCOON = register("stasis_cocoon",
         EntityType.Builder.<StasisCocoonEntity>m_20704_(StasisCocoonEntity::new, MobCategory.MISC).setCustomClientFactory(StasisCocoonEntity::new).m_20699_(1.0f, 2.0f));
   /**
    * It uses CREATURE rather than MONSTER, so the pet type is grouped with passive creatures.
    */
   public static final RegistryObject<EntityType<TameableBrainiumEntity>> TAMEABLE_BRAINIUM = register("tameable_brainium",
         EntityType.Builder.<TameableBrainiumEntity>m_20704_(TameableBrainiumEntity::new, MobCategory.CREATURE).setCustomClientFactory(TameableBrainiumEntity::new).m_20699_(0.6f, 0.6f));
   public static final RegistryObject<EntityType<LaserEntity>> LASER = register("laser",
         EntityType.Builder.<LaserEntity>m_20704_(LaserEntity::new, MobCategory.MISC).setCustomClientFactory(LaserEntity::new).m_20699_(0.25f, 0.25f));
   /**
    * The spore cloud is the widest box here at 3 by 2, though it is MISC.
    */
   public static final RegistryObject<EntityType<SporeCloudEntity>> SPORE_CLOUD = register("spore_cloud",
         EntityType.Builder.<SporeCloudEntity>m_20704_(SporeCloudEntity::new, MobCategory.MISC).setCustomClientFactory(SporeCloudEntity::new).m_20699_(3.0f, 2.0f));
   public static final RegistryObject<EntityType<EnvoyEntity>> ENVOY = register("envoy",
         EntityType.Builder.<EnvoyEntity>m_20704_(EnvoyEntity::new, MobCategory.MONSTER).setCustomClientFactory(EnvoyEntity::new).m_20699_(0.6f, 0.6f));
   public static final RegistryObject<EntityType<DollEntity>> DOLL = register("doll",
         EntityType.Builder.<DollEntity>m_20704_(DollEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
   /**
    * It is a 1.2 cube, and its attributes come from BrainiumEntity below.
    */
   public static final RegistryObject<EntityType<BrainMasterEntity>> BRAIN_MASTER = register("brain_master",
         EntityType.Builder.<BrainMasterEntity>m_20704_(BrainMasterEntity::new, MobCategory.MONSTER).setCustomClientFactory(BrainMasterEntity::new).m_20699_(1.2f, 1.2f));
   public static final RegistryObject<EntityType<EnergyBallEntity>> ENERGY_BALL = register("energy_ball",
         EntityType.Builder.<EnergyBallEntity>m_20704_(EnergyBallEntity::new, MobCategory.MISC).setCustomClientFactory(EnergyBallEntity::new).m_20699_(0.5f, 0.5f));

   /**
    * The builder is captured but only built inside the supplier, when the registry asks for it.
    * The same registry name serves as the register key and as the id passed to the build call.
    */
   private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
      return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
   }

   @SubscribeEvent
   public static void init(FMLCommonSetupEvent event) {
      // Queued work runs on the main thread after the parallel setup phase, so these static inits
      // do not race other setup. The test checks the spawn placements of these two types
      // afterwards.
      event.enqueueWork(() -> {
         BrainZombieEntity.init();
         SaucerBrainEntity.init();
      });
   }

   @SubscribeEvent
   public static void registerAttributes(EntityAttributeCreationEvent event) {
      // Each living type registered above needs its map here. The test builds every brains type
      // and would fail for a type without attributes.
      event.put(BRAIN_ENTITY.get(), BrainEntity.createAttributes().m_22265_());
      event.put(BRAINIUM.get(), BrainiumEntity.createAttributes().m_22265_());
      // This is the tripod's own map, and its attack damage also serves as the ray damage.
      event.put(TRIPOD_BRAIN.get(), TripodBrainEntity.createAttributes().m_22265_());
      event.put(SAUCER_BRAIN.get(), SaucerBrainEntity.createAttributes().m_22265_());
      event.put(TAMEABLE_BRAINIUM.get(), TameableBrainiumEntity.createAttributes().m_22265_());
      // ENVOY shares BrainiumEntity's attribute set rather than having its own.
      event.put(ENVOY.get(), BrainiumEntity.createAttributes().m_22265_());
      event.put(DOLL.get(), DollEntity.createAttributes().m_22265_());
      // BRAIN_MASTER also takes BrainiumEntity's attributes.
      event.put(BRAIN_MASTER.get(), BrainiumEntity.createAttributes().m_22265_());
   }
}
