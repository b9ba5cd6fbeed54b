// Stand-in for Minecraft 1.20.1's client Main with Forge's mod loading: starts the game with the mod, as Forge does, and gives tests the same start, ticks and frames.
package net.minecraft.client.main;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Boots the game once and reuses it, and a tick or a frame happens only when a caller invokes tick
 * or renderFrame, since there is no game loop or frame timing.
 */
public class Main {
    private static Minecraft minecraft;
    public static String modId;
    public static final List<String> shaders = new ArrayList<>();

    public static void main(String[] args) {
        Minecraft mc = boot();
        for (IForgeRegistry<?> registry : ForgeRegistries.IN_ORDER)
            registry.getKeys().stream().filter(id -> id.getNamespace().equals(modId)).forEach(id -> System.out.println(registry.getRegistryKey().location().getPath() + ": " + id));
        mc.blockEntityRenderDispatcher.renderers().forEach((type, renderer) ->
                System.out.println("block_entity_renderer: " + ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type) + " -> " + renderer.getClass().getSimpleName()));
        RegisterGuiOverlaysEvent.OVERLAYS.forEach(o -> System.out.println("gui_overlay: " + o.id() + " -> " + o.overlay().getClass().getSimpleName()));
        shaders.forEach(s -> System.out.println("shader: " + s));
        System.out.println("levels: server and client started, local player at " + mc.f_91074_.m_20182_());
    }

    public static synchronized Minecraft boot() {
        if (minecraft != null) return minecraft;
        FMLEnvironment.dist = Dist.CLIENT;
        RenderSystem.initRenderThread();
        Minecraft mc = new Minecraft();
        IEventBus modBus = IEventBus.create();
        new FMLJavaModLoadingContext(modBus);
        try {
            List<Class<?>> classes = modClasses();
            Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow(() -> new IllegalStateException("no @Mod class"));
            modId = modClass.getAnnotation(Mod.class).value();
            modClass.getDeclaredConstructor().newInstance();
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub != null && List.of(sub.value()).contains(FMLEnvironment.dist)) sub.bus().bus().get().register(c);
            }
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("could not load the mod", e);
        }
        for (IForgeRegistry<?> registry : ForgeRegistries.IN_ORDER) modBus.post(new RegisterEvent(registry));
        post(modBus, new FMLCommonSetupEvent());
        post(modBus, new FMLClientSetupEvent());
        RegisterShadersEvent shaderEvent = new RegisterShadersEvent(mc.m_91098_());
        modBus.post(shaderEvent);
        shaderEvent.getShaders().stream().map(ShaderInstance::getName).forEach(shaders::add);
        ModelEvent.RegisterAdditional models = new ModelEvent.RegisterAdditional();
        modBus.post(models);
        mc.modelManager.bakeAdditional(models.getModels());
        modBus.post(new ModelEvent.BakingCompleted(mc.modelManager));
        modBus.post(new RegisterParticleProvidersEvent(mc.particleEngine));
        modBus.post(new RegisterGuiOverlaysEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        mc.blockEntityRenderDispatcher.createRenderers();

        ServerLevel server = new ServerLevel();
        ClientLevel client = new ClientLevel();
        server.connect(client);
        new ServerPlayer(server).setPos(0.5, 0, 0.5);
        mc.f_91073_ = client;
        mc.f_91074_ = new LocalPlayer(client);
        mc.f_91074_.setPos(0.5, 0, 0.5);
        minecraft = mc;
        return mc;
    }

    private static void post(IEventBus bus, FMLCommonSetupEvent event) {
        bus.post(event);
        event.work.forEach(Runnable::run);
    }

    private static List<Class<?>> modClasses() throws IOException, URISyntaxException, ClassNotFoundException {
        Path root = Path.of(Main.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(p).toString().replace('/', '.').replace(".class", "");
                if (!name.startsWith("net.") && !name.startsWith("com.") && !name.startsWith("org.") && !name.startsWith("team."))
                    classes.add(Class.forName(name, false, Main.class.getClassLoader()));
            }
        }
        return classes;
    }

    public static void tick() {
        Minecraft mc = boot();
        mc.runAllTasks();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        mc.particleEngine.tick();
        if (mc.screen != null) mc.screen.m_86600_();
        Vec3 p = mc.f_91074_.m_20182_();
        for (int i = 0; i < 667; i++) {
            int r = i % 2 == 0 ? 16 : 32;
            mc.f_91073_.animateTick(BlockPos.containing(p.f_82479_ + mc.f_91073_.f_46441_.nextInt(r) - mc.f_91073_.f_46441_.nextInt(r), p.f_82480_ + mc.f_91073_.f_46441_.nextInt(r) - mc.f_91073_.f_46441_.nextInt(r), p.f_82481_ + mc.f_91073_.f_46441_.nextInt(r) - mc.f_91073_.f_46441_.nextInt(r)));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /**
     * Draws only block entities, particles, the two held items, the HUD and any open screen; the
     * terrain, entities and sky the game draws each frame are left out.
     */
    public static MultiBufferSource.BufferSource renderFrame(float partialTick) {
        Minecraft mc = boot();
        LocalPlayer player = mc.f_91074_;
        Camera camera = mc.f_91063_.m_109153_();
        Vec3 pos = player.m_20318_(partialTick);
        camera.setPosition(pos.f_82479_, player.getEyeY(), pos.f_82481_);
        camera.setRotation(player.getYRot(), player.getXRot());
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        for (BlockEntity be : mc.f_91073_.blockEntities()) mc.blockEntityRenderDispatcher.render(be, partialTick, new PoseStack(), buffers);
        buffers.m_109911_();
        Tesselator.m_85913_().draws.clear();
        mc.particleEngine.render(camera, partialTick);
        mc.itemRenderer.renderStatic(player.m_21120_(InteractionHand.MAIN_HAND), ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, LightTexture.FULL_BRIGHT, BlockEntityRenderDispatcher.NO_OVERLAY, new PoseStack(), buffers);
        mc.itemRenderer.renderStatic(player.m_21120_(InteractionHand.OFF_HAND), ItemDisplayContext.FIRST_PERSON_LEFT_HAND, LightTexture.FULL_BRIGHT, BlockEntityRenderDispatcher.NO_OVERLAY, new PoseStack(), buffers);
        buffers.m_109911_();
        GuiGraphics graphics = new GuiGraphics(mc, buffers);
        mc.gui.render(graphics, partialTick);
        // The screen always gets mouse position 0, 0 rather than the cursor's position.
        if (mc.screen != null) mc.screen.m_88315_(graphics, 0, 0, partialTick);
        graphics.m_280262_();
        return buffers;
    }
}
