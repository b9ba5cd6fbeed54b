/*
 * Draws a two-leaf sliding blast door from four OBJ models: a left leaf, a right leaf, and a lock
 * piece for each. Each renderer instance bakes the four models once against the block atlas. Each
 * frame, the pose is turned to the block's FACING. The block entity's animationValue is split into
 * a sliding value, which moves the leaves in from 2.5 blocks out, and a locking value, which
 * swings the locks up to a quarter turn. Each leaf goes into its own batch with its own InvSpace
 * and ClipPlane uniforms, and clip distance 0 stays enabled across both batches.
 */
package cz.cyleto.fusioncore.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import cz.cyleto.fusioncore.FusionCore;
import cz.cyleto.fusioncore.block.SlidingBlastDoorBlock;
import cz.cyleto.fusioncore.block.entity.SlidingBlastDoorBlockEntity;
import cz.cyleto.fusioncore.client.shader.ShaderRegistry;
import cz.cyleto.fusioncore.utils.MathUtils;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.BlockModelRotation;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.model.geometry.IGeometryBakingContext;
import net.minecraftforge.client.model.geometry.StandaloneGeometryBakingContext;
import net.minecraftforge.client.model.obj.ObjLoader;
import net.minecraftforge.client.model.obj.ObjModel;

import org.joml.Matrix4f;
import org.joml.Vector4f;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

public class SlidingBlastDoorRenderer extends BlockEntityRenderBase<SlidingBlastDoorBlockEntity> {
    private static final ResourceLocation DOOR_TEXTURE = FusionCore.rl("block/sliding_blast_door_keypad");
    /**
     * Both leaf batches share this type. The lambda reads SLIDING_DOOR_SHADER each time the state
     * is set up, so the shader may be assigned after this class loads. Quads use the block atlas
     * with blur and mipmaps off and the lightmap on.
     */
    public static RenderType RENDER_TYPE = RenderType.m_173215_("sliding_blast_door", DefaultVertexFormat.f_85812_,
            VertexFormat.Mode.QUADS, 1000000, false, false, RenderType.CompositeState.m_110628_()
                    .m_173292_(new RenderStateShard.ShaderStateShard(() -> ShaderRegistry.SLIDING_DOOR_SHADER))
                    .m_173290_(new RenderStateShard.TextureStateShard(TextureAtlas.f_118259_, false, false))
                    .m_110671_(new RenderStateShard.LightmapStateShard(true)
                    )
                    .m_110691_(false)
    );
    private static final Material material = new Material(TextureAtlas.f_118259_, DOOR_TEXTURE);
    /**
     * "Door", "particle" and any unlisted material name all resolve to the keypad texture, so all
     * four models sample a single sprite.
     */
    private static final IGeometryBakingContext doorBakingContext = StandaloneGeometryBakingContext.builder()
            .withGui3d(false)
            .withUseBlockLight(true)
            .withUseAmbientOcclusion(true)
            .withMaterials(Map.of(
                    "Door", material,
                    "particle", material),
                    material
            )
            .withRenderTypeHint(new ResourceLocation("solid"))
            .build(FusionCore.rl("sliding_blast_door"));

    /**
     * This is the point in animationValue where sliding hands over to locking. It is public,
     * static and mutable, so any change applies to every door at once.
     */
    public static float LockAnimStart = 0.8f;

    /**
     * These are loaded in field initialisers, so the model manager and its bakery must already
     * exist when this renderer is constructed.
     */
    private final BakedModel doorLeftModel = loadOBJ(FusionCore.rl("models/block/sliding_blast_door_left.obj"), doorBakingContext);
    private final BakedModel doorLeftLockModel = loadOBJ(FusionCore.rl("models/block/sliding_blast_door_lock_left.obj"), doorBakingContext);
    private final BakedModel doorRightModel = loadOBJ(FusionCore.rl("models/block/sliding_blast_door_right.obj"), doorBakingContext);
    private final BakedModel doorRightLockModel = loadOBJ(FusionCore.rl("models/block/sliding_blast_door_lock_right.obj"), doorBakingContext);

    /**
     * Reads the OBJ with automatic culling and quad shading off and V flipped. It then bakes with
     * no rotation and no item overrides, resolving each material to its atlas sprite.
     */
    private static BakedModel loadOBJ(ResourceLocation location, IGeometryBakingContext bakingContext)
    {
        var objModel = ObjLoader.INSTANCE.loadModel(new ObjModel.ModelSettings(location,
                false, false, true, false,
                null));
        var modelManager = Minecraft.m_91087_().m_91304_();
        var baker = modelManager.getModelBakery().new ModelBakerImpl((resourceLocation, spriteMaterial) -> spriteMaterial.m_119204_(), location);

        return objModel.bake(bakingContext, baker, Material::m_119204_,  BlockModelRotation.X0_Y0, ItemOverrides.f_111734_, location);
    }

    public SlidingBlastDoorRenderer(BlockEntityRendererProvider.Context context){}

