/*
 * Draws an ore-detector item as a baked body model and, while the item is in a first- or
 * third-person hand, a radar screen on the model's face. The radar reads its target block from
 * whichever of the player's hands holds an OreDetectorItem, scans the 3×3 chunks around the player
 * for that block, and caches the positions. Each radar draw advances a sweep angle. Ores whose
 * horizontal direction lines up with the sweep are marked detected and beep once, then fade
 * through a per-position alpha that drops on every draw. The shared RENDERER instance keeps the
 * sweep, cache and detection map between calls.
 */
package cz.cyleto.fusioncore.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import cz.cyleto.fusioncore.FusionCore;
import cz.cyleto.fusioncore.item.OreDetectorItem;
import cz.cyleto.fusioncore.registry.SoundRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class RenderOreDetectionItem extends BlockEntityWithoutLevelRenderer {

    /**
     * Its instance fields carry radar state from one draw to the next, so a second instance would
     * keep its own sweep, cache and fades.
     */
    public static final RenderOreDetectionItem RENDERER = new RenderOreDetectionItem();

    public static final ResourceLocation BODY_MODEL_RL =
            new ResourceLocation("fusioncore", "item/ore_detector_body");

    /**
     * While null, the body step in m_108829_ is skipped and only the radar can be drawn.
     */
    public static BakedModel bodyModel;

    private static final ResourceLocation RADAR_BG = FusionCore.rl("textures/radar_bg.png");

    private static final ResourceLocation RADAR_DOT = FusionCore.rl("textures/dot.png");

    /**
     * Passed as the light value for every radar vertex, so the screen's brightness does not follow
     * world light.
     */
    private static final int FULL_BRIGHT = 0xF000F0;

    // Screen position on the 3D model, in block units
    // Screen is at Z 8.625 in model space
    private static final float SCREEN_MIN_X = 0.25f;
    private static final float SCREEN_MAX_X = 0.75f;
    private static final float SCREEN_MIN_Y = 0.4375f;
    private static final float SCREEN_MAX_Y = 0.875f;
    /**
     * 8.625 / 16 = 0.5390625; X 0.25 to 0.75 likewise spans model pixels 4 to 12.
     */
    private static final float SCREEN_Z = 0.5390625f;

    // Derived radar geometry
    private static final float SCREEN_CENTER_X = (SCREEN_MIN_X + SCREEN_MAX_X) / 2f;
    private static final float SCREEN_CENTER_Y = (SCREEN_MIN_Y + SCREEN_MAX_Y) / 2f;
    private static final float SCREEN_WIDTH    = SCREEN_MAX_X - SCREEN_MIN_X;
    private static final float SCREEN_HEIGHT   = SCREEN_MAX_Y - SCREEN_MIN_Y;
    /**
     * Worked: width 0.5, height 0.4375, so 0.4375 / 2 * 0.9 = 0.196875, around the centre (0.5,
     * 0.65625).
     */
    private static final float RADAR_RADIUS    = (Math.min(SCREEN_WIDTH, SCREEN_HEIGHT) / 2f) * 0.9f;

    /**
     * Horizontal cut-off for drawing dots, and also the vertical half-span of the block scan.
     */
    private static final float SCAN_RANGE = 16.0f;

    /**
     * In radians, advanced by 0.01 per radar draw, so it passes 2π after about 629 draws and
     * triggers a rescan.
     */
    private float radarAngle = 0.0f;

    /**
     * Null until the first radar draw.
     */
    private List<BlockPos> cachedOrePositions;

    /**
     * Alpha per detected ore: starts at 1.0, drops 0.01 per draw, and the entry is removed once it
     * reaches 0 or less; cleared on every rescan.
     */
    private final Map<BlockPos, Float> detectedOres = new HashMap<>();

    /**
     * Compared by reference with != to notice that the target changed.
     */
    private Block lastTargetBlock;

    public RenderOreDetectionItem() {
        super(Minecraft.m_91087_().m_167982_(),
              Minecraft.m_91087_().m_167973_());
    }

    /**
     * Does nothing on resource reload, so bodyModel is not refreshed here.
     */
    @Override
    public void m_6213_(ResourceManager resourceManager) {}

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext ctx,
                             PoseStack pose, MultiBufferSource buffer,
                             int light, int overlay) {

        // 1. Render body model
        if (bodyModel != null) {
            VertexConsumer cons = buffer.m_6299_(Sheets.m_110790_());
            Minecraft.m_91087_().m_91291_().m_115189_(
                    bodyModel, stack, light, overlay, pose, cons);
            // When the buffer is a BufferSource, m_109911_ is called on it right after the body,
            // before any radar geometry is added.
            if (buffer instanceof MultiBufferSource.BufferSource bs) bs.m_109911_();
        }

        // 2. Render radar overlay in hand only
        boolean isHeld = ctx == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND
                      || ctx == ItemDisplayContext.FIRST_PERSON_LEFT_HAND
                      || ctx == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND
                      || ctx == ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
        // GUI, ground, fixed and other contexts get the body only.
        if (isHeld) {
            renderRadar(pose, buffer, overlay);
        }
    }

    // =========================================================
    // Helpers — get target block from held item
    // =========================================================

    private Block getTargetBlockFromPlayer() {
        Minecraft mc = Minecraft.m_91087_();
        // Null when there is no player, which also stops the radar.
        if (mc.f_91074_ == null) return null;
        // Hands are tried in enum order, main hand first, so a detector there wins; the target
        // comes from the player's hand, not from the stack being rendered.
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack s = mc.f_91074_.m_21120_(hand);
            if (s.m_41720_() instanceof OreDetectorItem) {
                return OreDetectorItem.getTargetBlock(s);
            }
        }
        return null;
    }

    // =========================================================
    // Core radar renderer
    // =========================================================

    private void renderRadar(PoseStack poseStack, MultiBufferSource buffer, int overlay) {
        Minecraft mc = Minecraft.m_91087_();
        // Returning here also leaves radarAngle unchanged, so the sweep pauses.
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        // Player world position
        Vector3f playerPos = mc.f_91074_.m_20182_().m_252839_();

        Block targetBlock = getTargetBlockFromPlayer();
        // Without a target nothing is drawn, not even the background.
        if (targetBlock == null) return;

        // Advance sweep
        radarAngle += 0.01f;

        // Rescan when sweep completes one full rotation (2*PI) or block type changes
        if (cachedOrePositions == null || radarAngle > 6.2831855f || targetBlock != lastTargetBlock) {
            // The old detections are dropped with the old positions, so every dot fades out at
            // once and the sweep restarts at angle 0.
            cachedOrePositions = findAllBlocksOfType(mc.f_91073_, playerPos, targetBlock);
            lastTargetBlock = targetBlock;
            radarAngle = 0.0f;
            detectedOres.clear();
        }

        // Sweep direction
        Vector3f detectionLineNormal = new Vector3f(
                (float) -Math.sin(radarAngle), 0,
                (float)  Math.cos(radarAngle));

        // Both matrices come from the current pose, so the radar follows the same transforms as
        // the body.
        Matrix4f matrix    = poseStack.m_85850_().m_252922_();
        Matrix3f normalMat = poseStack.m_85850_().m_252943_();

        // ── Background quad ──
        VertexConsumer bgCon = buffer.m_6299_(RenderType.m_110473_(RADAR_BG));
        // V 0 is set on SCREEN_MAX_Y, so the top of the texture maps to the top edge of the
        // screen.
        vertex(bgCon, matrix, normalMat, SCREEN_MIN_X, SCREEN_MAX_Y, SCREEN_Z, 0f, 0f, FULL_BRIGHT, overlay);
        vertex(bgCon, matrix, normalMat, SCREEN_MAX_X, SCREEN_MAX_Y, SCREEN_Z, 1f, 0f, FULL_BRIGHT, overlay);
        vertex(bgCon, matrix, normalMat, SCREEN_MAX_X, SCREEN_MIN_Y, SCREEN_Z, 1f, 1f, FULL_BRIGHT, overlay);
        vertex(bgCon, matrix, normalMat, SCREEN_MIN_X, SCREEN_MIN_Y, SCREEN_Z, 0f, 1f, FULL_BRIGHT, overlay);

        // ── Sweep line ──
        float lineZ = SCREEN_Z + 0.001f;
        // Flipping z here matches the minus sign on dotY below, so an ore exactly in the sweep
        // direction lands on the line. At angle 0 the end is (0.5, 0.459375).
        float sweepDx = detectionLineNormal.x;
        float sweepDz = -detectionLineNormal.z;
        float lineEndX = SCREEN_CENTER_X + sweepDx * RADAR_RADIUS;
        float lineEndY = SCREEN_CENTER_Y + sweepDz * RADAR_RADIUS;
        float lineWidth = 0.008f;
        float hw = lineWidth / 2f;
        // Perpendicular to the sweep; offsetting by ±hw = 0.004 turns the line into a quad 0.008
        // wide.
        float perpX = -sweepDz;
        float perpY =  sweepDx;

        // Radar green
        float gr = 0.61960787f, gg = 0.92156863f, gb = 0.4f;

        VertexConsumer lineCon = buffer.m_6299_(RenderType.m_110473_(RADAR_DOT));
        // U stays at 0.5, sampling one column of the dot texture along the line's length; the line
        // sits 0.001 in front of the background and dots 0.002, keeping the layers apart.
        vertexColor(lineCon, matrix, normalMat, SCREEN_CENTER_X + perpX*hw, SCREEN_CENTER_Y + perpY*hw, lineZ, gr,gg,gb,1f, 0.5f,0f,          FULL_BRIGHT, overlay);
        vertexColor(lineCon, matrix, normalMat, lineEndX        + perpX*hw, lineEndY         + perpY*hw, lineZ, gr,gg,gb,1f, 0.5f,1f,          FULL_BRIGHT, overlay);
        vertexColor(lineCon, matrix, normalMat, lineEndX        - perpX*hw, lineEndY         - perpY*hw, lineZ, gr,gg,gb,1f, 0.5f,1f,          FULL_BRIGHT, overlay);
        vertexColor(lineCon, matrix, normalMat, SCREEN_CENTER_X - perpX*hw, SCREEN_CENTER_Y - perpY*hw, lineZ, gr,gg,gb,1f, 0.5f,0f,          FULL_BRIGHT, overlay);

        // ── Ore dots ──
        float cameraYRot = mc.f_91063_.m_109153_().m_90590_();
        float dotZ     = SCREEN_Z + 0.002f;
        float dotSize  = 0.015f;

        for (BlockPos orePos : cachedOrePositions) {
            Vector3f pos = orePos.m_252807_().m_252839_();
            // Y is zeroed so only the horizontal offset counts.
            Vector3f relativePos = new Vector3f(pos.x, 0, pos.z)
                    .sub(new Vector3f(playerPos.x, 0, playerPos.z));
            relativePos.rotate(Axis.f_252436_.m_252977_(cameraYRot + 180f));

            // Taken from the unrotated points; rotation keeps length, so this equals the length of
            // relativePos.
            float dist = new Vector3f(pos.x, 0, pos.z)
                    .distance(new Vector3f(playerPos.x, 0, playerPos.z));
            // The 3×3 chunk scan reaches past 16 blocks, so farther positions stay cached but are
            // skipped here.
            if (dist > SCAN_RANGE) continue;

            Vector3f dir = relativePos.normalize(new Vector3f());
            float dot = dir.dot(detectionLineNormal);
            boolean alreadyDetected = detectedOres.containsKey(orePos);
            // A dot product of 0.9 is about 25.8° either side of the sweep; already-detected ores
            // keep drawing wherever the sweep is.
            if (dot < 0.9f && !alreadyDetected) continue;

            float timeAlive;
            // First sighting: full alpha and one beep at the ore's position.
            if (!alreadyDetected) {
                detectedOres.put(orePos, 1.0f);
                mc.f_91073_.m_5594_(mc.f_91074_, orePos, SoundRegistry.BEEP.get(),
                        SoundSource.BLOCKS, 1.0f, 1.0f);
                timeAlive = 1.0f;
            } else {
                timeAlive = detectedOres.get(orePos);
                // At the sweep's 0.01 per draw, removal comes after about 100 draws, roughly 57°
                // later.
                if (timeAlive <= 0f) {
                    detectedOres.remove(orePos);
                    continue;
                }
            }

            // Dot position, scaled by distance and clamped to the screen
            float dStretch = dist / SCAN_RANGE;
            float dotX = SCREEN_CENTER_X + dir.x * RADAR_RADIUS * dStretch;
            float dotY = SCREEN_CENTER_Y - dir.z * RADAR_RADIUS * dStretch;
            // The clamp keeps the whole dot inside the screen: X 0.265 to 0.735, Y 0.4525 to 0.86.
            dotX = Mth.m_14036_(dotX, SCREEN_MIN_X + dotSize, SCREEN_MAX_X - dotSize);
            dotY = Mth.m_14036_(dotY, SCREEN_MIN_Y + dotSize, SCREEN_MAX_Y - dotSize);

            // Alpha is the remaining timeAlive, which gives the fade.
            VertexConsumer dotCon = buffer.m_6299_(RenderType.m_110473_(RADAR_DOT));
            vertexColor(dotCon, matrix, normalMat, dotX-dotSize, dotY+dotSize, dotZ, gr,gg,gb,timeAlive, 0f,0f, FULL_BRIGHT, overlay);
            vertexColor(dotCon, matrix, normalMat, dotX+dotSize, dotY+dotSize, dotZ, gr,gg,gb,timeAlive, 1f,0f, FULL_BRIGHT, overlay);
            vertexColor(dotCon, matrix, normalMat, dotX+dotSize, dotY-dotSize, dotZ, gr,gg,gb,timeAlive, 1f,1f, FULL_BRIGHT, overlay);
            vertexColor(dotCon, matrix, normalMat, dotX-dotSize, dotY-dotSize, dotZ, gr,gg,gb,timeAlive, 0f,1f, FULL_BRIGHT, overlay);

            // Decay
            detectedOres.put(orePos, timeAlive - 0.01f);
        }
    }

    private static void vertex(VertexConsumer cons, Matrix4f mat, Matrix3f nor,
                               float x, float y, float z, float u, float v, int light, int overlay) {
        // Colour is white, so the texture shows unchanged, and the normal (0, 0, -1) is passed
        // with nor for every vertex.
        cons.m_252986_(mat, x, y, z).m_85950_(1f,1f,1f,1f).m_7421_(u,v)
            .m_86008_(overlay).m_85969_(light).m_252939_(nor, 0f,0f,-1f).m_5752_();
    }

    private static void vertexColor(VertexConsumer cons, Matrix4f mat, Matrix3f nor,
                                    float x, float y, float z,
                                    float r, float g, float b, float a,
                                    float u, float v, int light, int overlay) {
        // Same chain as vertex, with the caller's colour and alpha.
        cons.m_252986_(mat, x, y, z).m_85950_(r,g,b,a).m_7421_(u,v)
            .m_86008_(overlay).m_85969_(light).m_252939_(nor, 0f,0f,-1f).m_5752_();
    }

    // =========================================================
    // Ore scanner
    // =========================================================

    private List<BlockPos> findAllBlocksOfType(Level level, Vector3f pos, Block block) {
        List<BlockPos> list = new ArrayList<>();
        int py   = (int) pos.y;
        // Clamped to the level's limits; maxY is exclusive in the loop, so a player at y 64 gets
        // 48 to 79.
        int minY = Math.max(level.m_141937_(), py - (int)SCAN_RANGE);
        int maxY = Math.min(level.m_151558_(),  py + (int)SCAN_RANGE);

        // Scan 3×3 chunks around player
        for (int chunkOffsetX = -1; chunkOffsetX < 2; chunkOffsetX++) {
            for (int chunkOffsetZ = -1; chunkOffsetZ < 2; chunkOffsetZ++) {
                // Stepping 16 blocks from the player's x and z picks the player's chunk and its
                // eight neighbours.
                LevelChunk chunk = level.m_46745_(new BlockPos(
                        Mth.m_14143_(pos.x) + 16*chunkOffsetX, py, Mth.m_14143_(pos.z) + 16*chunkOffsetZ));
                // The arithmetic shift rounds down for negatives, e.g. -1 >> 4 = -1, so chunk
                // indices stay right west and north of 0.
                int chunkX = (Mth.m_14143_(pos.x) + 16*chunkOffsetX) >> 4;
                int chunkZ = (Mth.m_14143_(pos.z) + 16*chunkOffsetZ) >> 4;
                for (int x = 0; x < 16; x++)
                    for (int z = 0; z < 16; z++)
                        for (int y = minY; y < maxY; y++) {
                            // World coordinates are rebuilt from the chunk index plus the local x
                            // and z, e.g. 9 chunks × 256 columns × 32 layers = 73,728 lookups.
                            BlockState state = chunk.m_8055_(new BlockPos(chunkX*16+x, y, chunkZ*16+z));
                            if (state.m_60713_(block)) {
                                list.add(new BlockPos(chunkX*16+x, y, chunkZ*16+z));
                            }
                        }
            }
        }
        // Ordered by chunk, then x, z and y; the list may be empty, and then no dots are drawn.
        return list;
    }
}
