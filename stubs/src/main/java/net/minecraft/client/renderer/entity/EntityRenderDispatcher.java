// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.renderer.entity;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** The renderer of each entity type, and of each player skin model ("default", "slim"). */
public class EntityRenderDispatcher {
	private final Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
	private Map<EntityType<?>, EntityRenderer<?>> renderers = Collections.emptyMap();
	private Map<String, PlayerRenderer> playerRenderers = Collections.emptyMap();
	private final ModelManager modelManager;
	private final EntityModelSet modelSet;

	public EntityRenderDispatcher(ModelManager modelManager, EntityModelSet modelSet) {
		this.modelManager = modelManager;
		this.modelSet = modelSet;
	}

	/** Sets the renderer provider of an entity type; renderers are made by createRenderers. */
	public <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
		providers.put(type, provider);
	}

	/** Makes a fresh renderer for every registered type and both player skin models, baking their models now. */
	public void createRenderers() {
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(modelManager, modelSet);
		Map<EntityType<?>, EntityRenderer<?>> made = new LinkedHashMap<>();
		providers.forEach((type, provider) -> made.put(type, provider.create(context)));
		Map<String, PlayerRenderer> players = new HashMap<>();
		players.put("default", new PlayerRenderer(context, false));
		players.put("slim", new PlayerRenderer(context, true));
		renderers = made;
		playerRenderers = players;
	}

	/** getRenderer: the player renderer for the player's skin model, else the renderer of the entity's type (null if none) */
	@SuppressWarnings("unchecked")
	@Nullable
	public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
		if (entity instanceof AbstractClientPlayer player)
			return (EntityRenderer<? super T>) playerRenderers.get(player.getModelName());
		return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
	}

	@Nullable
	public EntityRenderer<?> getRenderer(EntityType<?> type) {
		return renderers.get(type);
	}

	/** The player renderers by skin model name. */
	public Map<String, PlayerRenderer> getSkinMap() {
		return Collections.unmodifiableMap(playerRenderers);
	}

	/** Draws an entity whose feet are at (x, y, z) relative to the camera; entities without a renderer are skipped. */
	public <E extends Entity> void render(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers,
			int packedLight) {
		EntityRenderer<? super E> renderer = m_114382_(entity);
		if (renderer == null)
			return;
		poseStack.m_85836_();
		poseStack.m_85837_(x, y, z);
		renderer.m_7392_(entity, yaw, partialTick, poseStack, buffers, packedLight);
		poseStack.m_85849_();
	}
}
