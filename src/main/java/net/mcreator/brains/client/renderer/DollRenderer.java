/*
 * Draws a doll mob with a player-shaped model and an armour layer, choosing its texture each
 * frame. While glitching it uses a fixed glitch texture; with no copied id it uses the default
 * player skin; otherwise it uses the skin looked up for a profile built from the copied id and
 * name. On top of the inherited transforms it adds a constant jitter while glitching, or else a
 * short fading tilt once per cycle.
 */
package net.mcreator.brains.client.renderer;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.UUID;

import net.mcreator.brains.entity.doll.DollEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;

public class DollRenderer extends HumanoidMobRenderer<DollEntity, PlayerModel<DollEntity>> {

	private static final ResourceLocation BRAIN_GLITCH =
			new ResourceLocation("brains", "textures/entities/zombrain.png");

	public DollRenderer(EntityRendererProvider.Context context) {
		super(context,
				new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false),
				0.5f);
		this.m_115326_(new HumanoidArmorLayer<>(
				this,
				new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)),
				new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)),
				context.m_266367_()));
	}

	@Override
	public ResourceLocation m_5478_(DollEntity entity) {
		if (entity.isGlitching()) return BRAIN_GLITCH;
		UUID uuid = entity.copiedUuid().orElse(null);
		if (uuid == null) return DefaultPlayerSkin.m_118626_();
		String name = entity.copiedName();
		// A null or empty copied name falls back to "Doll", so the profile always has a name
		// alongside the id.
		GameProfile profile = new GameProfile(uuid, name != null && !name.isEmpty() ? name : "Doll");
		return Minecraft.m_91087_().m_91109_().m_240306_(profile);
	}

	@Override
	protected void m_7546_(DollEntity entity, PoseStack poseStack, float partialTick) {
		super.m_7546_(entity, poseStack, partialTick);

		// Per-entity wobble lasting 5 ticks out of every 181, offset by entity id
		// so dolls do not twitch in sync.
		int period = Math.floorMod(entity.f_19797_ + entity.m_19879_() * 17, 181);

		if (entity.isGlitching()) {
			// Rapid jitter: scale + slight lateral offset using a fast sine wave
			float t = (entity.f_19797_ + partialTick) * 3.7f;
			float jitter = (float) Math.sin(t);
			poseStack.m_85841_(1.04f, 0.96f, 1.04f);
			poseStack.m_252781_(Axis.f_252403_.m_252977_(jitter * 8f));
			poseStack.m_252880_(jitter * 0.025f, 0f, 0f);
		} else if (period < 5) {
			// Tiny move: brief side-to-side tilt
			float dir = (period % 2 == 0) ? 1f : -1f;
			// Periods 0 to 4 give +7, −5.6, +4.2, −2.8 and +1.4, switching sides each tick and
			// fading out.
			poseStack.m_252781_(Axis.f_252403_.m_252977_(dir * (5 - period) * 1.4f));
		}
	}
}
