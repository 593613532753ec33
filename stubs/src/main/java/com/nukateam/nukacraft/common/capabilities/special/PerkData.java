// Stand-in for Nukacraft's PerkData: a player's perk ranks.
package com.nukateam.nukacraft.common.capabilities.special;

import java.util.EnumMap;
import java.util.Map;

public class PerkData {
    private final Map<PerkType, Integer> ranks = new EnumMap<>(PerkType.class);

    public int getPerkRank(PerkType type) {
        return ranks.getOrDefault(type, 0);
    }

    public void setPerkRank(PerkType type, int rank) {
        ranks.put(type, rank);
    }
}
