package cz.cyleto.fusioncore.server;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;

/**
 * This class only loads on a dedicated server, so nothing on the client side may reference it.
 */
@OnlyIn(Dist.DEDICATED_SERVER)
public class ServerSide 
{
    public static final ServerSide INSTANCE = new ServerSide();

    public void setup()
    {
        // No handler is registered here, so the two handlers below are not subscribed by this
        // method.
    }

    public void onBlockPlace(final BlockEvent.EntityPlaceEvent event)
    {
    }

    public void onServerTick(final TickEvent.ServerTickEvent event)
    {

    }
}
