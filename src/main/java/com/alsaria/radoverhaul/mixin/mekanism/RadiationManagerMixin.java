/*
 * Mixin into Mekanism's radiation manager that takes over every dose Mekanism delivers to a
 * Player. The dose is reduced by the player's Mekanism radiation resistance, multiplied by
 * RadSourceConfig.mekanismSvToRads(), and stored with RadHelper.addRads. Non-player entities keep
 * Mekanism's normal handling.
 */
package com.alsaria.radoverhaul.mixin.mekanism;

import com.alsaria.radoverhaul.config.RadSourceConfig;
import com.alsaria.radoverhaul.radiation.RadHelper;

import mekanism.common.lib.radiation.RadiationManager;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Intercepts Mekanism's dose delivery to players and converts the Mekanism dose (Sv)
 * to rads using the configured conversion factor.
 */
@Mixin(value = RadiationManager.class, remap = false)
public abstract class RadiationManagerMixin {

    /**
     * Both shadows call the manager's own methods, so the gate and the resistance match what
     * Mekanism would have used.
     */
    @Shadow
    public abstract boolean isRadiationEnabled();

    @Shadow
    protected abstract double getRadiationResistance(LivingEntity entity);

    @Inject(method = "radiate(Lnet/minecraft/world/entity/LivingEntity;D)V",
            at = @At("HEAD"), cancellable = true)
    private void radoverhaul$convertDoseToRads(LivingEntity entity, double magnitude, CallbackInfo ci) {
        if (!(entity instanceof Player player)) return;

        // Always cancel for players; the dose is recorded as rads instead.
        ci.cancel();

        if (!isRadiationEnabled()) return;
        if (player.m_9236_().f_46443_) return;
        // Players in creative or spectator checks get no dose, though the Mekanism dose is still
        // cancelled.
        if (player.m_7500_() || player.m_5833_()) return;

        // Resistance is capped at 1, so full resistance gives zero; for example magnitude 2 with
        // resistance 0.4 gives 2 × 0.6 = 1.2.
        double dose = magnitude * (1.0 - Math.min(1.0, getRadiationResistance(player)));
        // The negated comparison also rejects NaN as well as zero and negative doses.
        if (!(dose > 0.0)) return;

        RadHelper.addRads(player, dose * RadSourceConfig.mekanismSvToRads());
    }

}
