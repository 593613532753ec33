// Stand-in for Nukacraft's PerkProvider: perk data attached to every player.
package com.nukateam.nukacraft.common.capabilities.special;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;

public class PerkProvider {
    public static final Capability<PerkData> PERK_CAPABILITY = new Capability<>(holder -> holder instanceof Player ? new PerkData() : null);
}
