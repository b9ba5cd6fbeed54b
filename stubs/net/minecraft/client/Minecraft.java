// Stand-in for Minecraft 1.20.1's Minecraft: the client with its level, player, renderers, managers and screen, and the tasks queued for the game thread.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;

public class Minecraft {
    private static Minecraft instance;
    public final ResourceManager resourceManager = ResourceManager.CLASSPATH;
    public final Window window = new Window(854, 480);
    public final TextureManager textureManager = new TextureManager(resourceManager);
    public final ModelManager modelManager = new ModelManager(textureManager);
    public final EntityModelSet entityModels = new EntityModelSet();
    public final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    public final ParticleEngine particleEngine = new ParticleEngine(textureManager);
    public final Options f_91066_ = new Options();
    public final Font f_243022_ = new Font();
    public final List<SoundEvent> soundsPlayed = new ArrayList<>();
    public final ItemRenderer itemRenderer;
    public final GameRenderer f_91063_;
    public final ForgeGui gui;
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen screen;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public Minecraft() {
        instance = this;
        itemRenderer = new ItemRenderer(this);
        f_91063_ = new GameRenderer(this);
        gui = new ForgeGui(this);
    }

    /**
     * Tasks only queue here and run only when runAllTasks is called, even from the game thread,
     * where Minecraft's execute runs a task at once unless tasks are already running.
     */
    public void execute(Runnable task) { tasks.add(task); }
    public void runAllTasks() { for (Runnable task; (task = tasks.poll()) != null; ) task.run(); }
    public static Minecraft m_91087_() { return instance; }
    public ResourceManager m_91098_() { return resourceManager; }
    public boolean m_91104_() { return false; }
    public Window m_91268_() { return window; }
    public ItemRenderer m_91291_() { return itemRenderer; }
    public ModelManager m_91304_() { return modelManager; }
    public EntityModelSet m_167973_() { return entityModels; }
    public BlockEntityRenderDispatcher m_167982_() { return blockEntityRenderDispatcher; }
    public TextureManager m_91097_() { return textureManager; }
    public TextureManager getTextureManager() { return textureManager; }
    public ParticleEngine getParticleEngine() { return particleEngine; }

    /**
     * Only stores next and initialises it; Minecraft's version also tells the old screen it was
     * removed and may show another screen in place of null.
     */
    public void m_91152_(Screen next) {
        screen = next;
        if (next != null) next.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }
}
