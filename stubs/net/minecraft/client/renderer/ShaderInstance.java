// Stand-in for Minecraft 1.20.1's ShaderInstance: reads shaders/core/<name>.json and keeps its uniforms and samplers.
package net.minecraft.client.renderer;

import com.google.gson.*;
import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.vertex.VertexFormat;
import java.io.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

public class ShaderInstance {
    private final Map<String, Uniform> uniforms = new LinkedHashMap<>();
    private final Map<String, Object> samplers = new HashMap<>();
    private final String name;
    public ShaderInstance(ResourceProvider provider, ResourceLocation location, VertexFormat format) throws IOException {
        name = location.toString();
        ResourceLocation json = new ResourceLocation(location.getNamespace(), "shaders/core/" + location.getPath() + ".json");
        try (Reader r = new InputStreamReader(provider.open(json))) {
            JsonObject o = JsonParser.parseReader(r).getAsJsonObject();
            for (String stage : new String[]{"vertex", "fragment"}) if (o.has(stage)) {
                ResourceLocation program = new ResourceLocation(o.get(stage).getAsString());
                // Only opens and closes each program file to check it exists; the game compiles
                // and links them.
                provider.open(new ResourceLocation(program.getNamespace(), "shaders/core/" + program.getPath() + (stage.equals("vertex") ? ".vsh" : ".fsh"))).close();
            }
            // Unlike the game, missing count or values keys are allowed (count 1, no values), and
            // the json's samplers, attributes and blend are not read.
            for (JsonElement e : o.has("uniforms") ? o.getAsJsonArray("uniforms") : new JsonArray()) {
                JsonObject u = e.getAsJsonObject();
                int count = u.has("count") ? u.get("count").getAsInt() : 1;
                Uniform uniform = new Uniform(u.get("name").getAsString(), u.get("type").getAsString(), count);
                JsonArray vs = u.has("values") ? u.getAsJsonArray("values") : new JsonArray();
                if (vs.size() > 1 && vs.size() != count) throw new IOException("Invalid amount of values for uniform " + uniform.getName());
                float[] v = new float[vs.size() == 0 ? 0 : count];
                for (int i = 0; i < v.length; i++) v[i] = vs.get(Math.min(i, vs.size() - 1)).getAsFloat();
                uniform.setFromJson(v);
                uniforms.put(uniform.getName(), uniform);
            }
        } catch (RuntimeException e) { throw new IOException("Invalid shader json " + json, e); }
    }
    public String getName() { return name; }
    public Uniform m_173348_(String name) { return uniforms.get(name); }
    public void m_173350_(String name, Object value) { samplers.put(name, value); }
    public Map<String, Uniform> getUniforms() { return Collections.unmodifiableMap(uniforms); }
    public Map<String, Object> getSamplers() { return Collections.unmodifiableMap(samplers); }
}
