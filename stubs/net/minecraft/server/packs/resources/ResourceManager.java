// Stand-in for Minecraft 1.20.1's ResourceManager: here one over the classpath's assets/ folders.
package net.minecraft.server.packs.resources;

import java.util.Optional;

public interface ResourceManager extends ResourceProvider {
    ResourceManager CLASSPATH = location -> {
        String path = "assets/" + location.getNamespace() + "/" + location.getPath();
        return ResourceManager.class.getClassLoader().getResource(path) == null ? Optional.empty()
                : Optional.of(() -> ResourceManager.class.getClassLoader().getResourceAsStream(path));
    };
}
