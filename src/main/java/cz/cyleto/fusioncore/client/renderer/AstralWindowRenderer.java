/*
 * Renders an astral window block entity as a unit cube, using a render type built on a custom
 * shader. Each frame it asks requestTexture for the block's image. That method downloads the image
 * by URL into a static cache, and a bundled blueprint texture is used until the download reports
 * completion. The renderer then uploads an inverse projection matrix, an inverse camera-rotation
 * matrix and the block's rotation as shader uniforms. renderSide emits a face only toward
 * neighbours that do not cover it, and the buffer is handed to endIfNeeded once all faces are
 * queued.
 */
package cz.cyleto.fusioncore.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.logging.LogUtils;
import com.mojang.math.Axis;

import cz.cyleto.fusioncore.block.entity.AstralWindowBlockEntity;
import cz.cyleto.fusioncore.client.shader.ShaderRegistry;
import cz.cyleto.fusioncore.client.util.BetterHttpTexture;
import cz.cyleto.fusioncore.registry.BlockRegistry;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

import org.apache.commons.io.FilenameUtils;
import org.joml.Matrix4f;

public class AstralWindowRenderer extends BlockEntityRenderBase<AstralWindowBlockEntity> {

    /**
     * Shown whenever the URL's texture is missing, still loading or failed.
     */
    private static final ResourceLocation BLUEPRINT_TEXTURE = new ResourceLocation("fusioncore", "textures/blueprint.png");

    /**
     * The context is ignored and no per-instance state is kept.
     */
    public AstralWindowRenderer(BlockEntityRendererProvider.Context context)
    {
    }

    /**
     * Records one download per URL. loaded becomes true only through the onLoad callback that is
     * handed to the texture.
     */
    private static class HttpTextureState {
        public String url = null;
        public BetterHttpTexture texture = null;
        public boolean loaded = false;

        public void onLoad() {
            this.loaded = true;
        }
    }
    /**
     * Static, so all renderer instances share the same downloads. Nothing in this class removes
     * entries, so each distinct URL stays cached for the life of the class.
     */
    private static Map<String, HttpTextureState> textureMap = new HashMap<>();
    /**
     * Gives each texture a unique resource location: the first is fusioncore:http0, the next
     * http1, and so on.
     */
    private static int nextId = 0;

    /**
     * Returns a texture only once its download has finished. The first call for a URL starts the
     * download and returns null, and later calls also return null until onLoad runs, so callers
     * must handle null.
     */
    private static AbstractTexture requestTexture(String url) {
        if (url == null)
            return null;

        if (textureMap.containsKey(url)) {
            var textureState = textureMap.get(url);
            if (textureState.loaded) {
                return textureState.texture;
            }
        } else {
            // Add new entry
            try {
                // A malformed URL throws a subclass of IOException and lands in the catch below
                // without storing an entry, so the same URL is tried again on the next frame.
                URL parsedUrl = new URL(url);
                // The cache file is named after the last path segment; for a path ending in
                // /img/sky.png, the file is image-cache/sky.png.
                String filename = FilenameUtils.getName(parsedUrl.getPath());
                LogUtils.getLogger().info("Filename: " + filename);

                var textureState = new HttpTextureState();
                textureState.url = url;
                textureState.loaded = false;
                textureState.texture = new BetterHttpTexture(new File("image-cache/" + filename), url,
                        new ResourceLocation("fusioncore:http" + nextId++), textureState::onLoad);
                textureState.texture.m_6704_(
                        Minecraft.m_91087_().m_91098_());

                // The entry is stored only after the texture has been created and registered, so a
                // failure above leaves no half-built entry.
                textureMap.put(url, textureState);
            } catch (IOException e) {
                return null;
            }
        }

        // Reached both for a new entry and for an entry that is still loading.
        return null;
    }


    /**
     * QUADS mode matches the four vertices per face that renderSide emits. The shader is supplied
     * through a lambda, so the registry field is read when the state is applied, not when this
     * constant is built.
     */
    private static final RenderType RENDER_TYPE = RenderType.m_173215_("hdr_window", DefaultVertexFormat.f_85814_, VertexFormat.Mode.QUADS, 256, false, false,
            RenderType.CompositeState.m_110628_()
                .m_173292_(new RenderStateShard.ShaderStateShard(() -> ShaderRegistry.HDR_WINDOW_SHADER))
                .m_110691_(false));

