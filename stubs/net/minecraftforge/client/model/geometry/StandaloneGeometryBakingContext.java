// Stand-in for Forge 47's StandaloneGeometryBakingContext: a baking context built in code.
package net.minecraftforge.client.model.geometry;

import java.util.Map;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;

public class StandaloneGeometryBakingContext implements IGeometryBakingContext {
    public final Builder settings;
    public final ResourceLocation name;
    private StandaloneGeometryBakingContext(Builder b, ResourceLocation name) { settings = b; this.name = name; }
    public static Builder builder() { return new Builder(); }
    public String getModelName() { return name.toString(); }
    public Material getMaterial(String n) {
        Material m = settings.materials.get(n);
        return m != null ? m : n.equals("particle") && settings.particle != null ? settings.particle : new Material(TextureAtlas.f_118259_, new ResourceLocation("missingno"));
    }

    public static final class Builder {
        public boolean gui3d = true, blockLight = true, ao = true;
        public Map<String, Material> materials = Map.of();
        public Material particle;
        public ResourceLocation renderTypeHint;
        public Builder withGui3d(boolean b) { gui3d = b; return this; }
        public Builder withUseBlockLight(boolean b) { blockLight = b; return this; }
        public Builder withUseAmbientOcclusion(boolean b) { ao = b; return this; }
        public Builder withMaterials(Map<String, Material> m, Material p) { materials = Map.copyOf(m); particle = p; return this; }
        public Builder withRenderTypeHint(ResourceLocation hint) { renderTypeHint = hint; return this; }
        public StandaloneGeometryBakingContext build(ResourceLocation name) { return new StandaloneGeometryBakingContext(this, name); }
    }
}
