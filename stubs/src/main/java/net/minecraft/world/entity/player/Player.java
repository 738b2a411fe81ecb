// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** A player: profile, inventory, abilities, melee attacks and messages. */
public abstract class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	/** The menu the player has open (its own inventory menu when none). */
	public AbstractContainerMenu f_36096_;
	/** Messages shown to the player, chat and action bar, in order. */
	private final java.util.List<Component> messages = new java.util.ArrayList<>();

	protected Player(Level level, GameProfile gameProfile) {
		super(EntityType.PLAYER, level);
		this.gameProfile = gameProfile;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1);
	}

	/** The client's copy also takes the server player's inventory (copies of its stacks) and selected slot, as the game's slot updates keep them. */
	@Override
	public void syncFrom(Entity server) {
		if (server instanceof Player player) {
			for (int i = 0; i < inventory.m_6643_(); i++)
				inventory.m_6836_(i, player.inventory.m_8020_(i).m_41777_());
			inventory.f_35977_ = player.inventory.f_35977_;
		}
		super.syncFrom(server);
	}

	public GameProfile m_36316_() {
		return gameProfile;
	}

	@Override
	public Component m_7755_() {
		return Component.m_237113_(gameProfile.getName());
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public ItemCooldowns m_36335_() {
		return cooldowns;
	}

	public boolean m_7500_() {
		return abilities.f_35937_;
	}

	public void m_5661_(Component message, boolean actionBar) {
		messages.add(message);
	}

	@Override
	public void m_213846_(Component message) {
		messages.add(message);
	}

	/** The messages this player was shown. */
	public java.util.List<Component> getMessages() {
		return messages;
	}

	/** A creative player takes no damage. */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		return !m_7500_() && super.m_6469_(source, amount);
	}

	/** attack: hits the entity for the player's attack damage. */
	public void m_5706_(Entity target) {
		if (!target.m_6097_())
			return;
		if (target.m_6469_(m_269291_().m_269075_(this), (float) m_21133_(Attributes.f_22281_)))
			m_21335_(target);
		m_36334_();
	}

	/** The stand-in has no attack cooldown: every attack is at full strength. */
	public void m_36334_() {
	}

	public float m_36403_(float partialTick) {
		return 1.0F;
	}

	/** interactOn: a right click on an entity, with the item in that hand. */
	public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
		InteractionResult result = entity instanceof Mob mob ? mob.m_6096_(this, hand) : InteractionResult.PASS;
		if (!result.m_19077_() && entity instanceof LivingEntity living)
			result = m_21120_(hand).m_41647_(this, living, hand);
		return result;
	}

	/** aiStep: a player walks at its movement speed attribute. */
	@Override
	public void m_8107_() {
		m_7910_((float) m_21133_(Attributes.f_22279_));
		super.m_8107_();
	}

	/** tick: PlayerTickEvent START, the living tick, PlayerTickEvent END. */
	@Override
	public void m_8119_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		cooldowns.m_41518_();
		super.m_8119_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	/** A player's hands and armor are slots of its inventory (the main hand is the selected hotbar slot). */
	@Override
	public net.minecraft.world.item.ItemStack m_6844_(net.minecraft.world.entity.EquipmentSlot slot) {
		return inventory.getItemBySlot(slot);
	}

	@Override
	public void m_8061_(net.minecraft.world.entity.EquipmentSlot slot, net.minecraft.world.item.ItemStack stack) {
		inventory.setItemBySlot(slot, stack);
	}

	/** closeContainer: closes the open menu; the player is back in its own inventory. */
	public void m_6915_() {
		if (f_36096_ != null) {
			f_36096_.removed(this);
			f_36096_ = null;
		}
	}
}
