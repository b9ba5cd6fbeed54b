// Stand-in for Minecraft 1.20.1's Registry: only the type is used, as the key of a registry.
package net.minecraft.core;

public interface Registry<T> {}
