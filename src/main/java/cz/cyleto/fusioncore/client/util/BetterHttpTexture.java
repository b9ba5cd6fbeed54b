package cz.cyleto.fusioncore.client.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;
import org.lwjgl.stb.STBImage;
import org.lwjgl.system.MemoryStack;
import org.lwjgl.system.MemoryUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Radiance HDR image fetched over HTTP into a cache file. Loading returns at once; a background
 * thread downloads (or reads the cached file) and decodes; then the game thread uploads, registers
 * the texture under its location and runs onLoaded. On an error it logs and onLoaded never runs.
 */
public class BetterHttpTexture extends AbstractTexture {
    /**
     * Reports download and decode failures, which otherwise have no caller to reach.
     */
    private static final Logger log = LoggerFactory.getLogger(BetterHttpTexture.class);

    private final File cacheFile;
    private final String url;
    private final ResourceLocation location;
    private final Runnable onLoaded;

    /**
     * Set before the background work starts, so a second load returns at once.
     */
    private boolean started = false;

    public BetterHttpTexture(File cacheFile, String url, ResourceLocation location, Runnable onLoaded) {
        this.cacheFile = cacheFile;
        this.url = url;
        this.location = location;
        this.onLoaded = onLoaded;
    }

    @Override
    public void m_6704_(ResourceManager resourceManager) throws IOException {
        // Registering the texture loads it again; that second call has nothing left to do.
        if (started)
            return;
        started = true;
        // Runs on the common pool. An existing cache file is used as is and is never downloaded
        // again.
        CompletableFuture.runAsync(() -> {
            try {
                if (!cacheFile.exists())
                    download();
                decode(Files.readAllBytes(cacheFile.toPath()));
            } catch (Exception | LinkageError e) {
                log.error("Could not load HDR texture {}", url, e);
            }
        });
    }

    /**
     * Downloads into a temporary file first, so a broken transfer leaves no cache file behind.
     */
    private void download() throws IOException {
        File dir = cacheFile.getAbsoluteFile().getParentFile();
        dir.mkdirs();
        // The ".part" file sits beside the cache file, so the move stays in one directory.
        // REPLACE_EXISTING overwrites a leftover from an earlier broken transfer.
        Path part = new File(dir, cacheFile.getName() + ".part").toPath();
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, part, StandardCopyOption.REPLACE_EXISTING);
        }
        Files.move(part, cacheFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private void decode(byte[] file) throws IOException {
        // stb reads native memory, so the bytes are copied to an off-heap buffer. It is freed in
        // finally, while the decoded image is a separate allocation freed later.
        ByteBuffer buffer = MemoryUtil.memAlloc(file.length).put(file).flip();
        try (MemoryStack stack = MemoryStack.stackPush()) {
            IntBuffer w = stack.mallocInt(1), h = stack.mallocInt(1), channels = stack.mallocInt(1);
            // The 3 forces RGB output whatever the file holds; channels reports the file's own
            // count.
            FloatBuffer image = STBImage.stbi_loadf_from_memory(buffer, w, h, channels, 3);
            if (image == null)
                throw new IOException("Cannot decode " + cacheFile + ": " + STBImage.stbi_failure_reason());
            int width = w.get(0), height = h.get(0);
            // GL calls must run on the game thread. The image stays allocated until this task
            // frees it.
            Minecraft.m_91087_().execute(() -> {
                try {
                    upload(width, height, image);
                } finally {
                    STBImage.stbi_image_free(image);
                }
                // Registered only after a successful upload, so the location never shows an empty
                // texture. If upload throws, the image is still freed but registration and
                // onLoaded are skipped.
                Minecraft.m_91087_().m_91097_().m_118495_(location, this);
                onLoaded.run();
            });
        } finally {
            MemoryUtil.memFree(buffer);
        }
    }

    /**
     * Uploads the RGB floats, row by row from the top, to this texture's id as a linearly
     * filtered RGB16F texture.
     */
    private void upload(int width, int height, FloatBuffer image) {
        // m_117963_() is called here on the game thread, where GL calls are allowed.
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, m_117963_());
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        // GL_LINEAR min filtering avoids the default mipmap filter, which would leave this
        // single-level texture incomplete. Each RGB float pixel is 12 bytes, so every row is a
        // multiple of 4 and the default unpack alignment fits.
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL30.GL_RGB16F, width, height, 0, GL11.GL_RGB, GL11.GL_FLOAT, image);
    }
}
