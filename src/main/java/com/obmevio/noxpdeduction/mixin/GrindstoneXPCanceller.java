/*
 * Mixes into class_3803 and hooks the head of its onClosed method with a cancellable callback, but
 * the handler never cancels it, so onClosed runs unchanged.
 */
package com.obmevio.noxpdeduction.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3803;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3803.class)
public abstract class GrindstoneXPCanceller {
    /**
     * The shadow binding gives this mixin access to the target's own method_16693.
     */
    @Shadow
    protected abstract class_1799 method_16693(class_1799 stack, int slot, int experience);

    @Inject(method = "onClosed", at = @At("HEAD"), cancellable = true)
    private void onTakeItem(class_1657 player, CallbackInfo ci) {
        }
}
