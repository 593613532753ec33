/*
 * Gives a generated getter for the float radiation field of Nukacraft's RadItem, with name
 * remapping turned off.
 */
package com.alsaria.radoverhaul.mixin;

import com.nukateam.nukacraft.common.foundation.items.consumables.RadItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = RadItem.class, remap = false)
public interface RadItemAccessor {

    @Accessor(value = "radiation", remap = false)
    float radoverhaul$getRadiation();
}
