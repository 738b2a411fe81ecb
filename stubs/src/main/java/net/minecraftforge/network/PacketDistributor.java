// Stand-in for Forge 47 (Minecraft 1.20.1) that keeps only what the brains mod calls.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** Whom a message from the server goes to. */
public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>((player, to) -> to == player);
	/** Everyone who can see the entity, and the entity itself if it is a player (all players here: they see every entity). */
	public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>((entity, to) -> to.m_9236_() == entity.m_9236_());
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>((nothing, to) -> true);

	private final java.util.function.BiPredicate<T, ServerPlayer> rule;

	private PacketDistributor(java.util.function.BiPredicate<T, ServerPlayer> rule) {
		this.rule = rule;
	}

	public PacketTarget with(Supplier<T> input) {
		T value = input.get();
		return new PacketTarget(to -> rule.test(value, to));
	}

	public PacketTarget noArg() {
		return new PacketTarget(to -> rule.test(null, to));
	}

	public static class PacketTarget {
		private final Predicate<ServerPlayer> includes;

		PacketTarget(Predicate<ServerPlayer> includes) {
			this.includes = includes;
		}

		public boolean includes(ServerPlayer player) {
			return includes.test(player);
		}
	}
}
