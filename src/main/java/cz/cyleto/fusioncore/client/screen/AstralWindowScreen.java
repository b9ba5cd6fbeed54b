/*
 * Client-side screen for editing an astral window block entity, with a URL text box, a confirm
 * button and a Y rotation slider in degrees. Slider moves are copied to the block entity locally
 * on each tick. Submitting sends the rotation every time. It sends a changed URL only after a HEAD
 * request shows that the path ends in .hdr or .hdri, the server answers with a 2xx status and the
 * reported size fits the limit. Rotation is stored as a fraction of a full turn and shown as 0 to
 * 360 degrees.
 */
package cz.cyleto.fusioncore.client.screen;

import com.mojang.logging.LogUtils;

import cz.cyleto.fusioncore.block.entity.AstralWindowBlockEntity;
import cz.cyleto.fusioncore.network.ChannelManager;
import cz.cyleto.fusioncore.network.PacketServerUpdateAstralWindowRotation;
import cz.cyleto.fusioncore.network.PacketServerUpdateAstralWindowUrl;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.gui.widget.ForgeSlider;

import org.apache.commons.io.FilenameUtils;

@OnlyIn(Dist.CLIENT)
public class AstralWindowScreen extends Screen {

    protected EditBox input;
    protected Button submitButton;
    protected ForgeSlider rotationSlider;
    private final AstralWindowBlockEntity entity;

    /**
     * Last slider value in degrees seen by the tick handler. The constructor sets it to the entity
     * rotation, so opening the screen does not count as a change.
     */
    private double lastSliderValue = 0.0;

    private static final int MaxFileSizeInMB = 8;
    /**
     * 8 MB in bytes: 8 × 1024 × 1024 = 8,388,608.
     */
    private static final int MaxFileSizeInBytes = MaxFileSizeInMB * 1024 * 1024;

    public AstralWindowScreen(AstralWindowBlockEntity entity) {
        super(Component.m_237113_("Astral Window"));
        this.entity = entity;
    }
    /**
     * Lays out the widgets against the bottom of the screen. The text box and the 16 px confirm
     * button share the last row, and the slider sits in an 18 px row just above them. Focus then
     * goes to the text box.
     */
    protected void m_7856_() {
        int buttonSize = 16;
        // The box spans the screen width minus the button's 16 px, which leaves room for the
        // confirm button at the right edge.
        this.input = new EditBox(this.f_96541_.f_243022_, 4, this.f_96544_ - 12, this.f_96543_ - buttonSize, 12, Component.m_237115_("chat.editBox"));
        this.input.m_94199_(256);
        this.input.m_94182_(false);
        // With a null URL the box starts empty.
        if (this.entity.getUrl() != null) {
            this.input.m_94144_(this.entity.getUrl());
        }
        this.input.m_94151_(this::onEdited);
        this.input.m_94190_(false);
        this.m_7787_(this.input);

        this.submitButton = Button.m_253074_(Component.m_237113_("✓"), this::onSubmit)
                .m_252794_( this.f_96543_ - buttonSize ,this.f_96544_ - buttonSize)
                .m_253046_(buttonSize, buttonSize)
                .m_253136_();

        this.m_142416_(this.submitButton);

        // The slider runs from 0 to 360 and starts at the stored fraction times 360, so a rotation
        // of 0.25 opens at 90°.
        this.rotationSlider = new ForgeSlider(0, this.f_96544_ - buttonSize - 18, this.f_96543_, 18, Component.m_237113_("Y: "), Component.m_237113_("°"), 0, 360, this.entity.getRotation() * 360.0, true);
        this.m_142416_(this.rotationSlider);
        this.lastSliderValue = this.entity.getRotation() * 360f;

        this.m_264313_(this.input);
    }
    private void onEdited(String text) {}

