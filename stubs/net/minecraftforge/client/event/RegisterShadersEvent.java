// Stand-in for Forge 47's RegisterShadersEvent: mods register their shader instances; each one's callback runs on registration.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.server.packs.resources.ResourceProvider;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterShadersEvent extends Event implements IModBusEvent {
    private final ResourceProvider provider;
    private final List<ShaderInstance> shaders = new ArrayList<>();
    public RegisterShadersEvent(ResourceProvider provider) { this.provider = provider; }
    public ResourceProvider getResourceProvider() { return provider; }
    /**
     * Runs onLoaded at once, while real Forge stores the pair and the game calls it after the
     * event.
     */
    public void registerShader(ShaderInstance shader, Consumer<ShaderInstance> onLoaded) { shaders.add(shader); onLoaded.accept(shader); }
    public List<ShaderInstance> getShaders() { return shaders; }
}
