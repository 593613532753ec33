/*
 * Builds radiation damage sources from a data-driven damage type key, resolved against the
 * registries of the entity's own level.
 */
package com.alsaria.radoverhaul.registry;

import com.alsaria.radoverhaul.RadOverhaul;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;

public class ModDamageTypes {
    public static final ResourceKey<DamageType> RADIATION = ResourceKey.m_135785_(Registries.f_268580_,
            new ResourceLocation(RadOverhaul.MOD_ID, "radiation"));

    /**
     * Each call does a fresh lookup, so the key must resolve in the current level.
     */
    public static DamageSource radiation(LivingEntity entity) {
        return new DamageSource(entity.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(RADIATION));
    }
}
