/*
 * Drives the astral window end to end against a local HTTP server that serves a tiny Radiance HDR
 * image. In each test the player opens the window's screen, types a link, moves the rotation
 * slider and submits. The tests then check the link and rotation on the server and client levels,
 * the texture the renderer binds and the cached file. serve starts the server once before all
 * tests and stop deletes the cache files after them, and link builds URLs from the server's port,
 * so it only works between those two calls. Each refused link, whether by extension, status, size
 * or slow reply, must leave both levels without a URL.
 */
package cz.cyleto.fusioncore;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import cz.cyleto.fusioncore.block.entity.AstralWindowBlockEntity;
import cz.cyleto.fusioncore.client.screen.AstralWindowScreen;
import cz.cyleto.fusioncore.client.shader.ShaderRegistry;
import cz.cyleto.fusioncore.registry.BlockRegistry;
import cz.cyleto.fusioncore.registry.ItemRegistry;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.widget.ForgeSlider;
import org.junit.jupiter.api.*;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

class AstralWindowTest extends GameTest {
    static HttpServer http;
    /**
     * The nanoTime suffix gives each run a cache file name that no earlier run can have left in
     * image-cache.
     */
    static final String FILE = "astral" + System.nanoTime() + ".hdr";
    static final byte[] HDR = hdr();

    /**
     * Builds the served body: an ASCII header declaring one row of two pixels, then 8 raw bytes,
     * four per pixel. The first test expects these bytes to reach the GPU as the six floats it
     * asserts and to be cached unchanged.
     */
    static byte[] hdr() {
        byte[] head = "#?RADIANCE\nFORMAT=32-bit_rle_rgbe\n\n-Y 1 +X 2\n".getBytes(StandardCharsets.US_ASCII);
        byte[] out = new byte[head.length + 8];
        System.arraycopy(head, 0, out, 0, head.length);
        System.arraycopy(new byte[]{(byte) 128, 64, 32, (byte) 129, 64, (byte) 128, (byte) 255, (byte) 128}, 0, out, head.length, 8);
        return out;
    }

