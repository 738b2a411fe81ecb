package net.mcreator.brains.client;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.client.screen.BrainiumUpgradeScreen;
import net.mcreator.brains.entity.TameableBrainiumEntity;
import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import org.junit.jupiter.api.Test;

/** The owner's use on the pet opens the upgrade screen, which shows the pet's HP and name (its rename: RenamePetPacketTest). */
class UpgradeScreenTest {
	/**
	 * The client whose open screen is checked after the use and through which the screen is
	 * rendered.
	 */
	private static final Minecraft MC = Minecraft.m_91087_();

	@Test
	void theOwnersUseOpensTheScreenShowingThePetsHpAndName() {
		TestWorld world = new TestWorld();
		ServerPlayer owner = world.player("owner", 0.5, 0.5);
		TameableBrainiumEntity pet = world.spawn(BrainsModEntities.TAMEABLE_BRAINIUM.get(), 2.5, 1, 0.5);
		pet.m_21828_(owner);
		pet.m_6593_(Component.m_237113_("Brainy"));
		pet.m_21153_(7);
		world.tick(1);
		owner.m_36157_(pet, InteractionHand.MAIN_HAND);
		assertInstanceOf(BrainiumUpgradeScreen.class, MC.f_91080_);

		// the image is centred on the 427 x 240 GUI: its corner is at (125, 37)
		List<GuiGraphics.Drawn> drawn = MC.render(1).gui().drawn();
		// The maximum is read from the pet rather than written out, and cast to int so the text
		// matches a whole number.
		String hp = "7 / " + (int) pet.m_21233_() + " HP";
		// From the corner (125, 37), the HP text sits 90 right and 8 down and the name sits 12
		// right and 32 down. The corner implies a 177 x 166 image: (427 - 177) / 2 = 125 and (240
		// - 166) / 2 = 37.
		assertTrue(drawn.contains(new GuiGraphics.Text(hp, 215, 45, 0xCC2222, false)), drawn.toString());
		assertTrue(drawn.contains(new GuiGraphics.Text("Brainy", 137, 69, 0xE0E0E0, true)), drawn.toString());
	}
}
