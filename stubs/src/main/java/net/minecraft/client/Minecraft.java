// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client;

import javax.annotation.Nullable;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.packs.resources.ClasspathResourceManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import org.lwjgl.glfw.GLFW;

/**
 * The client. The host joins it to a world (a client level and the local player, kept in step with the server),
 * ticks it, draws frames and feeds it input. A frame's drawing ends in collected vertices and GUI draw calls, sound
 * in a record of what played, input in key states the caller sets.
 */
public class Minecraft {
	private static Minecraft instance;

	/** options */
	public final Options f_91066_ = new Options();
	/** level: null outside a world */
	@Nullable
	public ClientLevel f_91073_;
	/** player: null outside a world */
	@Nullable
	public LocalPlayer f_91074_;
	/** cameraEntity: the entity the view follows */
	@Nullable
	public Entity f_91075_;
	/** screen: the open screen, or null */
	@Nullable
	public Screen f_91080_;
	public final Font font = new Font();
	public final ParticleEngine particleEngine;
	private final Window window = new Window(854, 480, 2);
	private final ResourceManager resourceManager = new ClasspathResourceManager("assets", Thread.currentThread().getContextClassLoader());
	private final TextureManager textureManager = new TextureManager();
	private final SoundManager soundManager = new SoundManager();
	private final SkinManager skinManager = new SkinManager();
	private final EntityModelSet entityModels = new EntityModelSet();
	private final BlockColors blockColors = new BlockColors();
	private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher(blockColors);
	private final ItemRenderer itemRenderer = new ItemRenderer();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(new ModelManager(), entityModels);
	private boolean paused;
	private double mouseX, mouseY;

	private Minecraft() {
		particleEngine = new ParticleEngine(resourceManager);
	}

	/** getInstance */
	public static synchronized Minecraft m_91087_() {
		if (instance == null)
			instance = new Minecraft();
		return instance;
	}

	/** getTextureManager */
	public TextureManager m_91097_() {
		return textureManager;
	}

	/** getResourceManager: the assets on the classpath */
	public ResourceManager m_91098_() {
		return resourceManager;
	}

	/** isPaused */
	public boolean m_91104_() {
		return paused;
	}

	/** getSoundManager */
	public SoundManager m_91106_() {
		return soundManager;
	}

	/** getSkinManager */
	public SkinManager m_91109_() {
		return skinManager;
	}

	/** getWindow */
	public Window m_91268_() {
		return window;
	}

	/** getBlockRenderer */
	public BlockRenderDispatcher m_91289_() {
		return blockRenderer;
	}

	/** getEntityRenderDispatcher */
	public EntityRenderDispatcher m_91290_() {
		return entityRenderDispatcher;
	}

	/** getItemRenderer */
	public ItemRenderer m_91291_() {
		return itemRenderer;
	}

	/** The block tint handlers, as the chunk renderer asks them for each block it draws. */
	public BlockColors getBlockColors() {
		return blockColors;
	}

	/** getEntityModels */
	public EntityModelSet m_167973_() {
		return entityModels;
	}

