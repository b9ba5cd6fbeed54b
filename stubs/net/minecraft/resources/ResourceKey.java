// Stand-in for Minecraft 1.20.1's ResourceKey: a registry name plus an entry location.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> ResourceKey<T> create(ResourceKey<?> registry, ResourceLocation location) { return new ResourceKey<>(registry.location(), location); }
    public static <T> ResourceKey<T> createRegistryKey(ResourceLocation name) { return new ResourceKey<>(new ResourceLocation("root"), name); }
}
