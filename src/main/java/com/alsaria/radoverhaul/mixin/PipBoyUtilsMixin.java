/*
 * Replaces Nukacraft's Pip-Boy rad lookup, so its displays read this mod's rad total instead of
 * Nukacraft's own value.
 */
package com.alsaria.radoverhaul.mixin;

import com.alsaria.radoverhaul.radiation.RadHelper;
import com.nukateam.nukacraft.common.data.utils.PipBoyUtils;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PipBoyUtils.class, remap = false)
public abstract class PipBoyUtilsMixin {

    @Inject(method = "getPlayerRads", at = @At("HEAD"), cancellable = true)
    private static void radoverhaul$authenticRads(Player player, CallbackInfoReturnable<Integer> cir) {
        // Cancelling at HEAD means the original body never runs. The double total is rounded to
        // the nearest integer, so 12.5 becomes 13 and 12.4 becomes 12.
        cir.setReturnValue((int) Math.round(RadHelper.getRads(player)));
    }
}
