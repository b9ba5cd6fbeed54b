// Stand-in for Minecraft 1.20.1's BooleanOp: how two shapes are joined (only OR is used).
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
    BooleanOp f_82695_ = (a, b) -> a || b;
    boolean apply(boolean a, boolean b);
}
