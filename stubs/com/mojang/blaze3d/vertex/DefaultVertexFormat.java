// Stand-in for Minecraft 1.20.1's DefaultVertexFormat: the standard vertex attributes and formats.
package com.mojang.blaze3d.vertex;

import com.google.common.collect.ImmutableMap;

public class DefaultVertexFormat {
    /**
     * Elements here carry only a usage, a type name and a count, while Minecraft's elements also
     * know their byte size and set up GL buffer state.
     */
    public static final VertexFormatElement f_85804_ = new VertexFormatElement("position", "float", 3);
    public static final VertexFormatElement f_85805_ = new VertexFormatElement("color", "ubyte", 4);
    public static final VertexFormatElement f_85806_ = new VertexFormatElement("uv0", "float", 2);
    public static final VertexFormatElement f_85807_ = new VertexFormatElement("uv1", "short", 2);
    public static final VertexFormatElement f_85808_ = new VertexFormatElement("uv2", "short", 2);
    public static final VertexFormatElement f_85809_ = new VertexFormatElement("normal", "byte", 3);
    public static final VertexFormatElement f_85810_ = new VertexFormatElement("padding", "byte", 1);
    public static final VertexFormat f_85812_ = new VertexFormat(ImmutableMap.<String, VertexFormatElement>builder().put("Position", f_85804_)
        .put("Color", f_85805_).put("UV0", f_85806_).put("UV1", f_85807_).put("UV2", f_85808_).put("Normal", f_85809_).put("Padding", f_85810_).build());
    public static final VertexFormat f_85813_ = new VertexFormat(ImmutableMap.of("Position", f_85804_, "UV0", f_85806_, "Color", f_85805_, "UV2", f_85808_));
    public static final VertexFormat f_85814_ = new VertexFormat(ImmutableMap.of("Position", f_85804_));
    public static final VertexFormat f_85815_ = new VertexFormat(ImmutableMap.of("Position", f_85804_, "Color", f_85805_));
    public static final VertexFormat f_85822_ = new VertexFormat(ImmutableMap.of("Position", f_85804_, "UV0", f_85806_, "Color", f_85805_, "Normal", f_85809_, "Padding", f_85810_));
}
