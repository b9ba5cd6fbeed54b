// Stand-in for Minecraft 1.20.1's SimpleTexture: a texture read from an image resource.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class SimpleTexture extends AbstractTexture {
    protected final ResourceLocation f_118129_;
    public int width, height;
    public boolean loaded;
    public SimpleTexture(ResourceLocation location) { f_118129_ = location; }
    public void m_6704_(ResourceManager rm) throws IOException {
        BufferedImage img;
        try (InputStream in = rm.open(f_118129_)) { img = ImageIO.read(in); }
        if (img == null) throw new IOException("Not an image: " + f_118129_);
        // Only records the size and takes an id; the game uploads the image to the GPU.
        width = img.getWidth(); height = img.getHeight(); loaded = true; m_117963_();
    }
}
