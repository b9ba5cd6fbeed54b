/*
 * Ties each horizontal Direction to one enum constant and back, and gives each constant a
 * lower-case name for use as a block state property value.
 */
package cz.cyleto.fusioncore;

import java.util.Locale;

import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

/**
 * The four horizontal directions, usable as an EnumProperty value.
 */
public enum HorizontalDirection implements StringRepresentable {
    NORTH(Direction.NORTH),
    SOUTH(Direction.SOUTH),
    WEST(Direction.WEST),
    EAST(Direction.EAST);

    private final Direction direction;

    HorizontalDirection(Direction direction) {
        this.direction = direction;
    }

    public Direction getDirection() {
        return direction;
    }

    /**
     * Vertical directions have no horizontal counterpart and give NORTH.
     */
    public static HorizontalDirection of(Direction direction) {
        // Scans all four constants; Direction.UP matches none of them and falls through.
        for (var value : values()) {
            if (value.direction == direction)
                return value;
        }
        return NORTH;
    }

    @Override
    public @NotNull String m_7912_() {
        // Locale.ROOT keeps the name the same under any system locale, so EAST always gives east.
        return name().toLowerCase(Locale.ROOT);
    }
}
