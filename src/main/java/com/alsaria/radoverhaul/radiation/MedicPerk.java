/*
 * Raises the rads removed by radaway for players who hold the MEDIC perk. Non-players, any other
 * item, missing perk data and a rank of zero or less all return baseRemoval unchanged.
 */
package com.alsaria.radoverhaul.radiation;

import com.nukateam.nukacraft.common.capabilities.special.PerkData;
import com.nukateam.nukacraft.common.capabilities.special.PerkProvider;
import com.nukateam.nukacraft.common.capabilities.special.PerkType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class MedicPerk {

    private static final ResourceLocation RADAWAY = new ResourceLocation("nukacraft", "radaway");

    private static final double[] RADAWAY_BY_RANK = {400.0, 600.0, 800.0, 1000.0};

    public static double removal(LivingEntity entity, Item item, double baseRemoval) {
        if (!(entity instanceof Player player) || !RADAWAY.equals(ForgeRegistries.ITEMS.getKey(item))) {
            return baseRemoval;
        }

        PerkData perks = player.getCapability(PerkProvider.PERK_CAPABILITY).orElse(null);
        if (perks == null) {
            return baseRemoval;
        }

        int rank = perks.getPerkRank(PerkType.MEDIC);
        if (rank <= 0) {
            return baseRemoval;
        }

        // The rank picks a table entry and is capped at the table length: rank 2 gives 600, and
        // rank 7 gives 1000. Math.max keeps a larger base, so a base of 1200 stays 1200.
        return Math.max(baseRemoval, RADAWAY_BY_RANK[Math.min(rank, RADAWAY_BY_RANK.length) - 1]);
    }
}
