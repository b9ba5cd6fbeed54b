/*
 * Builds the mod at load time. Each deferred register is attached to the mod event bus, network
 * channel setup is queued for common setup, and the instance subscribes itself to the game bus for
 * server ticks. It then hands over to the client or the server side start. Server ticks drive the
 * moving doors held in DoorsToTick, and rl builds locations in the mod's namespace.
 */
package cz.cyleto.fusioncore;

import cz.cyleto.fusioncore.block.entity.SlidingBlastDoorBlockEntity;
import cz.cyleto.fusioncore.client.ClientSide;
import cz.cyleto.fusioncore.network.ChannelManager;
import cz.cyleto.fusioncore.registry.BlockEntityRegistry;
import cz.cyleto.fusioncore.registry.BlockRegistry;
import cz.cyleto.fusioncore.registry.ItemRegistry;
import cz.cyleto.fusioncore.registry.ParticleRegistry;
import cz.cyleto.fusioncore.registry.SoundRegistry;
import cz.cyleto.fusioncore.registry.TabRegistry;
import cz.cyleto.fusioncore.server.ServerSide;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(FusionCore.MODID)
public class FusionCore
{
    public static final String MODID = "fusioncore";

    /**
     * Doors moving on the server; each is ticked until its movement ends.
     */
    public static final Set<SlidingBlastDoorBlockEntity> DoorsToTick = new HashSet<>();

    public FusionCore()
    {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // The registers take effect only once they are attached here, before the mod bus fires its
        // registry events. BlockEntityRegistry's suppliers read blocks from BlockRegistry, so
        // those blocks must exist by then.
        BlockRegistry.REGISTRY.register(modEventBus);
        ItemRegistry.REGISTRY.register(modEventBus);
        BlockEntityRegistry.REGISTRY.register(modEventBus);
        TabRegistry.REGISTRY.register(modEventBus);
        SoundRegistry.REGISTRY.register(modEventBus);
        ParticleRegistry.REGISTRY.register(modEventBus);

        modEventBus.addListener(this::commonSetup);
        // Registering the instance makes the game bus call onServerTick, the one method here
        // marked with SubscribeEvent.
        MinecraftForge.EVENT_BUS.register(this);

        // Only the client branch names ClientSide, so a dedicated server never loads that class.
        if (FMLEnvironment.dist == Dist.CLIENT)
            ClientSide.INSTANCE.setup(modEventBus);
        else
            ServerSide.INSTANCE.setup();
    }

    /**
     * For example, rl("crystal") gives fusioncore:crystal.
     */
    public static ResourceLocation rl(String path)
    {
        return new ResourceLocation(MODID, path);
    }

    private void commonSetup(final FMLCommonSetupEvent event)
    {
        ChannelManager.register();
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event)
    {
        // Only the END phase counts, so each door is ticked once per server tick. removeIf drops a
        // door as soon as tickServer returns true, and the HashSet keeps a single entry for a door
        // added twice.
        if (event.phase == TickEvent.Phase.END)
            DoorsToTick.removeIf(SlidingBlastDoorBlockEntity::tickServer);
    }
}
