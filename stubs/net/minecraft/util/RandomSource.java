// Stand-in for Minecraft 1.20.1's RandomSource: a random number source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() { Random r = new Random(); return new RandomSource() {
        public float nextFloat() { return r.nextFloat(); }
        public int nextInt(int bound) { return r.nextInt(bound); }
        public double nextDouble() { return r.nextDouble(); }
    }; }
    float nextFloat();
    int nextInt(int bound);
    double nextDouble();
}
