/*
 * Draws a circular radar on the HUD while the player holds an OreDetectorItem in either hand. On
 * each frame, render advances a sweep angle and draws the sweep line with drawLine. Once the angle
 * passes a full turn, it rescans a 3x3 chunk area through findAllBlocksOfType into
 * cachedPositions. Cached positions within 16 blocks horizontally become dots when the sweep line
 * crosses them, beeping once and then fading through the opacities kept in detectedOres. The
 * angle, the cache and the fade map are instance state carried from frame to frame.
 */
package cz.cyleto.fusioncore.client.renderer.hud;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import cz.cyleto.fusioncore.FusionCore;
import cz.cyleto.fusioncore.item.OreDetectorItem;
import cz.cyleto.fusioncore.registry.SoundRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

import org.joml.Matrix4f;
import org.joml.Vector2f;
import org.joml.Vector2i;
import org.joml.Vector3f;
import org.joml.Vector4f;

public class OreDetectorItemHud implements IGuiOverlay {
    private float beepAcc = 0;
    public OreDetectorItemHud() {}
    /**
     * Checks the main hand before the off hand, so a detector in the main hand wins when both
     * hands hold one; null means neither does, and render then draws nothing.
     */
    private ItemStack findOreScanner(Player player) {
        if (player.m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof OreDetectorItem) {
            return player.m_21120_(InteractionHand.MAIN_HAND);
        } else if (player.m_21120_(InteractionHand.OFF_HAND).m_41720_() instanceof OreDetectorItem) {
            return player.m_21120_(InteractionHand.OFF_HAND);
        }
        return null;
    }

    private boolean project(Vector3f pos, float partialTicks, int w, int h, Vector2i outScreenPos) {
        Minecraft mc = Minecraft.m_91087_();
        GameRenderer gameRenderer = Minecraft.m_91087_().f_91063_;
        Camera camera = gameRenderer.m_109153_();
        double fov = gameRenderer.m_109141_(camera, partialTicks, true);
        Matrix4f projection = new Matrix4f();

        projection.perspective((float) (fov * 0.017453292384744f), (float) mc.m_91268_().m_85441_() / mc.m_91268_().m_85442_(), .05f, gameRenderer.m_172790_());
        Matrix4f rotationMatrix = new Matrix4f();
        Vector3f camPos = camera.m_90583_().m_252839_();
        rotationMatrix.rotate(Axis.f_252403_.m_252977_(0));
        rotationMatrix.rotate(Axis.f_252529_.m_252977_(camera.m_90589_()));
        rotationMatrix.rotate(Axis.f_252436_.m_252977_(camera.m_90590_() + 180.0f));
        rotationMatrix = rotationMatrix.translate(-camPos.x, -camPos.y, -camPos.z);
        Matrix4f projView = projection.mul(rotationMatrix, new Matrix4f());
        Vector4f position = new Vector4f(pos, 1.0F);
        Vector4f result =  projView.transform(position);


        if (result.w > 0) {
            float RHW = 1f / result.w;
            Vector4f PosInScreenSpace = new Vector4f(result.x * RHW, result.y * RHW, result.z * RHW, result.w);

            float NormalizedX = ((PosInScreenSpace.x / 2f) + 0.5f);
            float NormalizedY = 1f - ((PosInScreenSpace.y / 2f) + 0.5f);

            outScreenPos.x = Math.round(NormalizedX * w);
            outScreenPos.y = Math.round(NormalizedY * h);
            return true;
        } else return false;
    }

    private static ResourceLocation RADAR_BG = FusionCore.rl("textures/radar_bg.png");
    private static ResourceLocation RADAR_DOT = FusionCore.rl("textures/dot.png");