    /**
     * Emits the four corners of one face of the unit cube in block-local space through mat, each
     * with the face's outward normal. w and h set the face size, and wp and hp inset the texture
     * coordinates; with 1 and 0, every face spans the full texture.
     */
    private void renderSide(Direction dir, VertexConsumer consumer, Matrix4f mat) {
        float w = 1;
        float h = 1;
        float wp = 0.0f;
        float hp = 0.0f;

        switch (dir) {
            case NORTH:
                consumer.m_252986_(mat, 0, 0 , 0).m_7421_(0f+wp, 0f+hp).m_193479_(0).m_5601_(0, 0, -1).m_5752_();
                consumer.m_252986_(mat, 0, h , 0).m_7421_(0f+wp, 1f-hp).m_193479_(0).m_5601_(0, 0, -1).m_5752_();
                consumer.m_252986_(mat, w, h, 0).m_7421_(1f-wp, 1f-hp).m_193479_(0).m_5601_(0, 0, -1).m_5752_();
                consumer.m_252986_(mat, w, 0, 0).m_7421_(1f-wp, 0f+hp).m_193479_(0).m_5601_(0, 0, -1).m_5752_();
                break;

            case SOUTH:
                consumer.m_252986_(mat, 0, 0,1).m_7421_(0f+wp, 0f+hp).m_193479_(0).m_5601_(0, 0, 1).m_5752_();
                consumer.m_252986_(mat,w, 0,1).m_7421_(0f+wp, 1f-hp).m_193479_(0).m_5601_(0, 0, 1).m_5752_();
                consumer.m_252986_(mat,w, h,1).m_7421_(1f-wp, 1f-hp).m_193479_(0).m_5601_(0, 0, 1).m_5752_();
                consumer.m_252986_(mat,0, h,1).m_7421_(1f-wp, 0f+hp).m_193479_(0).m_5601_(0, 0, 1).m_5752_();
                break;

            case WEST:
                consumer.m_252986_(mat, 0, 0, 0).m_7421_(0f+wp, 0f+hp).m_193479_(0).m_5601_(-1,0,0).m_5752_();
                consumer.m_252986_(mat, 0, 0, 1).m_7421_(0f+wp, 1f-hp).m_193479_(0).m_5601_(-1,0,0).m_5752_();
                consumer.m_252986_(mat, 0, h, 1).m_7421_(1f-wp, 1f-hp).m_193479_(0).m_5601_(-1,0,0).m_5752_();
                consumer.m_252986_(mat, 0, h, 0).m_7421_(1f-wp, 0f+hp).m_193479_(0).m_5601_(-1,0,0).m_5752_();
                break;

            case EAST:
                consumer.m_252986_(mat,1, 0, 0).m_7421_(0f+wp, 0f+hp).m_193479_(0).m_5601_(1,0,0).m_5752_();
                consumer.m_252986_(mat,1, h, 0).m_7421_(0f+wp, 1f-hp).m_193479_(0).m_5601_(1,0,0).m_5752_();
                consumer.m_252986_(mat,1, h, 1).m_7421_(1f-wp, 1f-hp).m_193479_(0).m_5601_(1,0,0).m_5752_();
                consumer.m_252986_(mat,1, 0, 1).m_7421_(1f-wp, 0f+hp).m_193479_(0).m_5601_(1,0,0).m_5752_();
                break;

            case UP:
                consumer.m_252986_(mat,0, 1, 0).m_7421_(0f+wp, 0f+hp).m_193479_(0).m_5601_(0,1,0).m_5752_();
                consumer.m_252986_(mat,0, 1, 1).m_7421_(0f+wp, 1f-hp).m_193479_(0).m_5601_(0,1,0).m_5752_();
                consumer.m_252986_(mat,1, 1, 1).m_7421_(1f-wp, 1f-hp).m_193479_(0).m_5601_(0,1,0).m_5752_();
                consumer.m_252986_(mat,1, 1, 0).m_7421_(1f-wp, 0f+hp).m_193479_(0).m_5601_(0,1,0).m_5752_();
                break;

            case DOWN:
                consumer.m_252986_(mat,0, 0, 0).m_7421_(0f+wp, 0f+hp).m_193479_(0).m_5601_(0,-1,0).m_5752_();
                consumer.m_252986_(mat,1, 0, 0).m_7421_(0f+wp, 1f-hp).m_193479_(0).m_5601_(0,-1,0).m_5752_();
                consumer.m_252986_(mat,1, 0, 1).m_7421_(1f-wp, 1f-hp).m_193479_(0).m_5601_(0,-1,0).m_5752_();
                consumer.m_252986_(mat,0, 0, 1).m_7421_(1f-wp, 0f+hp).m_193479_(0).m_5601_(0,-1,0).m_5752_();
                break;
        }
    }

