// Stand-in for Minecraft 1.20.1's BlockModelRotation: model rotations by x and y degrees.
package net.minecraft.client.resources.model;

import org.joml.Matrix4f;

/**
 * Only the unrotated entry exists; Minecraft's enum has sixteen.
 */
public enum BlockModelRotation implements ModelState {
    X0_Y0(0, 0);
    private final Matrix4f rotation;
    BlockModelRotation(int x, int y) { rotation = new Matrix4f().rotationYXZ(-y * (float) (Math.PI / 180), -x * (float) (Math.PI / 180), 0); }
    public Matrix4f rotation() { return new Matrix4f(rotation); }
}