    /**
     * Builds the line as a quad. The unit direction between the endpoints is turned perpendicular
     * and scaled by half the width, then each endpoint is offset both ways, giving four corners
     * emitted as start-left, end-left, end-right, start-right. With width 2, each corner sits 1
     * pixel off the centre line.
     */
    private void drawLine(GuiGraphics g, float x1, float y1, float x2, float y2, float width, int color) {
        MultiBufferSource.BufferSource buffer = g.m_280091_();
        Matrix4f matrix4f = g.m_280168_().m_85850_().m_252922_();
        float alpha = FastColor.ARGB32.m_13655_(color) / 255.0F;
        float red = FastColor.ARGB32.m_13665_(color) / 255.0F;
        float green = FastColor.ARGB32.m_13667_(color) / 255.0F;
        float blue = FastColor.ARGB32.m_13669_(color) / 255.0F;

        float halfW = width / 2.0f;
        Vector2f normal = new Vector2f(x1 - x2, y1 - y2).normalize();
        Vector2f tangent = normal.perpendicular();
        Vector2f startLeft = new Vector2f(x1, y1).sub(tangent.mul(halfW, new Vector2f()));
        Vector2f startRight = new Vector2f(x1, y1).add(tangent.mul(halfW, new Vector2f()));
        Vector2f endLeft = new Vector2f(x2, y2).sub(tangent.mul(halfW, new Vector2f()));
        Vector2f endRight = new Vector2f(x2, y2).add(tangent.mul(halfW, new Vector2f()));
        VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_285907_());
        vertexconsumer.m_252986_(matrix4f, startLeft.x, startLeft.y, 0).m_85950_(red, green, blue, alpha).m_5752_();
        vertexconsumer.m_252986_(matrix4f, endLeft.x, endLeft.y, 0).m_85950_(red, green, blue, alpha).m_5752_();
        vertexconsumer.m_252986_(matrix4f, endRight.x, endRight.y, 0).m_85950_(red, green, blue, alpha).m_5752_();
        vertexconsumer.m_252986_(matrix4f, startRight.x, startRight.y, 0).m_85950_(red, green, blue, alpha).m_5752_();
        // Culling is off around the draw because the corner winding depends on which way the line
        // points, and a back-facing quad would otherwise vanish; it is switched back on afterwards
        // so later rendering is unaffected.
        RenderSystem.disableCull();
        g.m_280262_();
        RenderSystem.enableCull();
    }
    private float radarAngle = 0;
    public record OreResult(BlockPos pos, float distance) {}


    /**
     * Scans the 3x3 chunks centred on the player's chunk, every column from y 0 up to 31, and
     * returns the matching positions in world coordinates. That is 9 × 16 × 16 × 32 = 73,728 block
     * reads per call, which is why render caches the result.
     */
    private List<BlockPos> findAllBlocksOfType(Level level, Vector3f playerPos, Block blockType) {
        List<BlockPos> list = new ArrayList<>();
        for (int chunkOffsetX = -1; chunkOffsetX < 2; chunkOffsetX++) {
            for (int chunkOffsetZ = -1; chunkOffsetZ < 2; chunkOffsetZ++) {
                LevelChunk chunk = level.m_46745_(new BlockPos(Mth.m_14143_(playerPos.x) + (16 * chunkOffsetX), (int) playerPos.y, Mth.m_14143_(playerPos.z) + (16 * chunkOffsetZ)));
                // Chunk coordinates come from shifting the block coordinate right by 4. A player
                // at x = -5 with offset -1 gives (-5 - 16) >> 4 = -2, so local x maps back to
                // world x = -32 + x.
                int chunkX = (Mth.m_14143_(playerPos.x) + (16 * chunkOffsetX)) >> 4;
                int chunkZ = (Mth.m_14143_(playerPos.z) + (16 * chunkOffsetZ)) >> 4;
                for (int x = 0; x < 16; x++) {
                    for (int z = 0; z < 16; z++) {
                        for (int y = 0; y < 32; y++) {
                            BlockState state = chunk.m_8055_(new BlockPos(x, y, z));
                            if (state.m_60713_(blockType)) list.add(new BlockPos(chunkX * 16 + x, y, chunkZ * 16 + z));
                        }
                    }
                }
            }
        }
        return list;
    }
    /**
     * Maps an ore position to its remaining dot opacity, which starts at 1.0 when the sweep first
     * crosses it; entries outlive the sweep until they fade.
     */
    private Map<BlockPos, Float> detectedOres = new HashMap<>();
    /**
     * Null until the first render, which forces a scan; after that it is replaced once per sweep.
     */
    private List<BlockPos> cachedPositions;

    @Override
    public void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTicks, int w, int h) {
        Minecraft mc = gui.getMinecraft();
        Player player = mc.f_91074_;
        // Nothing is drawn under these client conditions, including when there is no local player.
        if (mc.f_91066_.f_92062_ || mc.m_91104_() || player == null || player.m_5833_()) return;
        ItemStack stack = findOreScanner(player);
        if (stack == null) return;
        Vector3f playerPos = player.m_20318_(partialTicks).m_252839_();
        int radarSize = 256;
        float radarSizeHalf = radarSize / 2.0f;
        // The radar is placed relative to the screen centre and then scaled. For a 480 × 270 GUI,
        // radarX = (240 - 128) × 0.4 = 44.8 and radarY = (135 - 128) × 1.425 ≈ 9.98.
        float radarX = ((w / 2) - (radarSize / 2)) * 0.4f;
        float radarY = ((h / 2) - (radarSize / 2)) * 1.425f;
        guiGraphics.m_280163_(RADAR_BG, (int) radarX, (int) radarY, 0, 0, radarSize, radarSize, radarSize, radarSize);
        float radarCenterX = radarX + radarSizeHalf;
        float radarCenterY = radarY + radarSizeHalf;
        // The angle grows by 0.01 radians per rendered frame, not per tick, so a full turn takes
        // about 629 frames and the sweep speed follows the frame rate.
        radarAngle += 0.01f;

        // Angle 0 points the line straight down the radar, since the z component is drawn along
        // screen y; the line stops 16 pixels short of the 128-pixel radius.
        Vector3f detectionLineNormal = new Vector3f((float) -Math.sin(radarAngle), 0, (float) Math.cos(radarAngle));
        float endOffset = 16.0f;
        drawLine(guiGraphics, radarCenterX, radarCenterY, radarCenterX + detectionLineNormal.x * (radarSizeHalf - endOffset), radarCenterY + detectionLineNormal.z * (radarSizeHalf - endOffset), 2, FastColor.ARGB32.m_13660_(255, 158, 235, 102));
        // Rescan once per full sweep of the radar line
        if (cachedPositions == null || radarAngle > Math.PI * 2) {
            cachedPositions = findAllBlocksOfType(mc.f_91073_, playerPos, Blocks.f_50722_);
            radarAngle = 0;
        }
        int dotSize = 18;
        int dotHalfSize = dotSize / 2;
        for (BlockPos orePos : cachedPositions) {
            Vector3f pos = orePos.m_252807_().m_252839_();
            Vector3f relativePos = new Vector3f(pos.x, 0, pos.z).sub(new Vector3f(playerPos.x, 0, playerPos.z));
            // Rotating by a camera angle plus 180 degrees lays the offsets out relative to the
            // camera rather than fixed world axes, matching how the sweep line is read.
            relativePos.rotate(Axis.f_252436_.m_252977_(mc.f_91063_.m_109153_().m_90590_() + 180.0f));
            float distance = new Vector3f(pos.x, 0, pos.z).distance(new Vector3f(playerPos.x, 0, playerPos.z));
            // Only horizontal distance counts because y was zeroed; an ore 16.5 blocks away is
            // skipped even though it is in the cache.
            if (distance > 16.0f) continue;

            Vector3f normal = relativePos.normalize(new Vector3f());
            float angleOnLine = normal.dot(detectionLineNormal);
            boolean alreadyDetected = detectedOres.containsKey(orePos);
            // A dot product of at least 0.9 means the ore lies within about 25.8 degrees of the
            // sweep line. Ores already in detectedOres bypass this check so they keep fading after
            // the line moves on.
            if (angleOnLine < 0.9f && !alreadyDetected) continue;
            if (!alreadyDetected) {
                detectedOres.put(orePos, 1.0f);
                // The beep plays only on first detection, positioned at the ore.
                mc.f_91073_.m_5594_(player, new BlockPos(orePos.m_123341_(), orePos.m_123342_(), orePos.m_123343_()), SoundRegistry.BEEP.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
            } else {
                // Once the opacity reaches zero the entry is dropped, so the ore can be detected,
                // and beep, again on a later pass.
                if (detectedOres.get(orePos) <= 0) {
                    detectedOres.remove(orePos);
                    continue;
                }
            }

            float timeToLive = detectedOres.get(orePos);

            // Distance is scaled so that 16 blocks reaches the radar edge; an ore 8 blocks away
            // lands 64 pixels from the centre along its direction.
            Vector2f pointOnScreen = new Vector2f(radarCenterX + normal.x * radarSizeHalf * (distance / 16.0f), radarCenterY + normal.z * radarSizeHalf * (distance / 16.0f));
            
            RenderSystem.enableBlend();
            // The fourth argument carries the fade value and is reset to 1 right after the dot, so
            // later HUD drawing is not faded.
            guiGraphics.m_280246_(1.0f, 1.0f, 1.0f, timeToLive);
            guiGraphics.m_280163_(RADAR_DOT, (int) pointOnScreen.x - dotHalfSize, (int) pointOnScreen.y - dotHalfSize, 0, 0, dotSize, dotSize, dotSize, dotSize);
            guiGraphics.m_280246_(1.0f, 1.0f, 1.0f, 1.0f);
            RenderSystem.disableBlend();

            // Opacity drops by 0.01 per frame, so a dot fades out over about 100 frames after
            // first detection.
            timeToLive -= 0.01f;
            detectedOres.put(orePos, timeToLive);
        }
    }
}
