/*
 * Tests renaming a tamed brainium from its upgrade screen. The owner's interaction with the pet
 * opens the screen, and clicks and key presses on it send a RenamePetPacket. The server applies
 * the name only to a pet whose owner sent the packet, and an empty name clears the pet's custom
 * name.
 */
package net.mcreator.brains.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.mcreator.brains.BrainsMod;
import net.mcreator.brains.TestWorld;
import net.mcreator.brains.entity.TameableBrainiumEntity;
import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import org.junit.jupiter.api.Test;

/** The name box of the upgrade screen sends RenamePetPacket; the server renames only the owner's pet. */
class RenamePetPacketTest {
	/**
	 * Spawns the pet at (2.5, 1, 0.5), tames it to the given owner and gives it a custom name to
	 * start from.
	 */
	static TameableBrainiumEntity pet(TestWorld w, ServerPlayer owner, String name) {
		TameableBrainiumEntity pet = w.spawn(BrainsModEntities.TAMEABLE_BRAINIUM.get(), 2.5, 1, 0.5);
		pet.m_21828_(owner);
		pet.m_6593_(Component.m_237113_(name));
		return pet;
	}

	static void click(Minecraft mc, int x, int y) {
		Screen screen = mc.f_91080_;
		// Turns coordinates relative to the 176 by 166 panel centred on the screen into screen
		// coordinates; on a 400-wide screen x 20 becomes (400 - 176) / 2 + 20 = 132.
		mc.setMousePos((screen.width - 176) / 2 + x, (screen.height - 166) / 2 + y);
		mc.mouseButton(0, 1);
		mc.mouseButton(0, 0);
	}

	@Test
	void theOwnerRenamesThePetFromTheScreenAndAnEmptyNameClearsIt() {
		TestWorld w = new TestWorld();
		ServerPlayer owner = w.player("Owner", 0.5, 0.5);
		ServerPlayer other = w.player("Other", 1.5, 0.5);
		TameableBrainiumEntity pet = pet(w, owner, "Rex");
		TameableBrainiumEntity othersPet = pet(w, other, "Max");
		w.tick(1);
		owner.m_36157_(pet, InteractionHand.MAIN_HAND);
		Minecraft mc = Minecraft.m_91087_();

		click(mc, 20, 35);
		// Key 259 deletes one character from "Rex" and key 257 submits "Re"; the pet's name has
		// changed by the next line.
		mc.keyPressed(259);
		mc.keyPressed(257);
		assertEquals("Re", pet.m_7770_().getString());

		click(mc, 20, 35);
		mc.keyPressed(259);
		mc.keyPressed(259);
		click(mc, 155, 35);
		// Deleting the remaining two characters and clicking at (155, 35) sends the empty name,
		// which clears the custom name to null.
		assertNull(pet.m_7770_());

		BrainsMod.PACKET_HANDLER.sendToServer(new RenamePetPacket(othersPet.m_19879_(), "Mine"));
		// A packet for another player's pet, sent through this client, leaves that pet's name as
		// it was.
		assertEquals("Max", othersPet.m_7770_().getString());
	}
}
