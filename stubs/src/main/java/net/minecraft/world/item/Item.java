// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** A kind of item; its stacks are ItemStacks. What it does when used is overridden by each kind. */
public class Item implements ItemLike {
	private final int maxStackSize;
	private final int maxDamage;
	private final boolean fireResistant;
	@Nullable
	private final FoodProperties food;

	public Item(Item.Properties properties) {
		maxStackSize = properties.maxStackSize;
		maxDamage = properties.maxDamage;
		fireResistant = properties.fireResistant;
		food = properties.food;
	}

	@Override
	public Item asItem() {
		return this;
	}

	/** use: right-click with the item. Food starts being eaten; anything else passes. */
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (!m_41472_())
			return InteractionResultHolder.m_19098_(stack);
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(stack);
	}

	/** interactLivingEntity: right-click on a living entity with the item */
	public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	/** getUseDuration: how many ticks the item can be held in use; food takes 32 */
	public int m_8105_(ItemStack stack) {
		return m_41472_() ? 32 : 0;
	}

	/** releaseUsing: the user let go with timeLeft ticks of the use duration left */
	public void m_5551_(ItemStack stack, Level level, LivingEntity user, int timeLeft) {
	}

	/**
	 * finishUsingItem: the use ran its whole duration; food is eaten, one of the stack (a creative player keeps it).
	 * @return the stack left in the hand
	 */
	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity user) {
		if (m_41472_() && !(user instanceof Player player && player.m_150110_().f_35937_))
			stack.m_41774_(1);
		return stack;
	}

	/** appendHoverText: adds the item's own tooltip lines */
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
	}

	/** getEnchantmentValue: enchantability, 0 for items the enchanting table does not take */
	public int m_6473_() {
		return 0;
	}

	/** Forge: may the enchanting table put this enchantment on the stack. */
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
		return enchantment.f_44672_.canEnchant(this);
	}

	/** Forge: the armor texture to draw for the stack, or null for the material's own. */
	@Nullable
	public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, @Nullable String type) {
		return null;
	}

	/** getMaxDamage: durability, 0 for items that take no damage */
	public int m_41462_() {
		return maxDamage;
	}

	/** getDescription: the item's name, translated from its description id */
	public Component m_41466_() {
		return Component.m_237115_(getDescriptionId());
	}

	/** isEdible */
	public boolean m_41472_() {
		return food != null;
	}

	/** Forge: what eating the stack gives the entity, or null for what is no food. */
	@Nullable
	public FoodProperties getFoodProperties(ItemStack stack, @Nullable LivingEntity entity) {
		return food;
	}

	public int getMaxStackSize() {
		return maxStackSize;
	}

	/** "item.&lt;namespace&gt;.&lt;path&gt;" of its registry id. */
	public String getDescriptionId() {
		ResourceLocation key = ForgeRegistries.ITEMS.getKey(this);
		return key == null ? "item.unregistered" : "item." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
	}

	@Override
	public String toString() {
		return String.valueOf(ForgeRegistries.ITEMS.getKey(this));
	}

	/** How an item is made: stack size, durability, fire resistance, food. */
	public static class Properties {
		private int maxStackSize = 64;
		private int maxDamage;
		private boolean fireResistant;
		private FoodProperties food;

		/** stacksTo */
		public Item.Properties m_41487_(int size) {
			if (maxDamage > 0)
				throw new RuntimeException("Unable to have damage AND stack.");
			maxStackSize = size;
			return this;
		}

		/** durability: the item takes damage and stacks to 1 */
		public Item.Properties m_41503_(int durability) {
			maxDamage = durability;
			maxStackSize = 1;
			return this;
		}

		/** fireResistant */
		public Item.Properties m_41486_() {
			fireResistant = true;
			return this;
		}

		/** The durability, unless one was already set. */
		public Item.Properties defaultDurability(int durability) {
			return maxDamage == 0 ? m_41503_(durability) : this;
		}

		public Item.Properties food(FoodProperties food) {
			this.food = food;
			return this;
		}
	}
}
