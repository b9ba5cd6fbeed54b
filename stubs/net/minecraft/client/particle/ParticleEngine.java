// Stand-in for Minecraft 1.20.1's ParticleEngine: the providers by particle type, the live particles, their ticking and drawing through the Tesselator per render type.
package net.minecraft.client.particle;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.Tesselator;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.*;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleEngine {
    public static final ResourceLocation ATLAS = new ResourceLocation("textures/atlas/particles.png");
    private static final int CELLS = 16; // the atlas is a 16 x 16 grid of 16-pixel sprite cells
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();
    private final TextureManager textureManager;
    private int stitched;

    public ParticleEngine(TextureManager textureManager) {
        this.textureManager = textureManager;
        textureManager.register(ATLAS, new TextureAtlas(ATLAS));
    }

    public interface SpriteParticleRegistration<T extends ParticleOptions> { ParticleProvider<T> create(SpriteSet sprites); }

    public static class MutableSpriteSet implements SpriteSet {
        private final List<TextureAtlasSprite> sprites = new ArrayList<>();
        @Override public TextureAtlasSprite get(int age, int lifetime) { return sprites.get(age * (sprites.size() - 1) / Math.max(1, lifetime)); }
        @Override public TextureAtlasSprite get(RandomSource random) { return sprites.get(random.nextInt(sprites.size())); }
    }

    public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleProvider<T> provider) { providers.put(type, provider); }

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = Objects.requireNonNull(ForgeRegistries.PARTICLE_TYPES.getKey(type), "unregistered particle type");
        ResourceLocation json = new ResourceLocation(id.getNamespace(), "particles/" + id.getPath() + ".json");
        MutableSpriteSet set = new MutableSpriteSet();
        // Reads the description and places the sprites at registration, one new atlas cell per
        // listed texture, where the game stitches its atlas on resource reload.
        try (Reader reader = new InputStreamReader(ResourceManager.CLASSPATH.open(json))) {
            for (JsonElement e : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("textures")) {
                ResourceLocation name = new ResourceLocation(e.getAsString());
                ResourceLocation png = new ResourceLocation(name.getNamespace(), "textures/particle/" + name.getPath() + ".png");
                ResourceManager.CLASSPATH.getResource(png).orElseThrow(() -> new IllegalStateException("Missing particle texture " + png));
                float u = (stitched % CELLS) / (float) CELLS, v = (stitched / CELLS) / (float) CELLS, s = 1f / CELLS;
                stitched++;
                set.sprites.add(new TextureAtlasSprite(ATLAS, name, u, u + s, v, v + s));
            }
        } catch (IOException ex) {
            throw new UncheckedIOException("Missing particle description " + json, ex);
        }
        register(type, registration.create(set));
    }

    @SuppressWarnings("unchecked")
    public Particle createParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.getType());
        Particle particle = provider == null ? null : provider.m_6966_(options, Minecraft.m_91087_().f_91073_, x, y, z, xd, yd, zd);
        // The list grows with no cap, unlike the game, which keeps at most 16384 particles per
        // render type.
        if (particle != null) particles.add(particle);
        return particle;
    }

    public List<Particle> particles() { return particles; }

    public void tick() {
        for (Particle p : new ArrayList<>(particles)) p.tick();
        particles.removeIf(p -> p.removed);
    }

    public void render(Camera camera, float partialTicks) {
        // Render types are drawn in the order they first appear among the particles, where the
        // game uses a fixed order and culls particles outside the view.
        Map<ParticleRenderType, List<Particle>> byType = new LinkedHashMap<>();
        for (Particle p : particles) byType.computeIfAbsent(p.m_7556_(), t -> new ArrayList<>()).add(p);
        Tesselator tesselator = Tesselator.m_85913_();
        byType.forEach((type, list) -> {
            RenderSystem.setShader(() -> null); // the game sets its particle shader here, which the stand-in does not ship
            type.m_6505_(tesselator.m_85915_(), textureManager);
            for (Particle p : list) p.m_5744_(tesselator.m_85915_(), camera, partialTicks);
            type.m_6294_(tesselator);
        });
    }
}
