// Stand-in for Minecraft 1.20.1's ParticleRenderType: here it names the RenderType its particles are drawn with.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;

public interface ParticleRenderType {
    RenderType renderType();

    ParticleRenderType PARTICLE_SHEET_TRANSLUCENT = new ParticleRenderType() {
        final RenderType type = RenderType.m_173215_("particle_sheet_translucent", DefaultVertexFormat.f_85813_, VertexFormat.Mode.QUADS, 256, false, true,
                RenderType.CompositeState.m_110628_().m_173290_(new RenderStateShard.TextureStateShard(ParticleEngine.ATLAS, false, false))
                        .m_110671_(new RenderStateShard.LightmapStateShard(true)).m_110691_(false));
        public RenderType renderType() { return type; }
    };
}
