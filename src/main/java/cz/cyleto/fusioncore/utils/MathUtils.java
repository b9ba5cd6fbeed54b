package cz.cyleto.fusioncore.utils;

public class MathUtils {
    /**
     * Where value stands between start (0) and end (1), clamped to 0..1. For example,
     * keyframeLerp(0.8f, 1f, 0.9f) is 0.5.
     */
    public static float keyframeLerp(float start, float end, float value) {
        // Equal start and end divide by zero; the infinities clamp to 0 or 1, but NaN passes
        // through unclamped.
        return Math.max(0.0f, Math.min(1.0f, (value - start) / (end - start)));
    }
}
