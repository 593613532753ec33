// Stand-in for Mekanism's Capabilities: the radiation dose attached to living entities.
package mekanism.common.capabilities;

import mekanism.common.lib.radiation.capability.DefaultRadiationEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.capabilities.Capability;

public class Capabilities {
    public static final Capability<DefaultRadiationEntity> RADIATION_ENTITY =
            new Capability<>(holder -> holder instanceof LivingEntity ? new DefaultRadiationEntity() : null);
}