    @BeforeAll
    static void serve() throws Exception {
        // Port 0 lets the system choose a free port, which link reads back from the bound address.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // The 7 second sleep before any reply makes the mod report the "Error while handling
            // the image !" message that the refused-links test expects. An interrupt returns
            // without sending anything.
            if (path.endsWith("/slow.hdr")) try { Thread.sleep(7000); } catch (InterruptedException e) { return; }
            boolean head = ex.getRequestMethod().equals("HEAD");
            // big.hdr reports 12000000 bytes for both HEAD and GET, and the expected message calls
            // this 11MB (12000000 / 1048576 is about 11.4), above the 8MB limit.
            if (path.endsWith("/big.hdr")) ex.getResponseHeaders().set("Content-Length", "12000000");
            else if (head) ex.getResponseHeaders().set("Content-Length", "" + HDR.length);
            // Only the generated file and big.hdr are found, so any other path, such as
            // missing.hdr or image.png, gets 404.
            int status = path.endsWith("/" + FILE) || path.endsWith("/big.hdr") ? 200 : 404;
            // A length of -1 sends no body, which covers HEAD requests and 404s, while a 200 GET
            // sends exactly HDR.length bytes.
            ex.sendResponseHeaders(status, head || status != 200 ? -1 : HDR.length);
            if (!head && status == 200) ex.getResponseBody().write(HDR);
            ex.close();
        });
        http.start();
    }

    @AfterAll
    static void stop() {
        http.stop(0);
        // Removes the cached image, any leftover .part download, and then the directory, which
        // deletes only once it is empty.
        new File("image-cache/" + FILE).delete();
        new File("image-cache/" + FILE + ".part").delete();
        new File("image-cache").delete();
    }

    static String link(String file) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/" + file;
    }

    /**
     * Returns the first child of the open screen with the given type, and throws if there is none,
     * so a screen must be open.
     */
    static <T> T widget(Class<T> type) {
        return mc.screen.children().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    /**
     * Stands the player half a block east and one and a half blocks south of the block's corner,
     * uses the window, requires its screen to open, sends key 259 until the edit box is empty,
     * then types the text one character at a time.
     */
    static void type(BlockPos pos, String text) {
        MultiPlayerGameMode.setPosAndRot(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 1.5, 0, 0);
        assertEquals(net.minecraft.world.InteractionResult.SUCCESS, useBlock(pos));
        assertInstanceOf(AstralWindowScreen.class, mc.screen);
        while (!widget(EditBox.class).m_94155_().isEmpty()) mc.screen.m_7933_(259, 0, 0);
        text.chars().forEach(c -> mc.screen.charTyped((char) c, 0));
    }

    static AstralWindowBlockEntity window(net.minecraft.world.level.Level level, BlockPos pos) {
        return (AstralWindowBlockEntity) level.m_7702_(pos);
    }

    /**
     * Renders a frame and picks the HDR window shader batch whose first vertex lies within one
     * unit of the origin on x and z. Once the player stands on the window, that batch is this
     * window's, and the method returns the texture id bound to its HDRMap sampler.
     */
    static int hdrMap() {
        return Main.renderFrame(0).batches().stream().filter(b -> b.shader() == ShaderRegistry.HDR_WINDOW_SHADER
                && Math.abs(b.vertices().get(0).x()) < 1 && Math.abs(b.vertices().get(0).z()) < 1)
                .map(b -> (Integer) b.samplers().get("HDRMap")).findFirst().orElseThrow();
    }

    @Test
    void submittedLinkAndRotationReachBothLevelsAndTheRendererDrawsTheDownloadedImage() throws Exception {
        BlockPos pos = new BlockPos(300, 70, 0);
        set(pos, BlockRegistry.ASTRAL_WINDOW.get());
        type(pos, link(FILE));
        // The slider value 90 reads back as a rotation of 0.25. Until submission only the client
        // block entity has it, and the server still holds 0.
        widget(ForgeSlider.class).setValue(90);
        tick(1);
        assertEquals(0.25f, window(client(), pos).getRotation());
        assertEquals(0f, window(server(), pos).getRotation());
        // Pressing the button closes the screen, and only after that do both the link and the
        // rotation appear on both levels.
        widget(Button.class).onPress();
        assertNull(mc.screen);
        for (var level : new net.minecraft.world.level.Level[]{server(), client()}) {
            assertEquals(link(FILE), window(level, pos).getUrl());
            assertEquals(0.25f, window(level, pos).getRotation());
        }

        MultiPlayerGameMode.setPosAndRot(300.5, 70, 0.5, 0, 0);
        // The blueprint texture id is what HDRMap is bound to while the image is not yet loaded.
        int blueprint = mc.m_91097_().m_118506_(new ResourceLocation("fusioncore", "textures/blueprint.png")).m_117963_();
        assertEquals(blueprint, hdrMap());
        long end = System.currentTimeMillis() + 10000;
        int id;
        // Polls for up to 10 seconds, ticking between frames, until the bound id changes from the
        // blueprint.
        while ((id = hdrMap()) == blueprint && System.currentTimeMillis() < end) { Thread.sleep(20); tick(1); }
        GL11.TexImage image = GL11.texImage(id);
        // The downloaded image must be uploaded as an RGB16F float texture two pixels wide,
        // holding the six floats decoded from the served bytes.
        assertEquals(GL30.GL_RGB16F, image.internalFormat());
        assertEquals(GL11.GL_FLOAT, image.type());
        assertEquals(2, image.width());
        assertArrayEquals(new float[]{1, 0.5f, 0.25f, 0.25f, 0.5f, 0.99609375f}, image.pixels());
        assertArrayEquals(HDR, java.nio.file.Files.readAllBytes(new File("image-cache/" + FILE).toPath()));
    }

    @Test
    void openScreenIsDrawnInTheFrame() {
        BlockPos pos = new BlockPos(315, 70, 0);
        set(pos, BlockRegistry.ASTRAL_WINDOW.get());
        useBlock(pos);
        int stripTop = mc.screen.f_96544_ - 16;
        assertTrue(Main.renderFrame(0).batches().stream().anyMatch(b -> b.vertices().stream().anyMatch(v -> v.x() == 2 && v.y() == stripTop)));
        mc.screen.m_7379_();
    }

    @Test
    void placedWindowDropsOneWindowWhenBroken() {
        BlockPos floor = new BlockPos(310, 69, 0);
        set(floor, net.minecraft.world.level.block.Blocks.STONE);
        // Places the window on the stone's upper face, then breaks the placed block and expects a
        // single window item.
        useItem(ItemRegistry.ASTRAL_WINDOW.get(), floor, net.minecraft.core.Direction.UP, 0);
        assertBreakingDropsOne(floor.m_7494_(), ItemRegistry.ASTRAL_WINDOW.get());
    }

    @Test
    void refusedLinksGiveTheirMessageAndChangeNothing() {
        BlockPos pos = new BlockPos(305, 70, 0);
        set(pos, BlockRegistry.ASTRAL_WINDOW.get());
        // Each case pairs a requested file with the last chat message the player must see after
        // submitting it.
        String[][] cases = {{"image.png", "This file type is unsupported, only .hdr and .hdri are supported !"},
                {"missing.hdr", "Could not request the image !"}, {"big.hdr", "File is too big (11MB)! Max file size is 8MB"},
                {"slow.hdr", "Error while handling the image !"}};
        for (String[] c : cases) {
            type(pos, link(c[0]));
            // Key 257 must be handled and close the screen, submitting the link without the
            // button.
            assertTrue(mc.screen.m_7933_(257, 0, 0));
            assertNull(mc.screen);
            var messages = mc.f_91074_.messages;
            assertEquals(c[1], messages.get(messages.size() - 1).getString());
            // Both levels are checked after every case, so one refusal cannot hide a later one
            // that stored a URL.
            assertNull(window(server(), pos).getUrl());
            assertNull(window(client(), pos).getUrl());
        }
    }

    @Test
    void aPlayerOutOfReachChangesNeitherLinkNorRotation() {
        BlockPos pos = new BlockPos(320, 70, 0);
        set(pos, BlockRegistry.ASTRAL_WINDOW.get());
        type(pos, link(FILE));
        widget(ForgeSlider.class).setValue(90);
        // The player is moved to 20.5 blocks east of the window with the screen still open, and
        // the server must then ignore both the link and the rotation.
        MultiPlayerGameMode.setPosAndRot(340.5, 70, 0.5, 0, 0);
        assertTrue(mc.screen.m_7933_(257, 0, 0));
        assertNull(window(server(), pos).getUrl());
        assertEquals(0f, window(server(), pos).getRotation());
    }
}
