// Stand-in for Forge 47's ModelEvent: registering extra models to bake, and the end of baking.
package net.minecraftforge.client.event;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public abstract class ModelEvent extends Event implements IModBusEvent {
    public static class RegisterAdditional extends ModelEvent {
        private final Set<ResourceLocation> models = new LinkedHashSet<>();
        public void register(ResourceLocation model) { models.add(model); }
        public Set<ResourceLocation> getModels() { return models; }
    }
    public static class BakingCompleted extends ModelEvent {
        private final ModelManager modelManager;
        public BakingCompleted(ModelManager modelManager) { this.modelManager = modelManager; }
        public ModelManager getModelManager() { return modelManager; }
    }
}
