/*
 * Drops damage dealt to minecarts whenever the damage source carries one particular damage-type
 * tag, and leaves all other damage to the normal handling.
 */
package cz.cyleto.fusioncore.mixin;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.vehicle.AbstractMinecart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractMinecart.class)
public class AbstractMinecartMixin {

    @Inject(method = "hurt", at = @At("HEAD"), cancellable = true)
    private void fixMinecartBurn(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Because this runs at HEAD, cancelling here skips the whole original hurt body; sources
        // without the tag fall through unchanged.
        if (source.m_269533_(DamageTypeTags.f_268745_)) {
            cir.cancel();
        }
    }
}
