package net.mcreator.brains.init;

import net.mcreator.brains.entity.BrainLightningEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BrainsModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "brains");
	public static final RegistryObject<EntityType<BrainLightningEntity>> BRAIN_LIGHTNING = register("brain_lightning",
			EntityType.Builder.<BrainLightningEntity>m_20704_(BrainLightningEntity::new, MobCategory.MISC).setCustomClientFactory(BrainLightningEntity::new).m_20699_(0.5f, 0.5f));

	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> (EntityType<T>) entityTypeBuilder.m_20712_(registryname));
	}
}
