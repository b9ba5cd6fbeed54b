/*
 * Lists four door animation states, and each gives its constant name in lower case as its string
 * form, for example OPENING gives "opening".
 */
package cz.cyleto.fusioncore.enums;

import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

public enum AnimatedDoorState implements StringRepresentable {
    CLOSED,
    CLOSING,
    OPEN,
    OPENING;

    @Override
    public @NotNull String m_7912_() {
        return this.name().toLowerCase();
    }
}
