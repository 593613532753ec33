package com.alsaria.radoverhaul.mixin.mekanism;

import mekanism.common.lib.radiation.capability.DefaultRadiationEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Holds Mekanism's internal radiation level for players at the baseline and skips its update,
 * so Mekanism never applies its own radiation harm to players.
 */
@Mixin(value = DefaultRadiationEntity.class, remap = false)
public abstract class DefaultRadiationEntityMixin {
    /** Baseline radiation level the player's Mekanism radiation is pinned to. */
    private static final double MEKANISM_BASELINE = 0.0000001;

    /**
     * Written here so the value Mekanism stores or syncs for players stays at the baseline instead
     * of whatever it held before.
     */
    @Shadow
    private double radiation;

    /**
     * Non-players fall through to Mekanism's normal update; only players are pinned and skipped.
     */
    @Inject(method = "update", at = @At("HEAD"), cancellable = true)
    private void radoverhaul$disableMekanismRadiationHarm(LivingEntity entity, CallbackInfo ci) {
        if (entity instanceof Player) {
            radiation = MEKANISM_BASELINE;
            ci.cancel();
        }
    }
}
