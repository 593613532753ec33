// Stand-in for Nukacraft's PerkType.
package com.nukateam.nukacraft.common.capabilities.special;

public enum PerkType {
    MEDIC
}
