// Stand-in for Minecraft 1.20.1's BlockBehaviour: a block's properties and its overridable behaviour defaults.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.world.level.block.SoundType;

/**
 * Stores block properties as public fields set by chained calls; its air() also turns off
 * collision and occlusion and sets replaceable, which the game's air() does not.
 */
public abstract class BlockBehaviour {
    protected final Properties properties;
    protected BlockBehaviour(Properties properties) { this.properties = properties; }
    public Properties properties() { return properties; }

    public static class Properties {
        public boolean canOcclude = true, replaceable, hasCollision = true, isAir, randomTicks, dynamicShape;
        public Boolean forceSolid;
        public float destroyTime, explosionResistance;
        public SoundType soundType = SoundType.STONE;
        public ToIntFunction<BlockState> lightEmission = s -> 0;
        public static Properties m_284310_() { return new Properties(); }
        public Properties m_60913_(float destroyTime, float resistance) { this.destroyTime = destroyTime; explosionResistance = resistance; return this; }
        /**
         * Sets only the destroy time; the game's one-value strength also sets resistance to the
         * same value.
         */
        public Properties m_155954_(float destroyTime) { this.destroyTime = destroyTime; return this; }
        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }
        public Properties m_60953_(ToIntFunction<BlockState> light) { lightEmission = light; return this; }
        public Properties m_60955_() { canOcclude = false; return this; }
        public Properties m_60977_() { randomTicks = true; return this; }
        public Properties m_60988_() { dynamicShape = true; return this; }
        public Properties m_280574_() { forceSolid = false; return this; }
        public Properties m_280606_() { forceSolid = true; return this; }
        public Properties replaceable() { replaceable = true; return this; }
        public Properties air() { isAir = true; replaceable = true; hasCollision = false; canOcclude = false; return this; }
        public Properties noCollission() { hasCollision = false; canOcclude = false; return this; }
    }
}
