// Stand-in for Minecraft 1.20.1's ModelManager (with Forge's additional models): the baked models by location.
package net.minecraft.client.resources.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;

public class ModelManager {
    private final ModelBakery bakery;
    private final Map<ResourceLocation, BakedModel> models = new HashMap<>();
    private BakedModel missing;
    public ModelManager(TextureManager textures) { bakery = new ModelBakery(textures.resourceManager); }
    public ModelBakery getModelBakery() { return bakery; }
    public BakedModel getModel(ResourceLocation l) { BakedModel m = models.get(l); return m != null ? m : getMissingModel(); }
    /**
     * The missing model is baked lazily on first call here, whereas Minecraft's manager fills its
     * models during a resource reload.
     */
    public BakedModel getMissingModel() { if (missing == null) missing = bake(ModelBakery.MISSING); return missing; }
    public void bakeAdditional(Collection<ResourceLocation> locations) { for (ResourceLocation l : locations) models.put(l, bake(l)); }
    private BakedModel bake(ResourceLocation l) { return bakery.new ModelBakerImpl((x, m) -> m.m_119204_(), l).m_245240_(l, BlockModelRotation.X0_Y0); }
}
