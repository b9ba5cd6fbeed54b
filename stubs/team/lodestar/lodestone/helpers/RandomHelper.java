// Stand-in for Lodestone's RandomHelper: random numbers in a range.
package team.lodestar.lodestone.helpers;

import net.minecraft.util.RandomSource;

public class RandomHelper {
    public static float randomBetween(RandomSource random, float min, float max) { return min + random.nextFloat() * (max - min); }
}
