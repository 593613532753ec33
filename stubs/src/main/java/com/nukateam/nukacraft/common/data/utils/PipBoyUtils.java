// Stand-in for Nukacraft's PipBoyUtils: the Pip-Boy's radiation readout.
package com.nukateam.nukacraft.common.data.utils;

import com.nukateam.nukacraft.common.registry.ModAttributes;

import net.minecraft.world.entity.player.Player;

public class PipBoyUtils {
    public static int getPlayerRads(Player player) {
        return (int) player.m_21051_(ModAttributes.RADIATION.get()).m_22135_();
    }
}
