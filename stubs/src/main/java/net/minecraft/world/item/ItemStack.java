// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A count of one item, with an optional NBT tag. Damage is kept in the tag ("Damage"), enchantments in its
 * "Enchantments" list ({id, lvl}). A stack of nothing, no items or air is empty.
 */
public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);

	@Nullable
	private final Item item;
	private int count;
	@Nullable
	private CompoundTag tag;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	/** of: the stack saved by save, or EMPTY for an unknown item */
	public static ItemStack m_41712_(CompoundTag saved) {
		Item item;
		try {
			item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(saved.m_128461_("id")));
		} catch (RuntimeException badId) {
			return f_41583_;
		}
		if (item == null)
			return f_41583_;
		ItemStack stack = new ItemStack(item, saved.m_128451_("Count"));
		if (saved.m_128441_("tag"))
			stack.tag = saved.m_128469_("tag").m_6426_();
		return stack.m_41619_() ? f_41583_ : stack;
	}

	/** save: writes id, Count and tag into the given tag and returns it */
	public CompoundTag m_41739_(CompoundTag out) {
		ResourceLocation key = ForgeRegistries.ITEMS.getKey(m_41720_());
		out.m_128359_("id", String.valueOf(key));
		out.m_128405_("Count", count);
		if (tag != null)
			out.m_128365_("tag", tag.m_6426_());
		return out;
	}

	/** isEmpty */
	public boolean m_41619_() {
		return this == f_41583_ || item == null || item == Items.AIR || count <= 0;
	}

	/** getItem: the item, or air for an empty stack */
	public Item m_41720_() {
		return m_41619_() ? Items.AIR : item;
	}

	/** is: holds this item */
	public boolean m_150930_(Item other) {
		return m_41720_() == other;
	}

	/** is: the item is in the item tag */
	public boolean m_204117_(TagKey<Item> itemTag) {
		return itemTag.contains(ForgeRegistries.ITEMS.getKey(m_41720_()));
	}

	/** getCount: 0 for an empty stack */
	public int m_41613_() {
		return m_41619_() ? 0 : count;
	}

	/** setCount */
	public void m_41764_(int count) {
		this.count = count;
	}

	/** shrink */
	public void m_41774_(int amount) {
		m_41764_(count - amount);
	}

	/** Takes up to amount items off into a new stack. */
	public ItemStack split(int amount) {
		int n = Math.min(amount, m_41613_());
		ItemStack taken = m_41777_();
		taken.m_41764_(n);
		m_41774_(n);
		return taken;
	}

	public int getMaxStackSize() {
		return m_41720_().getMaxStackSize();
	}

	/** More than one fits in a slot (which no damageable item does). */
	public boolean isStackable() {
		return getMaxStackSize() > 1 && !m_41763_();
	}

	/** copy: with a copy of its tag */
	public ItemStack m_41777_() {
		if (m_41619_())
			return f_41583_;
		ItemStack copy = new ItemStack(item, count);
		if (tag != null)
			copy.tag = tag.m_6426_();
		return copy;
	}

	/** Same item and equal tags (so the two can merge into one stack). */
	public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
		if (!a.m_150930_(b.m_41720_()))
			return false;
		return a.m_41619_() && b.m_41619_() || Objects.equals(a.tag, b.tag);
	}

	/** interactLivingEntity: the item's right-click on a living entity */
	public InteractionResult m_41647_(Player player, LivingEntity target, InteractionHand hand) {
		return m_41720_().m_6880_(this, player, target, hand);
	}

	/** use: the item's right-click in the air */
	public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
		return m_41720_().m_7203_(level, player, hand);
	}

	/**
	 * getTooltipLines: what the tooltip shows, as the client makes it: the item's name, the item's own lines
	 * (appendHoverText), then Forge's ItemTooltipEvent, whose listeners may add more.
	 */
	public List<Component> m_41651_(@Nullable Player player, TooltipFlag flag) {
		List<Component> lines = new ArrayList<>();
		lines.add(m_41720_().m_41466_());
		m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines));
		return lines;
	}

	/** getUseDuration: ticks the stack can be held in use */
	public int m_41779_() {
		return m_41720_().m_8105_(this);
	}

	/** releaseUsing: the user let go with timeLeft ticks left */
	public void m_41674_(Level level, LivingEntity user, int timeLeft) {
		m_41720_().m_5551_(this, level, user, timeLeft);
	}

	/** finishUsingItem: the use ran its whole duration; returns the stack left in the hand */
	public ItemStack m_41671_(Level level, LivingEntity user) {
		return m_41720_().m_5922_(this, level, user);
	}

	/** isEdible */
	public boolean m_41614_() {
		return m_41720_().m_41472_();
	}

	/** hasTag: has a tag with something in it */
	public boolean m_41782_() {
		return !m_41619_() && tag != null && !tag.m_128456_();
	}

	/** getTag: the tag, or null */
	@Nullable
	public CompoundTag m_41783_() {
		return tag;
	}

	/** getOrCreateTag */
	public CompoundTag m_41784_() {
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	/** getMaxDamage */
	public int m_41776_() {
		return m_41720_().m_41462_();
	}

	/** isDamageableItem: the item has durability and the stack is not "Unbreakable" */
	public boolean m_41763_() {
		return !m_41619_() && item.m_41462_() > 0 && (tag == null || !tag.m_128471_("Unbreakable"));
	}

	/** getDamageValue */
	public int m_41773_() {
		return tag == null ? 0 : tag.m_128451_("Damage");
	}

	/** setDamageValue */
	public void m_41721_(int damage) {
		m_41784_().m_128405_("Damage", Math.max(0, damage));
	}

	/**
	 * hurtAndBreak: on the server, adds damage to a damageable stack (not for a creative player); when the damage
	 * reaches the durability the stack breaks: onBreak is called, one item is used up and the damage starts over.
	 */
	public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBreak) {
		if (entity.m_9236_().m_5776_() || !m_41763_() || amount <= 0)
			return;
		if (entity instanceof Player player && player.m_150110_().f_35937_)
			return;
		int damage = m_41773_() + amount;
		m_41721_(damage);
		if (damage >= m_41776_()) {
			onBreak.accept(entity);
			m_41774_(1);
			m_41721_(0);
		}
	}

	/** Adds the enchantment at the level to the stack's "Enchantments" list. */
	public void enchant(Enchantment enchantment, int level) {
		ListTag list = m_41784_().m_128437_("Enchantments", 10);
		CompoundTag entry = new CompoundTag();
		entry.m_128359_("id", enchantment.getId().toString());
		entry.m_128405_("lvl", level);
		list.add(entry);
		tag.m_128365_("Enchantments", list);
	}

	/** The stack's enchantment list (empty when it has none). */
	public ListTag getEnchantmentTags() {
		return tag == null ? new ListTag() : tag.m_128437_("Enchantments", 10);
	}

	/** hasFoil: shows the enchantment glint, as an enchanted stack does */
	public boolean m_41790_() {
		return !getEnchantmentTags().isEmpty();
	}

	@Override
	public String toString() {
		return m_41613_() + " " + m_41720_();
	}
}