    /**
     * Called by the button and by the key handler; the key handler passes a null button, which is
     * never read.
     */
    private void onSubmit(Button button) {
        String urlVal = this.input.m_94155_();
        float newRotation = (float)(rotationSlider.getValue() / 360);

        // Rotation is sent on every submit, before and regardless of the URL checks below. A
        // slider at 270 sends 0.75.
        ChannelManager.sendToServer(new PacketServerUpdateAstralWindowRotation(this.entity.m_58899_(), newRotation));

        // skip the url check if the entity url is equal to the one in the input
        if (Objects.equals(this.entity.getUrl(), urlVal)) {
            this.m_7379_();
            return;
        }


        // Declared outside the try so that the finally block can disconnect it, whichever branch
        // or exception ends the request.
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urlVal);

            // The extension is taken from the URL path only, so a query string does not change it.
            // The comparison is case-sensitive, so .HDR is rejected.
            String extension = FilenameUtils.getExtension(url.getPath());
            LogUtils.getLogger().info("File: " + extension);
            if (!Objects.equals(extension, "hdr") && !Objects.equals(extension, "hdri")) {
                Minecraft.m_91087_().f_91074_.m_213846_(Component.m_237113_("This file type is unsupported, only .hdr and .hdri are supported !"));
            } else {

                URLConnection urlConnection = url.openConnection();
                // A non-HTTP scheme, such as a file URL, ends up with the invalid-URL message from
                // the catch below.
                if (!(urlConnection instanceof HttpURLConnection)) {
                    throw new MalformedURLException("Only http(s) urls are supported");
                }
                connection = (HttpURLConnection)urlConnection;
                connection.setRequestMethod("HEAD"); // This method doesn't read the content
                // The request runs on the game thread, so a host that answers slowly or never
                // gives up after 5 seconds instead of freezing the game.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.connect();

                // Any 2xx status passes: 204 / 100 == 2, while 404 / 100 == 4 goes to the error
                // message.
                if(connection.getResponseCode() / 100 == 2) {
                    InputStream stream = connection.getInputStream();
                    int fileSize = connection.getContentLength();
                    stream.close();

                    // The limit is compared in bytes. The message below divides by 1024 twice with
                    // integer division, so 10,485,760 bytes reads as 10MB.
                    if (fileSize <= MaxFileSizeInBytes) {
                        ChannelManager.sendToServer(new PacketServerUpdateAstralWindowUrl(this.entity.m_58899_(), urlVal));
                    } else {
                        Minecraft.m_91087_().f_91074_.m_213846_(Component.m_237113_("File is too big (" + fileSize / 1024/ 1024 + "MB)! Max file size is " + MaxFileSizeInMB + "MB"));
                    }
                } else {
                    Minecraft.m_91087_().f_91074_.m_213846_(Component.m_237113_("Could not request the image !"));
                }
            }

        } catch (MalformedURLException malformedURLException) {
            Minecraft.m_91087_().f_91074_.m_213846_(Component.m_237113_("File url is invalid !"));

        } catch (IOException e) {
            Minecraft.m_91087_().f_91074_.m_213846_(Component.m_237113_("Error while handling the image !"));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }

        }

        // The screen closes after every submit, whether or not the URL was accepted.
        this.m_7379_();
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Any other key goes to the default handling; the two listed codes submit the form and
        // close the screen.
        if (keyCode != 257 && keyCode != 335) {
            return super.m_7933_(keyCode, scanCode, modifiers);
        } else {
            this.onSubmit(null);
            this.m_7379_();
            return true;
        }
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        // push slider changes to the block entity
        if (this.lastSliderValue != this.rotationSlider.getValue()) {
            this.lastSliderValue = this.rotationSlider.getValue();
            this.entity.setRotation((float)(this.rotationSlider.getValue() / 360));
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        // Fills a 16 px strip along the bottom, inset 2 px at each side, behind the text box.
        guiGraphics.m_280509_(2, this.f_96544_ - 16, this.f_96543_ - 2, this.f_96544_, this.f_96541_.f_91066_.m_92143_(Integer.MIN_VALUE));


        this.input.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }
}
