package cz.cyleto.fusioncore.server;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * This class only loads on a dedicated server, so nothing on the client side may reference it.
 */
@OnlyIn(Dist.DEDICATED_SERVER)
public class ServerSide 
{
    public static final ServerSide INSTANCE = new ServerSide();

    public void setup()
    {
        // The bus is fetched, but no handler is registered here, so the two handlers below are not
        // subscribed by this method.
        IEventBus forgeBus = MinecraftForge.EVENT_BUS;

    }

    public void onBlockPlace(final BlockEvent.EntityPlaceEvent event)
    {
    }

    public void onServerTick(final TickEvent.ServerTickEvent event)
    {

    }
}
