/*
 * Two-state enum whose serialized name is its constant name in lowercase, so Bottom becomes
 * bottom.
 */
package cz.cyleto.fusioncore.client.util;

import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

public enum TwoVerticalPart implements StringRepresentable {
    Bottom,
    Top;

    public @NotNull String m_7912_() {
        return this.name().toLowerCase();
    }
}
