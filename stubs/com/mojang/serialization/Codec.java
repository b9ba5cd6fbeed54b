// Stand-in for DataFixerUpper's Codec (bundled with Minecraft, served by no registry here): the declared type and its unit factory; nothing here encodes or decodes.
package com.mojang.serialization;

import java.util.function.Supplier;

public interface Codec<A> {
    /**
     * The supplier is ignored; the real unit codec decodes to its value.
     */
    static <A> Codec<A> unit(Supplier<A> value) { return new Codec<>() {}; }
}
