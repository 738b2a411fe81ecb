/*
 * Renders client copies of the mod's entities through the entity render dispatcher and inspects
 * the captured vertices. draw finds the client entity that has the server entity's id and renders
 * it at the origin with partial tick 1 and the light at its block. It returns the buffers, which
 * tests query by render type for vertex lists or counts. Each test ticks the world before drawing,
 * so the spawn, attribute or equipment has reached the client copy. The cases cover every
 * registered entity of the mod, a shake threshold at max health 100, the tripod's beam, the pet's
 * eye glow and armor layers and tints.
 */
package net.mcreator.brains.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.DoubleSummaryStatistics;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.entity.TameableBrainiumEntity;
import net.mcreator.brains.entity.TripodBrainEntity;
import net.mcreator.brains.init.BrainsModEntities;
import net.mcreator.brains.init.BrainsModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.DyeableArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** The renderers the mod binds draw each of its entities as the client sees them. */
class EntityRenderersTest {
	private static final Minecraft MC = Minecraft.m_91087_();

	/** What the client's copy of a server entity draws, rendered by the dispatcher the way a frame renders it. */
	static MultiBufferSource.BufferSource draw(Entity onServer) {
		// Relies on the entity having reached the client, which is why callers tick the world
		// after spawning.
		Entity copy = MC.f_91073_.m_6815_(onServer.m_19879_());
		MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
		// Draws at offset 0, 0, 0 with yaw 0 and partial tick 1, using a fresh pose stack and the
		// light packed for the entity's block position.
		MC.m_91290_().render(copy, 0, 0, 0, 0, 1, new PoseStack(), buffers, MC.f_91073_.packedLight(copy.m_20183_()));
		return buffers;
	}

	@Test
	void eachRendererDrawsItsLiveEntity() {
		// A world 40 blocks wide, with the host at z = -30, keeps the row of spawns at z = 20 well
		// away from the host.
		TestWorld world = new TestWorld(40);
		world.player("host", 0, -30).m_150110_().f_35937_ = true;
		// x starts at -36 and goes up by 4 before each use, so the first entity spawns at x = -32.
		int x = -36;
		for (ResourceLocation id : ForgeRegistries.ENTITY_TYPES.getKeys()) {
			if (!id.m_135827_().equals("brains"))
				continue;
			EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
			assertNotNull(MC.m_91290_().getRenderer(type), id.toString());
			// The meteor spawns at y = 60; every other type spawns on the floor at y = 1.
			Entity e = world.spawn(type, x += 4, id.m_135815_().equals("meteor") ? 60 : 1, 20);
			world.tick(1);
			// An entity removed during its first tick is skipped and not drawn.
			if (e.m_213877_())
				continue;
			int drawn = draw(e).vertexCount();
			// These five paths must draw zero vertices, and every other entity must draw at least
			// one.
			boolean drawsNothing = id.m_135815_().matches("flame_projectile|brainium_shard|laser|spore_cloud|energy_ball");
			assertEquals(drawsNothing, drawn == 0, id + " drew " + drawn);
		}
	}

	@Test
	void aBrainiumKindOf100MaxHealthOrMoreIsDrawnShaking() {
		TestWorld world = new TestWorld();
		world.player("host", 8, 8);
		// The Brainium keeps its own max health, while the brain master is raised to 100, the
		// bound named by the test.
		Mob weak = world.spawn(BrainsModEntities.BRAINIUM.get(), 0.5, 1, 0.5);
		Mob strong = world.spawn(BrainsModEntities.BRAIN_MASTER.get(), -3.5, 1, 0.5);
		strong.m_21051_(Attributes.f_22276_).m_22100_(100);
		world.tick(1);
		RenderType brain = RenderType.entityCutoutNoCull(new ResourceLocation("brains:textures/entities/brain.png"));
		// Draws the entity, raises the client copy's tick counter by one, draws again and compares
		// the brain texture's vertices. A shaking model moves between ticks, while a still one
		// repeats them.
		Predicate<Mob> drawnDifferentlyNextTick = e -> {
			List<BufferBuilder.Vertex> before = draw(e).vertices(brain);
			MC.f_91073_.m_6815_(e.m_19879_()).f_19797_++;
			return !before.equals(draw(e).vertices(brain));
		};
		assertFalse(drawnDifferentlyNextTick.test(weak));
		assertTrue(drawnDifferentlyNextTick.test(strong));
	}

	@Test
	void theTripodDrawsItsBeamOnlyWhileFiring() {
		TestWorld world = new TestWorld();
		ServerPlayer host = world.player("host", 0.5, 6.5);
		host.m_150110_().f_35937_ = true;
		TripodBrainEntity tripod = world.spawn(BrainsModEntities.TRIPOD_BRAIN.get(), 0.5, 1, 0.5);
		// With the host's flag set, 20 ticks pass without the beam's render type being used. Once
		// the flag is cleared, the loop waits up to 40 ticks for DATA_IS_FIRING.
		world.tick(20);
		assertTrue(draw(tripod).vertices(RenderType.m_110502_()).isEmpty());
		host.m_150110_().f_35937_ = false;
		for (int i = 0; i < 40 && !tripod.m_20088_().m_135370_(TripodBrainEntity.DATA_IS_FIRING); i++)
			world.tick(1);
		assertTrue(draw(tripod).vertices(RenderType.m_110502_()).size() > 0);
	}

