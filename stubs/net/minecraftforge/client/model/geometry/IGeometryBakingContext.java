// Stand-in for Forge 47's IGeometryBakingContext: the model owner's name and named materials used while baking.
package net.minecraftforge.client.model.geometry;

import net.minecraft.client.resources.model.Material;

public interface IGeometryBakingContext {
    String getModelName();
    Material getMaterial(String name);
}
