// Stand-in for Minecraft 1.20.1's RenderType: a vertex format and mode plus the state shards set up around its draws.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class RenderType extends RenderStateShard {
    private static final Map<String, RenderType> ENTITY = new HashMap<>();
    private static final RenderType GUI = m_173215_("gui", DefaultVertexFormat.f_85815_, VertexFormat.Mode.QUADS, 256, false, false, CompositeState.m_110628_().m_110691_(false));
    public final VertexFormat format;
    public final VertexFormat.Mode mode;
    public final int bufferSize;
    public final boolean affectsCrumbling, sortOnUpload;
    public final CompositeState state;
    private RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean crumbling, boolean sort, CompositeState state) {
        super(name, () -> state.shards.forEach(RenderStateShard::m_110185_), () -> state.shards.forEach(RenderStateShard::m_110188_));
        this.format = format; this.mode = mode; this.bufferSize = bufferSize; affectsCrumbling = crumbling; sortOnUpload = sort; this.state = state;
    }
    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean crumbling, boolean sort, CompositeState state) {
        return new RenderType(name, format, mode, bufferSize, crumbling, sort, state);
    }
    static RenderType entity(String name, ResourceLocation tex) {
        return ENTITY.computeIfAbsent(name + "/" + tex, k -> m_173215_(name, DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, true, name.endsWith("translucent"),
            CompositeState.m_110628_().m_173290_(new TextureStateShard(tex, false, false)).m_110671_(new LightmapStateShard(true)).m_110691_(true)));
    }
    public static RenderType m_110473_(ResourceLocation tex) { return entity("entity_translucent", tex); }
    public static RenderType m_285907_() { return GUI; }
    /**
     * The stub's entity and gui types have no shader shard, so this gives null for them; the game
     * gives them shaders.
     */
    public ShaderInstance shader() { for (RenderStateShard s : state.shards) if (s instanceof ShaderStateShard sh) return sh.shader.get(); return null; }

    public static final class CompositeState {
        public final List<RenderStateShard> shards;
        private CompositeState(List<RenderStateShard> shards) { this.shards = shards; }
        public static Builder m_110628_() { return new Builder(); }
        public static final class Builder {
            private RenderStateShard texture, shader, lightmap;
            public Builder m_173290_(EmptyTextureStateShard s) { texture = s; return this; }
            public Builder m_173292_(ShaderStateShard s) { shader = s; return this; }
            public Builder m_110671_(LightmapStateShard s) { lightmap = s; return this; }
            /**
             * Keeps only texture, shader and lightmap shards and ignores the outline flag, unlike
             * the game's fuller state.
             */
            public CompositeState m_110691_(boolean outline) { return new CompositeState(Arrays.stream(new RenderStateShard[] {texture, shader, lightmap}).filter(Objects::nonNull).toList()); }
        }
    }
}
