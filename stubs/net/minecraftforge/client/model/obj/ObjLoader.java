// Stand-in for Forge 47's ObjLoader: reads (and caches) OBJ models from the game's resources.
package net.minecraftforge.client.model.obj;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;

public class ObjLoader {
    public static final ObjLoader INSTANCE = new ObjLoader();
    /**
     * Never cleared here; Forge empties it on resource reload.
     */
    private final Map<ObjModel.ModelSettings, ObjModel> cache = new HashMap<>();
    public ObjModel loadModel(ObjModel.ModelSettings settings) {
        return cache.computeIfAbsent(settings, s -> {
            try { return ObjModel.parse(Minecraft.m_91087_().m_91098_(), s); }
            catch (IOException e) { throw new RuntimeException("Could not read OBJ model " + s.modelLocation(), e); }
        });
    }
}
