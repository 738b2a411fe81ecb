// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/** The type of an entity: how to create one and its size. */
public class EntityType<T extends Entity> {
	/**
	 * Entity types, each with its factory and size, made through Builder; only seven vanilla types
	 * exist here, and bootstrap must run to put them and their default attributes into the Forge
	 * registries, which the game fills itself.
	 */
	public static final EntityType<LightningBolt> f_20465_ = Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0, 0).m_20712_("lightning_bolt");
	public static final EntityType<Player> PLAYER = new EntityType<>(null, null, MobCategory.MISC, 0.6f, 1.8f);
	public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25f, 0.25f).m_20712_("item");
	public static final EntityType<FallingBlockEntity> FALLING_BLOCK = Builder.<FallingBlockEntity>m_20704_(FallingBlockEntity::new, MobCategory.MISC).m_20699_(0.98f, 0.98f).m_20712_("falling_block");
	public static final EntityType<Zombie> ZOMBIE = Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).m_20712_("zombie");
	public static final EntityType<Villager> VILLAGER = Builder.<Villager>m_20704_(Villager::new, MobCategory.MISC).m_20699_(0.6f, 1.95f).m_20712_("villager");
	public static final EntityType<Creeper> CREEPER = Builder.<Creeper>m_20704_(Creeper::new, MobCategory.MONSTER).m_20699_(0.6f, 1.7f).m_20712_("creeper");

	private final EntityFactory<T> factory;
	private final BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory;
	private final float width, height;

	/**
	 * The category is dropped here, and Builder only passes it on, so nothing can read it back,
	 * unlike the game's getCategory.
	 */
	private EntityType(EntityFactory<T> factory, BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory, MobCategory category, float width, float height) {
		this.factory = factory;
		this.clientFactory = clientFactory;
		this.width = width;
		this.height = height;
	}

	/** Registers the vanilla types that the stand-in creates, with their attributes. */
	@SuppressWarnings("unchecked")
	public static void bootstrap() {
		ForgeRegistry<EntityType<?>> registry = (ForgeRegistry<EntityType<?>>) ForgeRegistries.ENTITY_TYPES;
		registry.register(new ResourceLocation("lightning_bolt"), f_20465_);
		registry.register(new ResourceLocation("player"), PLAYER);
		registry.register(new ResourceLocation("item"), ITEM);
		registry.register(new ResourceLocation("falling_block"), FALLING_BLOCK);
		registry.register(new ResourceLocation("zombie"), ZOMBIE);
		registry.register(new ResourceLocation("villager"), VILLAGER);
		registry.register(new ResourceLocation("creeper"), CREEPER);
		DefaultAttributes.SUPPLIERS.put(PLAYER, Player.createAttributes().m_22265_());
		DefaultAttributes.SUPPLIERS.put(ZOMBIE, Zombie.m_34328_().m_22265_());
		DefaultAttributes.SUPPLIERS.put(VILLAGER, Villager.createAttributes().m_22265_());
		DefaultAttributes.SUPPLIERS.put(CREEPER, Creeper.createAttributes().m_22265_());
	}

	/** @return a new entity of this type in the level, or null for a type that cannot be created so */
	public T m_20615_(Level level) {
		return factory == null ? null : factory.create(this, level);
	}

	/** The client's copy of an entity the server spawned: made by the client factory, or as any entity of the type. */
	public T spawnOnClient(PlayMessages.SpawnEntity message, Level level) {
		return clientFactory != null ? clientFactory.apply(message, level) : m_20615_(level);
	}

	/** "entity.namespace.path" */
	public String m_20675_() {
		ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(this);
		return id == null ? "entity.unregistered" : "entity." + id.m_135827_() + "." + id.m_135815_();
	}

	public float m_20678_() {
		return width;
	}

	public float m_20679_() {
		return height;
	}

	@Override
	public String toString() {
		return String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(this));
	}

	@FunctionalInterface
	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory;
		private float width = 0.6f, height = 1.8f;

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		public Builder<T> m_20699_(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory) {
			this.clientFactory = clientFactory;
			return this;
		}

		public EntityType<T> m_20712_(String id) {
			return new EntityType<>(factory, clientFactory, category, width, height);
		}
	}
}
