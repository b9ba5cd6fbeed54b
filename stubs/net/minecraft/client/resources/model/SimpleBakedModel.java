// Stand-in for Minecraft 1.20.1's SimpleBakedModel: fixed lists of unculled and face-culled quads.
package net.minecraft.client.resources.model;

import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

/**
 * Unlike Minecraft's SimpleBakedModel, no ambient occlusion flag, particle sprite or item
 * transforms are kept, only the two quad collections.
 */
public class SimpleBakedModel implements BakedModel {
    private final List<BakedQuad> unculled;
    private final Map<Direction, List<BakedQuad>> culled;
    public SimpleBakedModel(List<BakedQuad> unculled, Map<Direction, List<BakedQuad>> culled) { this.unculled = List.copyOf(unculled); this.culled = Map.copyOf(culled); }
    public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource random, ModelData data, RenderType renderType) {
        return side == null ? unculled : culled.getOrDefault(side, List.of());
    }
}
