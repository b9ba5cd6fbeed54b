// Stand-in for Minecraft 1.20.1's CreativeModeTab (with Forge's builder): a titled list of items with an icon.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;
    private final List<ResourceKey<CreativeModeTab>> tabsBefore;

    private CreativeModeTab(Builder b) { title = b.title; icon = b.icon; generator = b.generator; tabsBefore = b.tabsBefore; }
    public static Builder builder() { return new Builder(); }
    public Component getDisplayName() { return title; }
    /**
     * Calls the supplier each time; the game caches the first stack.
     */
    public ItemStack getIconItem() { return icon.get(); }
    public List<ResourceKey<CreativeModeTab>> getTabsBefore() { return tabsBefore; }
    /**
     * Builds a new list on each call with no duplicate check; the game fills it once, caches it
     * and throws on a duplicate stack.
     */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        generator.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item, 1)));
        return items;
    }

    public record ItemDisplayParameters() {}
    public interface Output { void m_246326_(ItemLike item); }
    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator generator = (p, o) -> {};
        private List<ResourceKey<CreativeModeTab>> tabsBefore = List.of();
        @SafeVarargs public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) { tabsBefore = List.of(tabs); return this; }
        public Builder m_257941_(Component title) { this.title = title; return this; }
        public Builder m_257737_(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
}
