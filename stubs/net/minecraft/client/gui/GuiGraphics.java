// Stand-in for Minecraft 1.20.1's GuiGraphics: 2D drawing for screens and overlays, recording what it draws.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

/**
 * Records each blit, fill and string in public lists that tests read, which the game's GuiGraphics
 * does not keep.
 */
public class GuiGraphics {
    public record Blit(ResourceLocation texture, int textureId, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight, List<Float> color) {}
    public record Fill(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {}
    public record Text(String text, int x, int y, int color) {}

    public final List<Blit> blits = new ArrayList<>();
    public final List<Fill> fills = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();
    private final Minecraft minecraft;
    private final MultiBufferSource.BufferSource bufferSource;
    private final PoseStack pose = new PoseStack();
    private final float[] color = {1, 1, 1, 1};

    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) { this.minecraft = minecraft; this.bufferSource = bufferSource; }
    public MultiBufferSource.BufferSource m_280091_() { return bufferSource; }
    public PoseStack m_280168_() { return pose; }
    public List<Float> color() { return List.of(color[0], color[1], color[2], color[3]); }
    public void m_280262_() { bufferSource.m_109911_(); }
    public void m_280246_(float r, float g, float b, float a) { m_280262_(); color[0] = r; color[1] = g; color[2] = b; color[3] = a; }

    public void m_280163_(ResourceLocation tex, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        int id = minecraft.getTextureManager().getTexture(tex).m_117963_();
        blits.add(new Blit(tex, id, x, y, u, v, w, h, texW, texH, color()));
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) { fillGradient(x1, y1, x2, y2, argb, argb); }

    public void fillGradient(int x1, int y1, int x2, int y2, int top, int bottom) {
        if (x1 > x2) { int t = x1; x1 = x2; x2 = t; }
        if (y1 > y2) { int t = y1; y1 = y2; y2 = t; }
        fills.add(new Fill(x1, y1, x2, y2, top, bottom));
        Matrix4f m = pose.m_85850_().m_252922_();
        VertexConsumer vc = bufferSource.m_6299_(RenderType.m_285907_());
        vertex(vc, m, x1, y1, top); vertex(vc, m, x1, y2, bottom); vertex(vc, m, x2, y2, bottom); vertex(vc, m, x2, y1, top);
        m_280262_();
    }

    private void vertex(VertexConsumer vc, Matrix4f m, float x, float y, int c) {
        vc.m_252986_(m, x, y, 0).m_85950_((c >> 16 & 255) / 255f, (c >> 8 & 255) / 255f, (c & 255) / 255f, (c >>> 24) / 255f).m_5752_();
    }

    /**
     * Only records the string and returns its end x, where the game draws the glyphs, with a drop
     * shadow in this overload.
     */
    public int drawString(Font font, String s, int x, int y, int argb) { texts.add(new Text(s, x, y, argb)); return x + font.width(s); }
    public int drawCenteredString(Font font, String s, int cx, int y, int argb) { return drawString(font, s, cx - font.width(s) / 2, y, argb); }
}
