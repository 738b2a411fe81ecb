/*
 * Shows a container screen for a tameable brain entity that draws a gray panel with boxes behind
 * each menu slot, prints the entity's current and maximum health, and offers a text field with a
 * check button to rename it. The field starts with the entity's existing name, and renaming sends
 * the entity id and trimmed text to the server through BrainsMod.PACKET_HANDLER. While the field
 * is focused, key presses go to it instead of the container's own key handling.
 */
package net.mcreator.brains.client.screen;

import net.mcreator.brains.BrainsMod;
import net.mcreator.brains.entity.TameableBrainiumEntity;
import net.mcreator.brains.inventory.BrainiumUpgradeMenu;
import net.mcreator.brains.network.RenamePetPacket;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public class BrainiumUpgradeScreen extends AbstractContainerScreen<BrainiumUpgradeMenu> {

    private EditBox nameField;

    public BrainiumUpgradeScreen(BrainiumUpgradeMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // The panel is 176 by 166 pixels, and f_97731_ is derived from the height as 166 - 94 =
        // 72.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The field spans x+8 to x+148, which leaves room for the 18-pixel-wide button that starts
        // at x+151.
        this.nameField = new EditBox(this.f_96547_, this.f_97735_ + 8, this.f_97736_ + 30, 140, 12, Component.m_237119_());
        this.nameField.m_94199_(32);
        this.nameField.m_94182_(true);
        // An unnamed entity gives a null name, so the field then starts empty.
        Component existing = this.f_97732_.getBrain().m_7770_();
        this.nameField.m_94144_(existing != null ? existing.getString() : "");
        this.m_142416_(this.nameField);

        this.m_142416_(Button.m_253074_(Component.m_237113_("✓"), btn -> this.confirmRename())
                .m_252987_(this.f_97735_ + 151, this.f_97736_ + 28, 18, 16).m_253136_());
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // If the text box is open, intercept every key except ESC (which closes the screen)
        if (this.nameField.m_93696_() || this.m_7222_() == this.nameField) {
            // After confirming, focus is cleared, so later keys fall through to the superclass
            // handler.
            if (keyCode == 257 || keyCode == 335) { // Enter
                this.confirmRename();
                this.m_7522_(null);
                this.nameField.m_93692_(false);
                return true;
            } else if (keyCode == 256) { // ESC closes the whole screen
                return super.m_7933_(keyCode, scanCode, modifiers);
            }
            // Every other key is forwarded to the field, and true is returned whether or not the
            // field used it.
            this.nameField.m_7933_(keyCode, scanCode, modifiers);
            return true; // CONSUME the event so the inventory hotkey doesn't trigger!
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int x = this.f_97735_, y = this.f_97736_, w = this.f_97726_, h = this.f_97727_;
        // The panel is filled first, then given one-pixel light top and left edges and dark bottom
        // and right edges for a raised look.
        graphics.m_280509_(x, y, x + w, y + h, 0xFFC6C6C6);
        graphics.m_280509_(x, y, x + w, y + 1, 0xFFFFFFFF);
        graphics.m_280509_(x, y, x + 1, y + h, 0xFFFFFFFF);
        graphics.m_280509_(x, y + h - 1, x + w, y + h, 0xFF555555);
        graphics.m_280509_(x + w - 1, y, x + w, y + h, 0xFF555555);

        for (Slot slot : this.f_97732_.f_38839_) {
            int sx = x + slot.f_40220_, sy = y + slot.f_40221_;
            // Each slot gets an 18 by 18 dark frame around a 16 by 16 gray area, with darker top
            // and left lines so it looks inset.
            graphics.m_280509_(sx - 1, sy - 1, sx + 17, sy + 17, 0xFF373737);
            graphics.m_280509_(sx, sy, sx + 16, sy + 16, 0xFF8B8B8B);
            graphics.m_280509_(sx, sy, sx + 16, sy + 1, 0xFF555555);
            graphics.m_280509_(sx, sy, sx + 1, sy + 16, 0xFF555555);
        }
    }

    @Override
    protected void m_181908_() {
        // This runs on every screen tick so the field can advance its own state.
        this.nameField.m_94120_();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Later calls paint over earlier ones, so the text drawn below appears above the
        // superclass's contents.
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        TameableBrainiumEntity brain = this.f_97732_.getBrain();
        // Health values are cast to int, which truncates them, so 7.5 of 20.0 shows as "7 / 20
        // HP".
        String hpText = (int) brain.m_21223_() + " / " + (int) brain.m_21233_() + " HP";
        graphics.m_280056_(this.f_96547_, hpText, this.f_97735_ + 90, this.f_97736_ + 8, 0xCC2222, false);
        graphics.m_280056_(this.f_96547_, "Pet Name:", this.f_97735_ + 8, this.f_97736_ + 20, 0x404040, false);

        this.m_280072_(graphics, mouseX, mouseY);
    }

    private void confirmRename() {
        BrainsMod.PACKET_HANDLER.sendToServer(
                new RenamePetPacket(this.f_97732_.getBrain().m_19879_(), this.nameField.m_94155_().trim()));
    }
}
