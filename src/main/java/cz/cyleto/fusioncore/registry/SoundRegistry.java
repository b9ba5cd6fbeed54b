/*
 * Registers a single sound event under the name beep, built from FusionCore.rl("beep"), so the
 * registry name and the value passed to rl must change together.
 */
package cz.cyleto.fusioncore.registry;

import cz.cyleto.fusioncore.FusionCore;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoundRegistry {
    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "fusioncore");
    public static final RegistryObject<SoundEvent> BEEP = REGISTRY.register("beep", () -> SoundEvent.m_262824_(FusionCore.rl("beep")));
}