    @Override
    public void m_6922_(SlidingBlastDoorBlockEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {
        VertexConsumer vertexConsumer = pBuffer.m_6299_(RENDER_TYPE);

        Level world = pBlockEntity.m_58904_();
        assert world != null;


        // Yaw in degrees taken from the facing: SOUTH 0, WEST 90, NORTH 180, EAST 270.
        float yRot = pBlockEntity.m_58900_().m_61143_(SlidingBlastDoorBlock.FACING).m_122435_();

        // With LockAnimStart at 0.8, the sliding value is taken over the 0 to 0.8 stretch of
        // animationValue and the locking value over 0.8 to 1.
        float slidingAnimationVal = MathUtils.keyframeLerp(0.0f, LockAnimStart, pBlockEntity.animationValue);
        float lockingAnimationVal = MathUtils.keyframeLerp(LockAnimStart, 1.0f, pBlockEntity.animationValue);

        // Placing the rotation between the two half-block shifts makes the yaw pivot about the
        // block centre. It is applied outside any push, so it stays on the pose for the rest of
        // the method, including both InvSpace inverses.
        pPoseStack.m_85837_(0.5, 0, 0.5);
        pPoseStack.m_85850_().m_252922_().rotate((float) Math.toRadians(yRot), 0, 1, 0);
        pPoseStack.m_85837_(-0.5, 0, -0.5);

        pPoseStack.m_85836_();

        // At a sliding value of 0 the right leaf sits 2.5 blocks toward negative x, and at 1 it is
        // at rest; for example, 0.5 gives -1.25.
        pPoseStack.m_85837_(-2.5*(1.0 - slidingAnimationVal), 0 ,0);
        for (var quad: doorRightModel.getQuads(null, null, world.f_46441_, pBlockEntity.getModelData(), null))
        {
            vertexConsumer.m_85987_(pPoseStack.m_85850_(), quad, 1.0f, 1.0f, 1.0f, pPackedLight, pPackedOverlay);
        }

        // The nested push makes the lock inherit the leaf's slide. The lock then turns about the
        // pivot (0.5, 1.75), reaching a quarter turn when the locking value is 1.
        pPoseStack.m_85836_();
        pPoseStack.m_252880_(0.5f, 1.75f,0.0f);
        pPoseStack.m_85850_().m_252922_().rotate((float) (lockingAnimationVal*(Math.PI/2)), 0, 0, 1);
        pPoseStack.m_252880_(-0.5f, -1.75f,0.0f);

        for (var quad: doorRightLockModel.getQuads(null, null, world.f_46441_, pBlockEntity.getModelData(), null))
        {
            vertexConsumer.m_85987_(pPoseStack.m_85850_(), quad, 1.0f, 1.0f, 1.0f, pPackedLight, pPackedOverlay);
        }

        pPoseStack.m_85849_();
        pPoseStack.m_85849_();


        // invert writes into the new matrix and leaves the pose untouched. This uniform and the
        // (1,0,0,3) plane are set while the right leaf's quads are still pending, before
        // endIfNeeded.
        ShaderRegistry.SLIDING_DOOR_SHADER.m_173348_("InvSpace").m_5679_(pPoseStack.m_85850_().m_252922_().invert(new Matrix4f().identity()));
        GL11.glEnable(GL30.GL_CLIP_DISTANCE0);

        ShaderRegistry.SLIDING_DOOR_SHADER.m_173348_("ClipPlane").m_142558_(new Vector4f(1,0,0,3));

        endIfNeeded(pBuffer, RENDER_TYPE);

        vertexConsumer = pBuffer.m_6299_(RENDER_TYPE);

        pPoseStack.m_85836_();

        // This mirrors the right leaf: the left leaf starts 2.5 blocks toward positive x.
        pPoseStack.m_85837_(2.5*(1.0 - slidingAnimationVal), 0 ,0);

        for (var quad: doorLeftModel.getQuads(null, null, world.f_46441_, pBlockEntity.getModelData(), null))
        {
            vertexConsumer.m_85987_(pPoseStack.m_85850_(), quad, 1.0f, 1.0f, 1.0f, pPackedLight, pPackedOverlay);
        }



        pPoseStack.m_85836_();

        pPoseStack.m_252880_(0.5f, 1.75f,0.0f);
        pPoseStack.m_85850_().m_252922_().rotate((float) (lockingAnimationVal*(Math.PI/2)), 0, 0, 1);
        pPoseStack.m_252880_(-0.5f, -1.75f,0.0f);

        for (var quad: doorLeftLockModel.getQuads(null, null, world.f_46441_, pBlockEntity.getModelData(), null))
        {
            vertexConsumer.m_85987_(pPoseStack.m_85850_(), quad, 1.0f, 1.0f, 1.0f, pPackedLight, pPackedOverlay);
        }

        pPoseStack.m_85849_();

        pPoseStack.m_85849_();

        ShaderRegistry.SLIDING_DOOR_SHADER.m_173348_("InvSpace").m_5679_(pPoseStack.m_85850_().m_252922_().invert(new Matrix4f().identity()));
        // The left leaf's plane faces the other way, (-1,0,0,3.5), compared with the right leaf's
        // (1,0,0,3).
        ShaderRegistry.SLIDING_DOOR_SHADER.m_173348_("ClipPlane").m_142558_(new Vector4f(-1,0,0,3.5f));


        endIfNeeded(pBuffer, RENDER_TYPE);

        // If clip distance 0 were left enabled, it would also apply to later draws whose shaders
        // write it.
        GL11.glDisable(GL30.GL_CLIP_DISTANCE0);

    }

}
