/*
 * Block entity holding a text link and a float rotation as plain fields with getters and setters.
 * Both are persisted through BasicBlockEntity's readFromNBT and writeToNBT hooks under the keys
 * ImageLink and ImageRotation.
 */
package cz.cyleto.fusioncore.block.entity;

import cz.cyleto.fusioncore.registry.BlockEntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class AstralWindowBlockEntity extends BasicBlockEntity
{
    private static final String TAG_URL_NAME = "ImageLink";
    private static final String TAG_ROTATION = "ImageRotation";

    /**
     * Null means no link is set, and it stays null after a read whose tag lacks the key.
     */
    private String url = null;
    private float rotation = 0;

    public AstralWindowBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BlockEntityRegistry.ASTRAL_WINDOW.get(), pPos, pBlockState);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    @Override
    protected void readFromNBT(CompoundTag tag) {
        // Each key is read only if present, so a tag missing one keeps the current value instead
        // of resetting it.
        if (tag.m_128441_(TAG_URL_NAME))
            url = tag.m_128461_(TAG_URL_NAME);

        if (tag.m_128441_(TAG_ROTATION))
            rotation = tag.m_128457_(TAG_ROTATION);
    }

    @Override
    protected void writeToNBT(CompoundTag tag) {
        // A null link is left out of the tag, which a later read treats as absent. Rotation is
        // always written.
        if (url != null)
            tag.m_128359_(TAG_URL_NAME, url);

        tag.m_128350_(TAG_ROTATION, rotation);
    }
}
