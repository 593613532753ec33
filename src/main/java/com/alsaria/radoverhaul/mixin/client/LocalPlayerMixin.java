/*
 * Treats any client health drop that comes soon after ClientRadTracker last saw a rad gain as a
 * plain health update instead of a hurt.
 */
package com.alsaria.radoverhaul.mixin.client;

import com.alsaria.radoverhaul.client.ClientRadTracker;

import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LocalPlayer.class)
public abstract class LocalPlayerMixin {

    /**
     * The window length in ticks, inclusive, which is 1.25 seconds at 20 ticks per second.
     */
    private static final long RAD_GAIN_GRACE_TICKS = 25L;

    @Inject(method = "hurtTo", at = @At("HEAD"), cancellable = true)
    private void radoverhaul$suppressRadClampFlinch(float health, CallbackInfo ci) {
        LocalPlayer self = (LocalPlayer) (Object) this;
        float drop = self.m_21223_() - health;
        // Only drops inside the window are intercepted: health is set directly and hurtTo is
        // cancelled. Increases, and drops after the window, run the normal path.
        if (drop > 0.0F && ClientRadTracker.ticksSinceLastGain() <= RAD_GAIN_GRACE_TICKS) {
            self.m_21153_(health);
            ci.cancel();
        }
    }
}