	/**
	 * Loads the client resources through the mods, as Forge does while the game starts: fires the block colour,
	 * particle provider, layer definition and entity renderer events on the mod bus, makes the renderers, then fires
	 * the add-layers event.
	 */
	public void loadResources(IEventBus modBus) {
		modBus.post(new RegisterColorHandlersEvent.Block(blockColors));
		modBus.post(new RegisterParticleProvidersEvent(particleEngine));
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(entityModels));
		modBus.post(new EntityRenderersEvent.RegisterRenderers(entityRenderDispatcher));
		entityRenderDispatcher.createRenderers();
		modBus.post(new EntityRenderersEvent.AddLayers(entityRenderDispatcher));
	}

	/** Joins a world: no screen stays open; the client level and the local player in it, who the camera follows. */
	public void setLevel(ClientLevel level, LocalPlayer player) {
		setScreen(null);
		particleEngine.clearParticles();
		f_91073_ = level;
		f_91074_ = player;
		f_91075_ = player;
		level.addEntity(player);
	}

	/** Leaves the world: fires ClientPlayerNetworkEvent.LoggingOut, closes the screen and drops the level, player and particles. */
	public void disconnect() {
		MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
		setScreen(null);
		particleEngine.clearParticles();
		f_91073_ = null;
		f_91074_ = null;
		f_91075_ = null;
	}

	/** Opens a screen (null closes the open one); it is laid out at the window's GUI-scaled size. */
	public void setScreen(@Nullable Screen screen) {
		if (f_91080_ != null && f_91080_ != screen)
			f_91080_.removed();
		// A null screen stays null even outside a world, where the game opens the title screen.
		f_91080_ = screen;
		if (screen != null)
			screen.init(this, window.m_85445_(), window.m_85446_());
	}

	/**
	 * One client tick: ClientTickEvent START; the open screen's tick; unless paused, the attack and use key presses
	 * (InteractionKeyMappingTriggered), the movement keys (MovementInputUpdateEvent), the display ticks of blocks around
	 * the player and the particles; the sounds; ClientTickEvent END.
	 */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (f_91080_ != null)
			f_91080_.tick();
		if (!paused) {
			if (f_91074_ != null && f_91080_ == null)
				handleKeybinds(f_91074_);
			if (f_91074_ != null) {
				Options o = f_91066_;
				f_91074_.f_108618_.tick(o.f_92085_.m_90857_(), o.f_92087_.m_90857_(), o.f_92086_.m_90857_(), o.f_92088_.m_90857_(), o.f_92089_.m_90857_(),
						o.f_92090_.m_90857_());
				MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(f_91074_, f_91074_.f_108618_));
			}
			if (f_91073_ != null && f_91074_ != null)
				f_91073_.animateTick(f_91074_.m_20183_().m_123341_(), f_91074_.m_20183_().m_123342_(), f_91074_.m_20183_().m_123343_());
			if (f_91073_ != null)
				particleEngine.tick();
		}
		soundManager.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	/** Each press of attack, then of use, fires InteractionKeyMappingTriggered; the hand swings when a handler cancels it and lets it swing. */
	private void handleKeybinds(LocalPlayer player) {
		while (f_91066_.f_92096_.consumeClick())
			trigger(player, f_91066_.f_92096_);
		while (f_91066_.f_92095_.consumeClick())
			trigger(player, f_91066_.f_92095_);
	}

	private void trigger(LocalPlayer player, KeyMapping key) {
		// Only the main hand; with no cancel nothing follows, where the game attacks or uses,
		// trying the off hand for use.
		InputEvent.InteractionKeyMappingTriggered event = new InputEvent.InteractionKeyMappingTriggered(key, InteractionHand.MAIN_HAND);
		if (MinecraftForge.EVENT_BUS.post(event) && event.shouldSwingHand())
			player.m_6674_(event.getHand());
	}

	public void setMousePos(double x, double y) {
		mouseX = x;
		mouseY = y;
	}

	/**
	 * A mouse button press (action 1) or release (action 0), as GLFW reports it: InputEvent.MouseButton.Pre first,
	 * then an open screen takes the click, or else the left button works the attack key and the right the use key.
	 *
	 * @return false if a handler canceled it
	 */
	public boolean mouseButton(int button, int action) {
		GLFW.setMouseButton(button, action != 0);
		if (MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton.Pre(button, action)))
			return false;
		// A release reaches no screen here; the game passes it to mouseReleased.
		if (f_91080_ != null) {
			if (action == 1)
				f_91080_.mouseClicked(mouseX, mouseY, button);
			return true;
		}
		// Fixed buttons here; the game goes by each key binding's bound button.
		KeyMapping key = button == 0 ? f_91066_.f_92096_ : button == 1 ? f_91066_.f_92095_ : null;
		if (key != null) {
			key.setDown(action != 0);
			if (action == 1)
				key.click();
		}
		return true;
	}

	/** A key press (GLFW key code), given to the open screen. */
	public boolean keyPressed(int keyCode) {
		// Scan code and modifiers are always 0, and key bindings are never worked, unlike the
		// game.
		return f_91080_ != null && f_91080_.m_7933_(keyCode, 0, 0);
	}

	/** What one frame drew: the world in world coordinates, the first-person hands, the GUI, and the view the handlers set. */
	public record Frame(MultiBufferSource.BufferSource world, MultiBufferSource.BufferSource hands, GuiGraphics gui, float yaw, float pitch, float roll,
			double fov, float fogRed, float fogGreen, float fogBlue) {
	}

	/**
	 * Draws one frame: RenderTickEvent START; the view (ViewportEvent camera angles, field of view and fog colour);
	 * every entity but the first-person camera entity, each at its world position; the particles; the first-person
	 * hands (RenderHandEvent each); the in-game overlay (RenderGuiEvent.Post); the open screen; RenderTickEvent END.
	 */
	public Frame render(float partialTick) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, partialTick));
		MultiBufferSource.BufferSource world = new MultiBufferSource.BufferSource();
		MultiBufferSource.BufferSource hands = new MultiBufferSource.BufferSource();
		GuiGraphics gui = new GuiGraphics();
		Entity camera = f_91075_;
		float yaw = 0, pitch = 0, roll = 0;
		double fov = f_91066_.fov;
		float[] fog = { 0, 0, 0 };
		if (f_91073_ != null && camera != null) {
			ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(partialTick, rotLerp(partialTick, camera.f_19859_, camera.m_146908_()),
					lerp(partialTick, camera.f_19860_, camera.m_146909_()), 0);
			MinecraftForge.EVENT_BUS.post(angles);
			yaw = angles.getYaw();
			pitch = angles.getPitch();
			roll = angles.getRoll();
			ViewportEvent.ComputeFov fovEvent = new ViewportEvent.ComputeFov(partialTick, fov);
			MinecraftForge.EVENT_BUS.post(fovEvent);
			fov = fovEvent.getFOV();
			// Fixed sky colour, a tenth at night: (0.075, 0.085, 0.1); the game uses biome,
			// weather and time.
			float daylight = f_91073_.m_46461_() ? 1.0F : 0.1F;
			ViewportEvent.ComputeFogColor fogEvent = new ViewportEvent.ComputeFogColor(partialTick, 0.75F * daylight, 0.85F * daylight, 1.0F * daylight);
			MinecraftForge.EVENT_BUS.post(fogEvent);
			fog = new float[] { fogEvent.getRed(), fogEvent.getGreen(), fogEvent.getBlue() };

			PoseStack pose = new PoseStack();
			boolean firstPerson = f_91066_.m_92176_() == CameraType.FIRST_PERSON;
			for (Entity entity : f_91073_.m_104735_()) {
				if (entity == camera && firstPerson)
					continue;
				// World coordinates here; the game passes them relative to the camera.
				entityRenderDispatcher.render(entity, lerp(partialTick, entity.f_19790_, entity.m_20185_()), lerp(partialTick, entity.f_19791_, entity.m_20186_()),
						lerp(partialTick, entity.f_19792_, entity.m_20189_()), rotLerp(partialTick, entity.f_19859_, entity.m_146908_()), partialTick, pose, world,
						f_91073_.packedLight(entity.m_20183_()));
			}
			particleEngine.render(world, partialTick);
			if (f_91074_ != null && firstPerson)
				renderHands(f_91074_, partialTick, hands);
		}
		if (f_91074_ != null)
			MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(gui));
		if (f_91080_ != null)
			f_91080_.m_88315_(gui, (int) mouseX, (int) mouseY, partialTick);
		MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, partialTick));
		return new Frame(world, hands, gui, yaw, pitch, roll, fov, fog[0], fog[1], fog[2]);
	}

	/** Each hand: RenderHandEvent, then unless canceled the held item, or for an empty main hand the bare right arm. */
	private void renderHands(LocalPlayer player, float partialTick, MultiBufferSource.BufferSource hands) {
		int light = f_91073_.packedLight(player.m_20183_());
		float pitch = lerp(partialTick, player.f_19860_, player.m_146909_());
		for (InteractionHand hand : InteractionHand.values()) {
			PoseStack pose = new PoseStack();
			// Only the main hand swings here; the game swings whichever hand the player swung.
			float swing = hand == InteractionHand.MAIN_HAND ? player.m_21324_(partialTick) : 0;
			if (MinecraftForge.EVENT_BUS.post(new RenderHandEvent(hand, pose, hands, light, partialTick, pitch, swing)))
				continue;
			ItemStack stack = player.m_21120_(hand);
			if (!stack.m_41619_()) {
				itemRenderer.m_269128_(stack, hand == InteractionHand.MAIN_HAND ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND : ItemDisplayContext.FIRST_PERSON_LEFT_HAND,
						light, OverlayTexture.f_118083_, pose, hands, f_91073_, player.m_19879_());
			} else if (hand == InteractionHand.MAIN_HAND) {
				EntityRenderer<? super LocalPlayer> renderer = entityRenderDispatcher.m_114382_(player);
				if (renderer instanceof PlayerRenderer playerRenderer)
					playerRenderer.m_117770_(pose, hands, light, player);
			}
		}
	}

	private static float lerp(float delta, float from, float to) {
		return from + delta * (to - from);
	}

	private static float rotLerp(float delta, float from, float to) {
		return from + delta * Mth.m_14177_(to - from);
	}

	private static double lerp(float delta, double from, double to) {
		return from + delta * (to - from);
	}
}
