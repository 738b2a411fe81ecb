/*
 * Builds a menu that pairs the entity's five-slot upgrade container with the player's 36 inventory
 * slots, and moves stacks between them on shift-click. The entity slots are added first, so menu
 * indices 0–4 match container indices 0–4. The 27 main-inventory slots come next, then the 9
 * hotbar slots, and the quick-move index ranges rely on that order. Each entity slot asks the
 * entity's static acceptance rule, keyed by container index, whether it may take an item.
 */
package net.mcreator.brains.inventory;

import com.mojang.datafixers.util.Pair;

import net.mcreator.brains.entity.TameableBrainiumEntity;
import net.mcreator.brains.init.BrainsModMenus;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Upgrade container menu for {@link TameableBrainiumEntity}.
 *
 * Slot layout:
 *
 *   Slot 0      — single-item slot   (x=17,  y=52)
 *   Slots 1-3   — upgrade slots      (x=62/80/98, y=52)
 *   Slot 4      — upgrade slot       (x=116, y=52)
 *   Slots 5-31  — player inventory
 *   Slots 32-40 — player hotbar
 */
public class BrainiumUpgradeMenu extends AbstractContainerMenu {

	private static final int ENTITY_SLOTS = 5;

	/**
	 * Exclusive end index for stack moves: 5 entity + 27 main + 9 hotbar = 41.
	 */
	private static final int PLAYER_INV_END = 41; // 36 inventory + 5 entity slots

	private final TameableBrainiumEntity brain;

	public BrainiumUpgradeMenu(int containerId, Inventory playerInventory, TameableBrainiumEntity brain) {
		super(BrainsModMenus.BRAINIUM_UPGRADE.get(), containerId);
		this.brain = brain;

		Container inv = brain.getUpgradeInventory();
		// Makes sure the upgrade container has at least five slots before slots index into it.
		this.m_38869_(inv, ENTITY_SLOTS);

		// Slot 0 holds a single item and shows an empty-slot icon
		this.m_38897_(new Slot(inv, 0, 17, 52) {
			public boolean m_5857_(ItemStack stack) {
				return TameableBrainiumEntity.slotAccepts(this.m_150661_(), stack);
			}

			public Pair<ResourceLocation, ResourceLocation> m_7543_() {
				return Pair.of(InventoryMenu.f_39692_, InventoryMenu.f_39693_);
			}

			// Caps this slot at one item, so a shift-click of 16 puts 1 here and leaves 15 in the
			// source slot.
			public int m_6641_() {
				return 1;
			}
		});
		// Upgrade slots idx 1-3
		for (int i = 0; i < 3; i++) {
			// Places slots 18 pixels apart: x = 62, 80, 98.
			this.m_38897_(new Slot(inv, i + 1, 62 + i * 18, 52) {
				public boolean m_5857_(ItemStack stack) {
					return TameableBrainiumEntity.slotAccepts(this.m_150661_(), stack);
				}
			});
		}
		// Upgrade slot idx 4
		this.m_38897_(new Slot(inv, 4, 116, 52) {
			public boolean m_5857_(ItemStack stack) {
				return TameableBrainiumEntity.slotAccepts(this.m_150661_(), stack);
			}
		});

		// Player inventory (3 rows × 9 columns)
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
		// Player hotbar
		for (int col = 0; col < 9; col++)
			this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, 142));
	}

	@Override
	public boolean m_6875_(Player player) {
		// The menu closes once the entity dies or is 8 or more blocks from the player.
		return this.brain.m_6084_() && this.brain.m_20270_(player) < 8.0F;
	}

	@Override
	public ItemStack m_7648_(Player player, int index) {
		Slot slot = this.f_38839_.get(index);
		if (!slot.m_6657_()) return ItemStack.f_41583_;

		ItemStack stack = slot.m_7993_();
		ItemStack copy = stack.m_41777_();

		if (index < ENTITY_SLOTS) {
			// Searching in reverse fills the hotbar before the main inventory.
			if (!this.m_38903_(stack, ENTITY_SLOTS, PLAYER_INV_END, true))
				return ItemStack.f_41583_;
		} else {
			// Slot 0 is tried first, but only while it is empty and accepts the item.
			if (TameableBrainiumEntity.slotAccepts(0, stack) && !this.f_38839_.get(0).m_6657_()) {
				if (!this.m_38903_(stack, 0, 1, false))
					return ItemStack.f_41583_;
			} else {
				// When no upgrade slot takes the stack, it moves between main inventory and hotbar
				// instead.
				if (!this.m_38903_(stack, 1, ENTITY_SLOTS, false)) {
					int hotbarStart = 32;
					if (index < hotbarStart) {
						if (!this.m_38903_(stack, hotbarStart, PLAYER_INV_END, false))
							return ItemStack.f_41583_;
					} else if (!this.m_38903_(stack, ENTITY_SLOTS, hotbarStart, false)) {
						return ItemStack.f_41583_;
					}
				}
			}
		}

		if (stack.m_41619_()) {
			slot.m_5852_(ItemStack.f_41583_);
		} else {
			slot.m_6654_();
		}

		// An unchanged count returns empty, which tells the caller that nothing moved.
		if (stack.m_41613_() == copy.m_41613_()) return ItemStack.f_41583_;
		slot.m_142406_(player, stack);
		return copy;
	}

	public TameableBrainiumEntity getBrain() {
		return this.brain;
	}
}
