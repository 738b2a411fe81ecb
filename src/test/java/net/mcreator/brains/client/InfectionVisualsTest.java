/*
 * Runs a server world and the shared client together: a tameable pet trapped in a stasis cocoon
 * and a host player hit by a Brainium are ticked until the infection reaches stage 1. Client
 * frames are then rendered and read. Their world vertices show whether the per-entity generated
 * texture is drawn, its uploaded pixel shows the tint, and the GUI draw list shows the screen
 * overlay. The camera is switched to third person for one frame and switched back, and removing
 * the host checks that the generated texture is released.
 */
package net.mcreator.brains.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.mojang.blaze3d.vertex.BufferBuilder;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.entity.BrainiumEntity;
import net.mcreator.brains.entity.TameableBrainiumEntity;
import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

/** Infection stages sent to the client tint infected mobs with a generated texture and tint the local player's screen. */
class InfectionVisualsTest {
	private static final Minecraft MC = Minecraft.m_91087_();

	@Test
	void anInfectedMobIsTintedAndAnInfectedPlayerSeesTheOverlayUntilLoggingOut() {
		TestWorld world = new TestWorld(32);
		ServerPlayer host = world.player("host", 24, 0);
		TameableBrainiumEntity pet = world.spawn(BrainsModEntities.TAMEABLE_BRAINIUM.get(), -24.5, 1, 0.5);
		world.spawn(BrainsModEntities.STASIS_COCOON.get(), -24.5, 1, 0.5).trapMob(pet);
		BrainiumEntity brainium = world.spawn(BrainsModEntities.BRAINIUM.get(), 24.5, 1, 2.5);
		host.m_6469_(world.level.m_269111_().m_269333_(brainium), 1); // a Brainium's hit infects the player
		brainium.m_146870_();
		world.tick(199);
		// The key is built from the pet's entity number, so each infected mob gets its own
		// generated texture.
		ResourceLocation generated = new ResourceLocation("brains", "generated/infection_" + pet.m_19879_());
		assertTrue(MC.render(1).world().vertices(RenderType.m_110470_(generated)).isEmpty());
		world.tick(2); // stage 1

		Minecraft.Frame frame = MC.render(1);
		assertFalse(frame.world().vertices(RenderType.m_110470_(generated)).isEmpty());
		DynamicTexture texture = (DynamicTexture) MC.m_91097_().getTexture(generated);
		// The int is packed as ABGR: the low byte is red, the next is green and the next is blue.
		// Pink therefore means both red and blue are above green.
		int abgr = texture.uploadedPixel(0, 0); // the white placeholder turned pink
		assertTrue((abgr & 0xFF) > (abgr >> 8 & 0xFF) && (abgr >> 16 & 0xFF) > (abgr >> 8 & 0xFF), Integer.toHexString(abgr));
		// The gradient spans the full 427-wide GUI from row 180 down to 240, fading from fully
		// transparent into a faint colour.
		assertTrue(frame.gui().drawn().contains(new GuiGraphics.Gradient(0, 180, 427, 240, 0, 0x23B41EA0)), frame.gui().drawn().toString());

		// in third person there is no overlay; the player's skin cannot be read, so its tint layer falls back to a pink tint
		MC.f_91066_.setCameraType(CameraType.THIRD_PERSON_BACK);
		frame = MC.render(1);
		// The camera is restored right after the one frame because the client is static and
		// shared, and later frames must be back in first person.
		MC.f_91066_.setCameraType(CameraType.FIRST_PERSON);
		assertTrue(frame.gui().drawn().isEmpty());
		BufferBuilder.Vertex tinted = frame.world().vertices(RenderType.m_110470_(MC.f_91074_.getSkinTextureLocation())).get(0);
		// An alpha of 85 is a third of 255, so the skin below still shows through the tint.
		assertEquals(List.of(255, 63, 153, 85), List.of(tinted.red(), tinted.green(), tinted.blue(), tinted.alpha()));

		// Logging out the host must drop the generated texture, so the manager has no entry left
		// for the key.
		world.server.removePlayer(host);
		assertNull(MC.m_91097_().getTexture(generated));
	}
}
