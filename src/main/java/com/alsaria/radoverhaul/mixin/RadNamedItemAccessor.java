/*
 * Gives a generated getter for the float radiation field of Nukacraft's RadNamedItem, with name
 * remapping turned off as well.
 */
package com.alsaria.radoverhaul.mixin;

import com.nukateam.nukacraft.common.foundation.items.consumables.RadNamedItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = RadNamedItem.class, remap = false)
public interface RadNamedItemAccessor {

    @Accessor(value = "radiation", remap = false)
    float radoverhaul$getRadiation();
}
