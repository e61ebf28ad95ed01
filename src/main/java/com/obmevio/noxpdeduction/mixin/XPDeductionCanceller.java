/*
 * Mixes into class_1657 to undo any change applyEnchantmentCosts makes to field_7520: a head hook
 * saves the value in initialXP and a tail hook writes it back, so the two must run in that order
 * within one call.
 */
package com.obmevio.noxpdeduction.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class XPDeductionCanceller {

    @Shadow
    public int field_7520;
    private int initialXP;

    @Inject(method = "applyEnchantmentCosts", at = @At("HEAD"))
    private void storeEnchantmentCost(class_1799 enchantedItem, int experienceLevels, CallbackInfo info) {
        // For example, if 30 is stored here and the method lowers field_7520 to 27, the tail hook
        // restores 30.
        this.initialXP = this.field_7520;
    }

    @Inject(method = "applyEnchantmentCosts", at = @At("TAIL"))
    private void reverseEnchantmentCost(class_1799 enchantedItem, int experienceLevels, CallbackInfo info) {
        //This restores the value stored before the enchantment cost was applied
        this.field_7520 = this.initialXP;
    }
}
