/*
 * Registers one creative tab, placed after a vanilla tab and named by the key
 * tab.fusioncore.fusion_core. Its contents are every entry of ItemRegistry's register, so each
 * item added there appears in the tab with no change here.
 */
package cz.cyleto.fusioncore.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class TabRegistry {
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "fusioncore");
    /**
     * The tesla coil lookup sits inside a supplier, so the item is only fetched after items have
     * been registered.
     */
    public static final RegistryObject<CreativeModeTab> FUSION_CORE = REGISTRY.register("fusion_core",
            () -> CreativeModeTab.builder()
                    .withTabsBefore(CreativeModeTabs.f_256968_)
                    .m_257941_(Component.m_237115_("tab.fusioncore.fusion_core"))
                    .m_257737_(() -> ItemRegistry.TESLA_COIL.get().m_7968_())
                    .m_257501_((parameters, output) -> {
                        // No entry is filtered, so materials, block items and custom items all
                        // appear.
                        ItemRegistry.REGISTRY.getEntries().stream()
                                .map(RegistryObject::get)
                                .forEach(output::m_246326_);
                    })
                    .m_257652_()
    );
}
