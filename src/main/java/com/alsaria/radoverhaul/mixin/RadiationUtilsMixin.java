/*
 * Takes over Nukacraft's two radiation entry points. Before addRadiation runs, its value may be
 * replaced by a configured per-item value when the source is an item in use or one recorded from
 * the Pip-Boy. Negative values, which mean removal, are scaled through MedicPerk.
 * handleAddedRadiation is always cancelled and, on the server only, sent to RadHelper.addRads in
 * rads.
 */
package com.alsaria.radoverhaul.mixin;

import com.alsaria.radoverhaul.radiation.MedicPerk;
import com.alsaria.radoverhaul.radiation.RadHelper;
import com.alsaria.radoverhaul.radiation.RadSourceContext;
import com.alsaria.radoverhaul.radiation.RadValues;
import com.nukateam.nukacraft.common.data.utils.RadiationUtils;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = RadiationUtils.class, remap = false)
public abstract class RadiationUtilsMixin {

    @ModifyVariable(method = "addRadiation", at = @At("HEAD"), argsOnly = true)
    private static float radoverhaul$overrideItemSource(float value, LivingEntity entity, float original) {
        // Block pulses keep their value, so a held item cannot override environmental radiation.
        if (RadSourceContext.isBlockPulse()) return value;
        ItemStack using = entity.m_21211_();
        // When nothing is being used, the item recorded in RadSourceContext for Pip-Boy use is
        // checked instead.
        if (using.m_41619_()) using = RadSourceContext.getPipboyItem();
        // With neither source present, the incoming value passes through unchanged.
        if (using.m_41619_()) return value;
        Item item = using.m_41720_();
        Double override = RadValues.itemRads(ForgeRegistries.ITEMS.getKey(item));
        float resolved = override != null ? (float) (override / RadHelper.NUKACRAFT_TO_RADS) : value;
        // A negative value is turned into a positive rad amount, adjusted by MedicPerk.removal,
        // then converted back with the sign restored. For example, -2 units with factor f sends 2f
        // rads to the perk, and a returned R becomes -R/f units.
        if (resolved < 0) {
            double baseRemoval = -resolved * RadHelper.NUKACRAFT_TO_RADS;
            double removal = MedicPerk.removal(entity, item, baseRemoval);
            resolved = (float) (-removal / RadHelper.NUKACRAFT_TO_RADS);
        }
        return resolved;
    }

    @Inject(method = "handleAddedRadiation", at = @At("HEAD"), cancellable = true)
    private static void radoverhaul$overhaulRadiation(LivingEntity entity, double value, CallbackInfo ci) {
        // Nukacraft units are scaled by 50 into rads
        if (!entity.m_9236_().f_46443_) {
            RadHelper.addRads(entity, value * RadHelper.NUKACRAFT_TO_RADS);
        }
        ci.cancel();
    }
}
