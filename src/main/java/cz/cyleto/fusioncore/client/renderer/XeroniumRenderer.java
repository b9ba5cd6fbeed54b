/*
 * Draws a xeronium carpet as a slab one sixteenth of a block high, using the starfield shader with
 * a noise texture and a color texture. Each frame, render sets time, light, view direction and
 * block position uniforms and binds the noise, color and lightmap samplers. It then writes the top
 * face, adds side and bottom faces only where the neighbour leaves them exposed, and ends the
 * batch. The render type binds the two textures to slots 0 and 1 on setup and unbinds them on
 * clear, and the constructor sets the noise texture to repeat.
 */
package cz.cyleto.fusioncore.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import cz.cyleto.fusioncore.block.entity.XeroniumBlockEntity;
import cz.cyleto.fusioncore.client.ClientSide;
import cz.cyleto.fusioncore.client.shader.ShaderRegistry;
import cz.cyleto.fusioncore.registry.BlockRegistry;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.lwjgl.opengl.GL11;

public class XeroniumRenderer extends BlockEntityRenderBase<XeroniumBlockEntity> {
    public static final ResourceLocation COLOR_TEXTURE = new ResourceLocation("fusioncore", "textures/block/xeronium_carpet.png");
    public static final ResourceLocation NOISE_TEXTURE = new ResourceLocation("fusioncore", "textures/noise.png");
    /**
     * This state has no texture of its own; its texture state runs setShaders on setup and
     * clearShaders on clear. The shader is read through a lambda whenever the state is set up.
     */
    private static final RenderType RENDER_TYPE = RenderType.m_173215_("xeronium_carpet", DefaultVertexFormat.f_85822_, VertexFormat.Mode.QUADS, 256, false, false,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(new RenderStateShard.ShaderStateShard(() -> ShaderRegistry.STARFIELD_SHADER))
                    .m_110671_(new RenderStateShard.LightmapStateShard(true))
                    .m_173290_(new RenderStateShard.EmptyTextureStateShard(XeroniumRenderer::setShaders, XeroniumRenderer::clearShaders))
                    .m_110691_(false));

    /**
     * Binds noise to slot 0 and color to slot 1. clearShaders resets both slots to 0 so later
     * draws do not inherit these textures.
     */
    private static void setShaders()
    {
        RenderSystem.setShaderTexture(0, NOISE_TEXTURE);
        RenderSystem.setShaderTexture(1, COLOR_TEXTURE);
    }

    private static void clearShaders()
    {
        RenderSystem.setShaderTexture(0, 0);
        RenderSystem.setShaderTexture(1, 0);
    }

    /**
     * One sixteenth of a block. The top face sits at this height, and each side face spans from 0
     * up to it.
     */
    private static final float carpetHeight = 0.0625f;