	@Test
	void thePetsEyesGlowInTheDarkOnly() {
		TestWorld world = new TestWorld();
		world.player("host", 8, 8);
		TameableBrainiumEntity pet = world.spawn(BrainsModEntities.TAMEABLE_BRAINIUM.get(), 0.5, 1, 0.5);
		RenderType eyes = RenderType.m_110488_(new ResourceLocation("brains:textures/entities/braineye.png"));
		// Each check ticks once before drawing, so a new time of day or a new block has reached
		// the client.
		BooleanSupplier glows = () -> {
			world.tick(1);
			return !draw(pet).vertices(eyes).isEmpty();
		};
		assertFalse(glows.getAsBoolean()); // daylight
		// Day time 18000 is night and 6000 is day.
		world.level.setDayTime(18000);
		assertTrue(glows.getAsBoolean()); // night
		world.level.setDayTime(6000);
		// A block at y = 4, over the pet at y = 1, shades it even at day time 6000, so the eyes
		// glow.
		world.level.m_7731_(new BlockPos(0, 4, 0), Blocks.f_50069_.m_49966_(), 3);
		assertTrue(glows.getAsBoolean()); // under a roof
		// A block two blocks away along x lights the pet again, and the glow stops.
		world.level.m_7731_(new BlockPos(2, 1, 0), Blocks.f_50084_.m_49966_(), 3);
		assertFalse(glows.getAsBoolean()); // lit by a block
	}

	@Test
	void thePetsHelmetIsDrawnFromTheClientsCopy() {
		TestWorld world = new TestWorld();
		world.player("host", 8, 8);
		TameableBrainiumEntity pet = world.spawn(BrainsModEntities.TAMEABLE_BRAINIUM.get(), 0.5, 1, 0.5);
		// The helmet goes into slot 0 of the upgrade inventory; one tick later the gold armor
		// layer must show vertices.
		pet.getUpgradeInventory().m_6836_(0, new ItemStack(Items.f_42476_));
		world.tick(1);
		RenderType gold = RenderType.m_110431_(new ResourceLocation("minecraft:textures/models/armor/gold_layer_1.png"));
		assertFalse(draw(pet).vertices(gold).isEmpty());
	}

	@Test
	void thePetsLeatherHelmetIsDyedUnderAnUndyedOverlay() {
		TestWorld world = new TestWorld();
		world.player("host", 8, 8);
		TameableBrainiumEntity pet = world.spawn(BrainsModEntities.TAMEABLE_BRAINIUM.get(), 0.5, 1, 0.5);
		// The leather helmet is made on the spot and never dyed.
		pet.getUpgradeInventory().m_6836_(0, new ItemStack(new DyeableArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.HELMET, new Item.Properties())));
		world.tick(1);
		MultiBufferSource.BufferSource drawn = draw(pet);
		BufferBuilder.Vertex base = drawn.vertices(RenderType.m_110431_(new ResourceLocation("minecraft:textures/models/armor/leather_layer_1.png"))).get(0);
		BufferBuilder.Vertex overlay = drawn.vertices(RenderType.m_110431_(new ResourceLocation("minecraft:textures/models/armor/leather_layer_1_overlay.png"))).get(0);
		// The base layer carries the leather colour 0xA06540, while the overlay layer stays white.
		assertEquals(List.of(0xA0, 0x65, 0x40, 255, 255, 255), List.of(base.red(), base.green(), base.blue(), overlay.red(), overlay.green(), overlay.blue())); // undyed leather
	}

	@Test
	void theBrainZombiesLeggingsCoverItsWaistUnderItsBoots() {
		TestWorld world = new TestWorld();
		world.player("host", 8, 8);
		Mob zombie = world.spawn(BrainsModEntities.BRAIN_ZOMBIE.get(), 0.5, 1, 0.5);
		zombie.m_8061_(EquipmentSlot.FEET, new ItemStack(BrainsModItems.CONTAMINATION_WALKER_BOOTS.get()));
		zombie.m_8061_(EquipmentSlot.LEGS, new ItemStack(BrainsModItems.CONTAMINATION_WALKER_LEGGINGS.get()));
		world.tick(1);
		MultiBufferSource.BufferSource drawn = draw(zombie);
		List<BufferBuilder.Vertex> boots = drawn.vertices(RenderType.m_110431_(new ResourceLocation("minecraft:textures/models/armor/leather_layer_1.png")));
		List<BufferBuilder.Vertex> leggings = drawn.vertices(RenderType.m_110431_(new ResourceLocation("minecraft:textures/models/armor/leather_layer_2.png")));
		// Leggings cover three parts, the waist and two legs, while boots cover two feet, so the
		// leggings hold 3/2 as many vertices: 48 boot vertices would mean 72.
		assertEquals(boots.size() * 3 / 2, leggings.size()); // the waist and both legs; both feet
		DoubleSummaryStatistics bootsX = boots.stream().mapToDouble(BufferBuilder.Vertex::x).summaryStatistics();
		DoubleSummaryStatistics leggingsX = leggings.stream().mapToDouble(BufferBuilder.Vertex::x).summaryStatistics();
		// A wider x range for the boots than for the leggings shows that the boot layer sits
		// outside the leggings.
		assertTrue(bootsX.getMax() - bootsX.getMin() > leggingsX.getMax() - leggingsX.getMin()); // the boots drawn over the leggings
	}
}
