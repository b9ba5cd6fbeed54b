/*
 * Runs the client half of mod start. setup adds mod-bus listeners that register block entity
 * renderers, particle factories, the ore detector overlay and an extra model, then stores that
 * model once baking completes. On the game bus, each client tick advances a tick counter and steps
 * the door animations. The extra model must be registered before baking, or onModelsBaked would
 * have no baked model to fetch for it.
 */
package cz.cyleto.fusioncore.client;

import cz.cyleto.fusioncore.block.entity.SlidingBlastDoorBlockEntity;
import cz.cyleto.fusioncore.client.renderer.AstralWindowRenderer;
import cz.cyleto.fusioncore.client.renderer.SlidingBlastDoorRenderer;
import cz.cyleto.fusioncore.client.renderer.TeslaCoilRenderer;
import cz.cyleto.fusioncore.client.renderer.XeroniumRenderer;
import cz.cyleto.fusioncore.client.renderer.hud.OreDetectorItemHud;
import cz.cyleto.fusioncore.client.renderer.item.RenderOreDetectionItem;
import cz.cyleto.fusioncore.registry.BlockEntityRegistry;
import cz.cyleto.fusioncore.registry.ParticleRegistry;

import java.util.HashSet;
import java.util.Set;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Client-only start and ticking; nothing on a dedicated server may reference it.
 */
public class ClientSide
{
    public static final ClientSide INSTANCE = new ClientSide();

    /**
     * Doors moving on the client; each is animated until its movement ends.
     */
    public final Set<SlidingBlastDoorBlockEntity> DoorsToAnimate = new HashSet<>();

    /**
     * Counts END phases of client ticks since the class loaded; it is static, so readers need no
     * instance.
     */
    private static long elapsedTicks = 0;

    public static long getElapsedTicks()
    {
        return elapsedTicks;
    }

    public void setup(IEventBus modEventBus)
    {
        modEventBus.addListener(this::registerRenderers);
        modEventBus.addListener(ParticleRegistry::registerParticleFactory);
        modEventBus.addListener(this::registerOverlays);
        modEventBus.addListener(this::registerModels);
        modEventBus.addListener(this::onModelsBaked);
        MinecraftForge.EVENT_BUS.addListener(this::onClientTick);
    }

    private void registerRenderers(EntityRenderersEvent.RegisterRenderers event)
    {
        // Each renderer is tied to one block entity type. RegistryObject.get() is usable here
        // because this event fires after registration.
        event.registerBlockEntityRenderer(BlockEntityRegistry.TESLA_COIL.get(), TeslaCoilRenderer::new);
        event.registerBlockEntityRenderer(BlockEntityRegistry.XERONIUM_CARPET.get(), XeroniumRenderer::new);
        event.registerBlockEntityRenderer(BlockEntityRegistry.ASTRAL_WINDOW.get(), AstralWindowRenderer::new);
        event.registerBlockEntityRenderer(BlockEntityRegistry.SLIDING_BLAST_DOOR.get(), SlidingBlastDoorRenderer::new);
    }

    private void registerOverlays(RegisterGuiOverlaysEvent event)
    {
        event.registerAboveAll("ore_detector", new OreDetectorItemHud());
    }

    private void registerModels(ModelEvent.RegisterAdditional event)
    {
        event.register(RenderOreDetectionItem.BODY_MODEL_RL);
    }

    private void onModelsBaked(ModelEvent.BakingCompleted event)
    {
        // Fetched after each bake and stored where RenderOreDetectionItem reads it; a resource
        // reload bakes again and refreshes the field.
        RenderOreDetectionItem.bodyModel = event.getModelManager().getModel(RenderOreDetectionItem.BODY_MODEL_RL);
    }

    private void onClientTick(TickEvent.ClientTickEvent event)
    {
        // Only the END phase counts, so elapsedTicks rises by one per client tick.
        if (event.phase != TickEvent.Phase.END)
            return;
        elapsedTicks++;
        // A door leaves the set once updateAnimation returns true, that is, when its movement has
        // ended.
        DoorsToAnimate.removeIf(SlidingBlastDoorBlockEntity::updateAnimation);
    }
}
