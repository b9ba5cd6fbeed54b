// Stand-in for Lodestone's ColorParticleData: a particle's colour, going from a start colour to an end colour over its life.
package team.lodestar.lodestone.systems.particle.data.color;

import java.awt.Color;

public class ColorParticleData {
    public final float r1, g1, b1, a1, r2, g2, b2, a2;

    private ColorParticleData(Color start, Color end) {
        r1 = start.getRed() / 255f; g1 = start.getGreen() / 255f; b1 = start.getBlue() / 255f; a1 = start.getAlpha() / 255f;
        r2 = end.getRed() / 255f; g2 = end.getGreen() / 255f; b2 = end.getBlue() / 255f; a2 = end.getAlpha() / 255f;
    }

    public static Builder create(Color start, Color end) { return new Builder(start, end); }

    public static class Builder {
        private final Color start, end;
        Builder(Color start, Color end) { this.start = start; this.end = end; }
        public ColorParticleData build() { return new ColorParticleData(start, end); }
    }
}
