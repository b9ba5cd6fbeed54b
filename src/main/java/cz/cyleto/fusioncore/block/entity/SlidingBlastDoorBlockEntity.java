/*
 * Block entity for a door that moves between CLOSED and OPEN through timed OPENING and CLOSING
 * states. open and close start a move only from the matching resting state, stamp the wall-clock
 * time, queue the entity in FusionCore.DoorsToTick and call forceUpdate. Each tickServer call then
 * recomputes animationValue, and once animationTime has passed it settles the resting state and
 * returns true. updateAnimation interpolates the same way but never settles the state. State and
 * start time are saved and synced, and a load re-queues a door caught mid-move.
 */
package cz.cyleto.fusioncore.block.entity;

import cz.cyleto.fusioncore.FusionCore;
import cz.cyleto.fusioncore.client.ClientSide;
import cz.cyleto.fusioncore.enums.AnimatedDoorState;
import cz.cyleto.fusioncore.registry.BlockEntityRegistry;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class SlidingBlastDoorBlockEntity extends BlockEntity
{
    /**
     * isAnimating compares the start stamp plus this against the current time.
     */
    private static final long animationTime = 1000;//milliseconds

    private AnimatedDoorState doorState = AnimatedDoorState.CLOSED;
    private long stateChangeTime = 0;
    /**
     * The value is 1 while closed and 0 while open. It is not saved; a load recomputes it from
     * doorState.
     */
    public float animationValue = 1;

    public SlidingBlastDoorBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BlockEntityRegistry.SLIDING_BLAST_DOOR.get(), pPos, pBlockState);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag tag)
    {
        super.m_142466_(tag);
        if (tag.m_128441_("doorState"))
            doorState = AnimatedDoorState.valueOf(tag.m_128461_("doorState"));
        if (tag.m_128441_("stateChangeTime"))
            stateChangeTime = tag.m_128454_("stateChangeTime");

        // Resting states snap to their end value. A door loaded mid-animation is queued so it
        // keeps animating on the client and finishes its movement on the server.
        switch (doorState) {
            case OPEN -> animationValue = 0;
            case CLOSED -> animationValue = 1;
            case OPENING, CLOSING -> {
                // A null world is a door loaded from the server's save.
                if (f_58857_ != null && f_58857_.m_5776_())//client-only - is being rendered
                    ClientSide.INSTANCE.DoorsToAnimate.add(this);
                else
                    FusionCore.DoorsToTick.add(this);
            }
        }
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);
        // The state is stored by name and read back with valueOf, so renaming a constant breaks
        // existing saves.
        tag.m_128359_("doorState", doorState.name());
        tag.m_128356_("stateChangeTime", stateChangeTime);
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public @NotNull CompoundTag m_5995_() {
        return this.m_187480_();
    }

    @Override
    public void onDataPacket(@NotNull Connection conn, @NotNull ClientboundBlockEntityDataPacket packet) {
        // A packet without a tag fails here at once; otherwise the tag is applied through
        // deserializeNBT.
        deserializeNBT(Objects.requireNonNull(packet.m_131708_()));
    }

    @Override
    public void onChunkUnloaded() {
        // The door is dropped from both queues so neither keeps handling it after its chunk
        // unloads.
        FusionCore.DoorsToTick.remove(this);
        if (f_58857_ != null && f_58857_.m_5776_())
            ClientSide.INSTANCE.DoorsToAnimate.remove(this);
        super.onChunkUnloaded();
    }

    public void forceUpdate()
    {
        // The assert only checks when assertions are enabled; otherwise a null world throws
        // NullPointerException on the next line.
        assert f_58857_ != null;
        // Called after open, close, each updateAnimation step while moving, and the final settle
        // in tickServer.
        f_58857_.m_7260_(m_58899_(), m_58900_(), m_58900_(), 3);
        this.m_6596_();
    }

    public boolean isOpened() {
        return doorState == AnimatedDoorState.OPEN;
    }

    public void toggleState()
    {
        // Any state but OPEN goes to open, which ignores everything but CLOSED, so toggling
        // mid-move does nothing.
        if (isOpened())
            close();
        else
            open();
    }

    public void open()
    {
        // Only a fully closed door can start opening, so repeated calls while OPENING do not
        // restart the timer.
        if (doorState != AnimatedDoorState.CLOSED)
            return;

        // The move is timed by wall-clock milliseconds, not game ticks.
        stateChangeTime = System.currentTimeMillis();
        doorState = AnimatedDoorState.OPENING;
        FusionCore.DoorsToTick.add(this);
        forceUpdate();
    }

    public void close()
    {
        if (doorState != AnimatedDoorState.OPEN)
            return;

        stateChangeTime = System.currentTimeMillis();
        doorState = AnimatedDoorState.CLOSING;
        FusionCore.DoorsToTick.add(this);
        forceUpdate();
    }

    private boolean isAnimating() {
        // The end is inclusive: with stateChangeTime 5000, the door counts as moving up to and
        // including time 6000.
        return stateChangeTime + animationTime >= System.currentTimeMillis();
    }

    public boolean updateAnimation()
    {
        if (doorState == AnimatedDoorState.CLOSED || doorState == AnimatedDoorState.OPEN)
            return true;

        if (isAnimating())
        {
            // This is the remaining fraction of the move, going from 1 to 0, and closing uses 1
            // minus it. For example, 250 ms after the start, opening gives 750/1000 = 0.75 and
            // closing gives 0.25.
            switch (doorState) {
                case OPENING ->
                        animationValue = ((stateChangeTime + animationTime) - System.currentTimeMillis()) / (float) animationTime;
                case CLOSING ->
                        animationValue = 1 - ((stateChangeTime + animationTime) - System.currentTimeMillis()) / (float) animationTime;
            }
            // This returns false while moving and true once time is up or at rest. It never sets
            // the final state or value; tickServer does that.
            forceUpdate();
            return false;
        }
        return true;
    }

    public boolean tickServer()
    {
        // Resting doors report false here, while updateAnimation reports true for them.
        if (doorState == AnimatedDoorState.CLOSED || doorState == AnimatedDoorState.OPEN)
            return false;

        // While moving, the server only recomputes animationValue and sends no update.
        if (isAnimating())
        {
            switch (doorState) {
                case OPENING ->
                        animationValue = ((stateChangeTime + animationTime) - System.currentTimeMillis()) / (float) animationTime;
                case CLOSING ->
                        animationValue = 1 - ((stateChangeTime + animationTime) - System.currentTimeMillis()) / (float) animationTime;
            }
            return false;
        }

        // The first call after time is up turns the moving state into its resting state.
        // animationValue then snaps to exactly 0 or 1, since the last interpolated value can stop
        // short of either.
        doorState = doorState == AnimatedDoorState.CLOSING ? AnimatedDoorState.CLOSED : AnimatedDoorState.OPEN;
        animationValue = doorState == AnimatedDoorState.OPEN ? 0 : 1;
        forceUpdate();
        return true;
    }

    /**
     * This delegates to getUpdatePacket, so both return the same kind of packet.
     */
    public Packet m_58483_() {
        return getUpdatePacket();
    }
}