    public XeroniumRenderer(BlockEntityRendererProvider.Context context) {
        // Setting S and T wrap to repeat makes shader samples outside 0 to 1 tile the noise rather
        // than clamp to its edge.
        AbstractTexture noiseTexture = getTexture(NOISE_TEXTURE);

        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, noiseTexture.m_117963_());
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
    }

    /**
     * Writes one quad for the given face with an outward normal. Each vertex carries a position, a
     * UV, a zero int and a normal. UP writes nothing because render draws the top face itself.
     */
    private void renderSide(Direction direction, VertexConsumer vertexConsumer, Matrix4f mat)
    {
        switch (direction)
        {
            case UP -> {}
            case DOWN -> {
                vertexConsumer.m_252986_(mat, 0.0f, 0.0f, 0.0f).m_7421_(0.0f, 0.0f).m_193479_(0).m_5601_(0,-1,0).m_5752_();
                vertexConsumer.m_252986_(mat, 1.0f, 0.0f, 0.0f).m_7421_(0.0f, 1.0f).m_193479_(0).m_5601_(0,-1,0).m_5752_();
                vertexConsumer.m_252986_(mat, 1.0f, 0.0f, 1.0f).m_7421_(1.0f, 1.0f).m_193479_(0).m_5601_(0,-1,0).m_5752_();
                vertexConsumer.m_252986_(mat, 0.0f, 0.0f, 1.0f).m_7421_(1.0f, 0.0f).m_193479_(0).m_5601_(0,-1,0).m_5752_();
            }
            // The short edge of each side face maps to carpetHeight in UV, so each side samples a
            // strip 1/16 of the texture wide that matches its height.
            case WEST -> {
                vertexConsumer.m_252986_(mat, 0.0f, 0.0f, 0.0f).m_7421_(0.0f, 0.0f).m_193479_(0).m_5601_(-1, 0, 0).m_5752_();
                vertexConsumer.m_252986_(mat, 0.0f, 0.0f, 1.0f).m_7421_(0.0f, 1.0f).m_193479_(0).m_5601_(-1, 0, 0).m_5752_();
                vertexConsumer.m_252986_(mat, 0.0f, carpetHeight, 1.0f).m_7421_(carpetHeight, 1.0f).m_193479_(0).m_5601_(-1, 0, 0).m_5752_();
                vertexConsumer.m_252986_(mat, 0.0f, carpetHeight, 0.0f).m_7421_(carpetHeight, 0.0f).m_193479_(0).m_5601_(-1, 0, 0).m_5752_();
            }
            case NORTH -> {
                vertexConsumer.m_252986_(mat, 0.0f, 0.0f, 0.0f).m_7421_(0.0f, 0.0f).m_193479_(0).m_5601_(0, 0, -1).m_5752_();
                vertexConsumer.m_252986_(mat, 0.0f, carpetHeight, 0.0f).m_7421_(0.0f, carpetHeight).m_193479_(0).m_5601_(0, 0, -1).m_5752_();
                vertexConsumer.m_252986_(mat, 1.0f, carpetHeight, 0.0f).m_7421_(1.0f, carpetHeight).m_193479_(0).m_5601_(0, 0, -1).m_5752_();
                vertexConsumer.m_252986_(mat, 1.0f, 0.0f, 0.0f).m_7421_(1.0f, 0.0f).m_193479_(0).m_5601_(0, 0, -1).m_5752_();
            }
            case SOUTH -> {
                vertexConsumer.m_252986_(mat, 0.0f, 0.0f, 1.0f).m_7421_(0.0f, 0.0f).m_193479_(0).m_5601_(0, 0, 1).m_5752_();
                vertexConsumer.m_252986_(mat, 1.0f, 0.0f, 1.0f).m_7421_(0.0f, 1.0f).m_193479_(0).m_5601_(0, 0, 1).m_5752_();
                vertexConsumer.m_252986_(mat, 1.0f, carpetHeight, 1.0f).m_7421_(carpetHeight, 1.0f).m_193479_(0).m_5601_(0, 0, 1).m_5752_();
                vertexConsumer.m_252986_(mat, 0.0f, carpetHeight, 1.0f).m_7421_(carpetHeight, 0.0f).m_193479_(0).m_5601_(0, 0, 1).m_5752_();
            }
            case EAST -> {
                vertexConsumer.m_252986_(mat, 1.0f, 0.0f, 0.0f).m_7421_(0.0f, 0.0f).m_193479_(0).m_5601_(1, 0, 0).m_5752_();
                vertexConsumer.m_252986_(mat, 1.0f, carpetHeight, 0.0f).m_7421_(0.0f, carpetHeight).m_193479_(0).m_5601_(1, 0, 0).m_5752_();
                vertexConsumer.m_252986_(mat, 1.0f, carpetHeight, 1.0f).m_7421_(1.0f, carpetHeight).m_193479_(0).m_5601_(1, 0, 0).m_5752_();
                vertexConsumer.m_252986_(mat, 1.0f, 0.0f, 1.0f).m_7421_(1.0f, 0.0f).m_193479_(0).m_5601_(1, 0, 0).m_5752_();
            }
        }
    }

    @Override
    public void m_6922_(XeroniumBlockEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {

        Level world = pBlockEntity.m_58904_();

        VertexConsumer vertexConsumer = pBuffer.m_6299_(RENDER_TYPE);

        Matrix4f mat = pPoseStack.m_85850_().m_252922_();
        Vector3f viewVector = Minecraft.m_91087_().f_91074_.m_20252_(pPartialTick).m_252839_();
        BlockPos blockPos = pBlockEntity.m_58899_();
        // Adding the partial tick gives smooth time between ticks; for example, tick 200 at
        // partial 0.25 gives 200.25.
        ShaderRegistry.STARFIELD_SHADER.m_173348_("u_Time").m_5985_(ClientSide.getElapsedTicks() + pPartialTick);
        // Splits packed light into block light from the low 16 bits and sky light from the high
        // 16; for example, 0x00F000F0 gives (240, 240).
        ShaderRegistry.STARFIELD_SHADER.m_173348_("LightVal").m_142326_(pPackedLight & 0xFFFF, (pPackedLight >> 16) & 0xFFFF);
        ShaderRegistry.STARFIELD_SHADER.m_173348_("ViewDir").m_5889_(viewVector.x, viewVector.y, viewVector.z);
        ShaderRegistry.STARFIELD_SHADER.m_173348_("BlockPos").m_142693_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        // Each sampler is bound by GL texture id on every frame. The lightmap is taken from the
        // game renderer's light texture.
        ShaderRegistry.STARFIELD_SHADER.m_173350_("NoiseTex", getTexture(NOISE_TEXTURE).m_117963_());
        ShaderRegistry.STARFIELD_SHADER.m_173350_("ColorTex", getTexture(COLOR_TEXTURE).m_117963_());

        ResourceLocation lightMap = Minecraft.m_91087_().f_91063_.m_109154_().f_109872_;

        ShaderRegistry.STARFIELD_SHADER.m_173350_("LightMap", getTexture(lightMap).m_117963_());


        // The top face always spans the full texture with an upward normal, whatever block sits
        // above.
        vertexConsumer.m_252986_(mat, 0.0f, carpetHeight, 0.0f).m_7421_(0.0f, 0.0f).m_193479_(0).m_5601_(0, 1, 0).m_5752_();
        vertexConsumer.m_252986_(mat, 0.0f, carpetHeight, 1.0f).m_7421_(0.0f, 1.0f).m_193479_(0).m_5601_(0, 1, 0).m_5752_();
        vertexConsumer.m_252986_(mat, 1.0f, carpetHeight, 1.0f).m_7421_(1.0f, 1.0f).m_193479_(0).m_5601_(0, 1, 0).m_5752_();
        vertexConsumer.m_252986_(mat, 1.0f, carpetHeight, 0.0f).m_7421_(1.0f, 0.0f).m_193479_(0).m_5601_(0, 1, 0).m_5752_();


        // A carpet writes at most six quads: the top face plus five from this loop, since the UP
        // case adds none.
        for (Direction dir: Direction.values())
        {
            BlockPos sidePos = pBlockEntity.m_58899_().m_121945_(dir);
            Optional<BlockState> blockState = getBlockState(world, sidePos);
            // Draw a side wherever the neighbouring block leaves it exposed
            if (blockState.isEmpty() || !blockState.get().m_60815_()
                    || !blockState.get().m_60783_(world, sidePos, dir.m_122424_()) && blockState.get().m_60734_() != BlockRegistry.XERONIUM_CARPET.get()
                    || dir == Direction.DOWN && blockState.get().m_60734_() == BlockRegistry.XERONIUM_CARPET.get())
            {
                renderSide(dir, vertexConsumer, mat);
            }
        }

        // The uniforms set above belong to the single shared STARFIELD_SHADER, so the next
        // carpet's render overwrites them.
        endIfNeeded(pBuffer, RENDER_TYPE);

    }
}
