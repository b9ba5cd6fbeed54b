// Stand-in for Minecraft 1.20.1's ModelState: the rotation a model is baked with.
package net.minecraft.client.resources.model;

import org.joml.Matrix4f;

/**
 * This stub has no isUvLocked, which Minecraft's ModelState has.
 */
public interface ModelState {
    Matrix4f rotation();
}
