// Stand-in for Minecraft 1.20.1's Particle: a client-side effect with a position, motion, age and lifetime.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    public final ClientLevel level;
    public final RandomSource random = RandomSource.m_216327_();
    public double f_107209_, f_107210_, f_107211_, f_107212_, f_107213_, f_107214_, xd, yd, zd;
    public int age, lifetime;
    public boolean removed;
    public float rCol = 1, gCol = 1, bCol = 1, alpha = 1;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        f_107209_ = f_107212_ = x; f_107210_ = f_107213_ = y; f_107211_ = f_107214_ = z;
        lifetime = (int) (4.0F / (random.nextFloat() * 0.9F + 0.1F));
    }

    public void tick() {
        f_107209_ = f_107212_; f_107210_ = f_107213_; f_107211_ = f_107214_;
        if (age++ >= lifetime) { remove(); return; }
        // Moves with no block collision and no gravity term, where the game's particle collides
        // with blocks and applies its gravity each tick.
        f_107212_ += xd; f_107213_ += yd; f_107214_ += zd;
        xd *= 0.98; yd *= 0.98; zd *= 0.98;
    }

    public void remove() { removed = true; }
    public abstract void m_5744_(VertexConsumer consumer, Camera camera, float partialTicks);
    public abstract ParticleRenderType m_7556_();
}
