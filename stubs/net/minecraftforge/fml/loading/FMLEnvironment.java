// Stand-in for Forge 47's FMLEnvironment: which side this game runs as (the stand-in runs a client with an integrated server).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
