/*
 * Stores an entity's rads as the base value of this mod's RADS attribute. setRads is the write
 * path that addRads uses: it bounds the value to 0..MAX_RADS, replaces a proportional penalty
 * modifier on the f_22276_ attribute, and deals Float.MAX_VALUE radiation damage at the maximum.
 * Before writing, addRads reports positive gains for server players to RadGainAccumulator.
 * Configured item rads take a separate path: they are converted to nukacraft units and passed to
 * RadiationUtils.
 */
package com.alsaria.radoverhaul.radiation;

import com.alsaria.radoverhaul.network.RadGainAccumulator;
import com.alsaria.radoverhaul.registry.ModAttributes;
import com.alsaria.radoverhaul.registry.ModDamageTypes;
import com.nukateam.nukacraft.common.data.utils.RadiationUtils;
import com.nukateam.nukacraft.common.foundation.items.consumables.RadItem;
import com.nukateam.nukacraft.common.foundation.items.consumables.RadNamedItem;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class RadHelper {

    public static final double MAX_RADS = 1000.0;

    /**
     * This is the penalty fraction per rad, so 1000 rads gives a -1.0 MULTIPLY_TOTAL modifier.
     */
    public static final double MAX_HP_LOSS_PER_RAD = 0.001;

    /**
     * One nukacraft unit equals 50 rads; legacy migration multiplies by this value, and item rads
     * are divided by it.
     */
    public static final double NUKACRAFT_TO_RADS = 50.0;

    /**
     * The fixed UUID lets applyHealthPenalty find and replace its own modifier, so modifiers do
     * not pile up.
     */
    private static final UUID RAD_PENALTY_UUID = UUID.fromString("8b1f6a3e-2c4d-4e5f-9a70-b1c2d3e4f5a6");
    private static final String RAD_PENALTY_NAME = "radoverhaul:rad_penalty";

    public static double getRads(LivingEntity entity) {
        AttributeInstance rads = entity.m_21051_(ModAttributes.RADS.get());
        return rads == null ? 0.0 : rads.m_22115_();
    }

    public static void addRads(LivingEntity entity, double amount) {
        // A zero amount skips reporting and the write, so the penalty is not recalculated and the
        // lethal check does not run.
        if (amount == 0.0) {
            return;
        }
        reportGain(entity, amount);
        setRads(entity, getRads(entity) + amount);
    }

    private static void reportGain(LivingEntity entity, double amount) {
        if (amount > 0.0 && entity instanceof ServerPlayer player) {
            RadGainAccumulator.add(player, amount);
        }
    }

    public static void applyConfiguredItemRads(LivingEntity entity, Item item) {
        // The call is skipped when the level's f_46443_ flag is true, and for RadItem and
        // RadNamedItem items.
        if (entity.m_9236_().f_46443_ || item instanceof RadItem || item instanceof RadNamedItem) {
            return;
        }
        Double rads = RadValues.itemRads(ForgeRegistries.ITEMS.getKey(item));
        if (rads == null || rads == 0.0) {
            return;
        }
        // For example, a configured 27.5 becomes 0.55 units, passed as a float.
        RadiationUtils.addRadiation(entity, (float) (rads / NUKACRAFT_TO_RADS));
    }

    public static void setRads(LivingEntity entity, double value) {
        AttributeInstance rads = entity.m_21051_(ModAttributes.RADS.get());
        if (rads == null) {
            return;
        }

        // For example, 1200 becomes 1000 and triggers the damage below, while -50 becomes 0 and
        // clears the penalty.
        double clamped = Mth.m_14008_(value, 0.0, MAX_RADS);
        rads.m_22100_(clamped);
        applyHealthPenalty(entity, clamped);

        // The damage is dealt only while m_6084_() is true.
        if (clamped >= MAX_RADS && entity.m_6084_()) {
            entity.m_6469_(ModDamageTypes.radiation(entity), Float.MAX_VALUE);
        }
    }

    public static void applyHealthPenalty(LivingEntity entity, double rads) {
        AttributeInstance maxHealth = entity.m_21051_(Attributes.f_22276_);
        if (maxHealth == null) {
            return;
        }

        // Removing the old modifier before adding a new one keeps at most one penalty, so repeated
        // calls do not compound.
        if (maxHealth.m_22111_(RAD_PENALTY_UUID) != null) {
            maxHealth.m_22120_(RAD_PENALTY_UUID);
        }

        // For example, 250 rads adds -0.25 with MULTIPLY_TOTAL, and 0 rads adds no modifier.
        if (rads > 0.0) {
            maxHealth.m_22125_(new AttributeModifier(RAD_PENALTY_UUID, RAD_PENALTY_NAME,
                    -rads * MAX_HP_LOSS_PER_RAD, AttributeModifier.Operation.MULTIPLY_TOTAL));
        }

        // After the penalty is applied, m_21223_ is lowered to m_21233_ whenever it is larger.
        if (entity.m_21223_() > entity.m_21233_()) {
            entity.m_21153_(entity.m_21233_());
        }
    }

    /**
     * Divides out the penalty fraction: with 250 rads and m_21233_ at 15, the result is 15 / 0.75
     * = 20. At a fraction of 1.0 or more the divisor would be zero or negative, so m_21233_ is
     * returned unchanged.
     */
    public static double getUnirradiatedMaxHealth(LivingEntity entity) {
        double radFraction = getRads(entity) * MAX_HP_LOSS_PER_RAD;
        if (radFraction >= 1.0) {
            return entity.m_21233_();
        }
        return entity.m_21233_() / (1.0 - radFraction);
    }
}
