// Stand-in for the maker's shader library FShader: a core shader instance made from assets/<ns>/shaders/core/<path>.json.
package cz.cyleto.api.shader;

import com.mojang.blaze3d.vertex.VertexFormat;
import java.io.IOException;
import java.io.UncheckedIOException;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

public class FShader extends ShaderInstance {
    protected FShader(ResourceProvider provider, ResourceLocation location, VertexFormat format) throws IOException { super(provider, location, format); }
    public static FShader create(ResourceProvider provider, ResourceLocation location, VertexFormat format) {
        try { return new FShader(provider, location, format); } catch (IOException e) { throw new UncheckedIOException("Could not load shader " + location, e); }
    }
}
