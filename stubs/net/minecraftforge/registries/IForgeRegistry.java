// Stand-in for Forge 47's IForgeRegistry: ids to entries and back, in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<T> {
    ResourceKey<Registry<T>> getRegistryKey();
    void register(ResourceLocation id, T value);
    ResourceLocation getKey(T value);
    T getValue(ResourceLocation id);
    Set<ResourceLocation> getKeys();
    Collection<T> getValues();
    default boolean containsKey(ResourceLocation id) { return getKeys().contains(id); }

    static <T> IForgeRegistry<T> create(String name) {
        ResourceKey<Registry<T>> key = ResourceKey.createRegistryKey(new ResourceLocation(name));
        Map<ResourceLocation, T> byId = new LinkedHashMap<>();
        Map<T, ResourceLocation> byValue = new java.util.IdentityHashMap<>();
        return new IForgeRegistry<>() {
            public ResourceKey<Registry<T>> getRegistryKey() { return key; }
            public void register(ResourceLocation id, T value) {
                if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + name);
                byId.put(id, value);
                byValue.put(value, id);
            }
            public ResourceLocation getKey(T value) { return byValue.get(value); }
            // Unknown ids give null here, where Forge's block and item registries give their
            // default entry.
            public T getValue(ResourceLocation id) { return byId.get(id); }
            public Set<ResourceLocation> getKeys() { return byId.keySet(); }
            public Collection<T> getValues() { return byId.values(); }
        };
    }
}