    @Override
    public void m_6922_(AstralWindowBlockEntity blockEntity, float partialTicks, PoseStack matrixStack,
                        MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        var buf = bufferSource.m_6299_(RENDER_TYPE);
        Minecraft mc = Minecraft.m_91087_();
        GameRenderer gameRenderer = Minecraft.m_91087_().f_91063_;
        Camera mainCamera = gameRenderer.m_109153_();
        // fov is in degrees, and the factor below converts it to the radians that JOML's
        // perspective expects.
        double fov = gameRenderer.m_109141_(mainCamera, partialTicks, true);

        var projection = new Matrix4f();
        // Uses a near plane of 0.05 and takes the far plane from the game renderer. The matrix is
        // inverted before it is uploaded as InvProjection.
        projection.perspective((float) (fov * (0.01745329238474369F)), (float) mc.m_91268_().m_85441_() / mc.m_91268_().m_85442_(), 0.05f, gameRenderer.m_172790_());
        projection.invert();

        // Only rotations are applied, with 180 added to the last one, so the inverted matrix sent
        // as InvView carries orientation but no camera position.
        var rot = new Matrix4f();
        rot.rotate(Axis.f_252403_.m_252977_(0));
        rot.rotate(Axis.f_252529_.m_252977_(mainCamera.m_90589_()));
        rot.rotate(Axis.f_252436_.m_252977_(mainCamera.m_90590_() + 180));
        rot.invert();

        var tex = requestTexture(blockEntity.getUrl());
        // tex is null both while a download is pending and when the URL is missing or invalid.
        if(tex == null) {
            tex = getTexture(BLUEPRINT_TEXTURE);
        }

        ShaderRegistry.HDR_WINDOW_SHADER.m_173350_("HDRMap", tex.m_117963_());
        // Each matrix uniform is set only if the shader declares it, whereas HDRMap is set without
        // a check.
        if (ShaderRegistry.HDR_WINDOW_SHADER.m_173348_("InvProjection") != null)
        {
            ShaderRegistry.HDR_WINDOW_SHADER.m_173348_("InvProjection").m_5679_(projection);
        }
        if (ShaderRegistry.HDR_WINDOW_SHADER.m_173348_("InvView") != null)
        {
            ShaderRegistry.HDR_WINDOW_SHADER.m_173348_("InvView").m_5679_(rot);
        }
        if (ShaderRegistry.HDR_WINDOW_SHADER.m_173348_("YRot") != null)
        {
            ShaderRegistry.HDR_WINDOW_SHADER.m_173348_("YRot").m_5985_(blockEntity.getRotation());
        }

        Level world = blockEntity.m_58904_();
        Matrix4f matrix = matrixStack.m_85850_().m_252922_();
        // All six faces are considered. A face is skipped only when the neighbour state exists,
        // passes the first check, and either passes the face test against the opposite side or is
        // itself an astral window.
        for(Direction side : Direction.values()) {
            var sidePos = blockEntity.m_58899_().m_121945_(side);
            var sideState = getBlockState(world, sidePos);

            if(sideState.isEmpty() || !sideState.get().m_60815_()
                    || !(sideState.get().m_60783_(world, sidePos, side.m_122424_())
                        || sideState.get().m_60734_() == BlockRegistry.ASTRAL_WINDOW.get()))
            {
                renderSide(side, buf, matrix);
            }
        }

        // Called only after every visible face has been queued on buf.
        endIfNeeded(bufferSource, RENDER_TYPE);
    }
}
