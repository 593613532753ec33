/*
 * Declares two player game rules: keepRads, off by default, and maxRespawnRads, defaulting to 750.
 */
package com.alsaria.radoverhaul.registry;

import net.minecraft.world.level.GameRules;

public class ModGameRules {
    public static final GameRules.Key<GameRules.BooleanValue> KEEP_RADS = GameRules.m_46189_("keepRads", GameRules.Category.PLAYER,
            GameRules.BooleanValue.m_46250_(false));

    public static final GameRules.Key<GameRules.IntegerValue> MAX_RESPAWN_RADS = GameRules.m_46189_("maxRespawnRads", GameRules.Category.PLAYER,
            GameRules.IntegerValue.m_46312_(750));

    /**
     * Empty on purpose: calling it loads the class, which runs the static registrations.
     */
    public static void init() {}
}
