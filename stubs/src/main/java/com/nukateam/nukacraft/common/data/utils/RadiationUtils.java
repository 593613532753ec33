// Stand-in for Nukacraft's RadiationUtils: its own radiation counter on its radiation attribute.
package com.nukateam.nukacraft.common.data.utils;

import com.nukateam.nukacraft.common.registry.ModAttributes;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;

public class RadiationUtils {
    public static void addRadiation(LivingEntity entity, float value) {
        handleAddedRadiation(entity, value);
    }

    public static void handleAddedRadiation(LivingEntity entity, double value) {
        AttributeInstance radiation = entity.m_21051_(ModAttributes.RADIATION.get());
        if (radiation != null) radiation.m_22100_(Math.max(0.0, radiation.m_22115_() + value));
    }
}
