/*
 * Moves rads that an older system stored in attribute modifiers into this mod's rads attribute.
 * migrate first strips six fixed-UUID modifiers, but only when the SpecialEventHandler class
 * cannot be loaded. It then removes every modifier named "radiation" from the nukacraft RADIATION
 * attribute and from the f_22276_ attribute, converts the removed amount with NUKACRAFT_TO_RADS,
 * and adds it through RadHelper.setRads. Finally it lowers m_21223_ to m_21233_ when the first is
 * larger.
 */
package com.alsaria.radoverhaul.radiation;

import com.nukateam.nukacraft.common.registry.ModAttributes;

import java.util.Map;
import java.util.UUID;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public final class LegacyNukacraftMigration {

    private static final String LEGACY_RAD_MODIFIER_NAME = "radiation";

    /**
     * Each fixed UUID is paired with the attribute its modifier sits on. Map.of fixes the set at
     * these six pairs.
     */
    private static final Map<UUID, Attribute> SPECIAL_MODIFIERS = Map.of(
            UUID.fromString("a1b2c3d4-0001-0001-0001-000000000001"), Attributes.f_22281_,
            UUID.fromString("a1b2c3d4-0002-0002-0002-000000000002"), Attributes.f_22276_,
            UUID.fromString("a1b2c3d4-0003-0003-0003-000000000003"), Attributes.f_22279_,
            UUID.fromString("a1b2c3d4-0004-0004-0004-000000000004"), Attributes.f_22278_,
            UUID.fromString("a1b2c3d4-0005-0005-0005-000000000005"), Attributes.f_22283_,
            UUID.fromString("a1b2c3d4-0006-0006-0006-000000000006"), Attributes.f_22286_);

    /**
     * Resolved once, when the class is loaded. forName is called with initialize set to false, so
     * the probe does not run the target class's static code.
     */
    private static final boolean SPECIAL_SYSTEM_PRESENT =
            classExists("com.nukateam.nukacraft.common.events.SpecialEventHandler");

    private LegacyNukacraftMigration() {
    }

    public static void migrate(Player player) {
        if (!SPECIAL_SYSTEM_PRESENT) {
            // When the probed class is present, these modifiers are left in place.
            SPECIAL_MODIFIERS.forEach((uuid, attribute) -> {
                AttributeInstance instance = player.m_21051_(attribute);
                if (instance != null && instance.m_22111_(uuid) != null) {
                    instance.m_22120_(uuid);
                }
            });
        }
        migrateLegacyRads(player);
        if (player.m_21223_() > player.m_21233_()) {
            player.m_21153_(player.m_21233_());
        }
    }

    private static void migrateLegacyRads(Player player) {
        // The f_22276_ total is negated before use. For example, a counter total of 3.0 adds 3 ×
        // 50 = 150 rads. If the counter total is 0 and the f_22276_ modifiers sum to -4.0,
        // fromHealth is 4.0, which adds 200 rads.
        double fromCounter = removeLegacyRadModifiers(player.m_21051_(ModAttributes.RADIATION.get()));
        double fromHealth = -removeLegacyRadModifiers(player.m_21051_(Attributes.f_22276_));
        // The counter amount wins, and the other amount is used only when the counter total is
        // exactly 0.0. Both removals have already run, so the named modifiers are gone from both
        // attributes either way.
        double legacyUnits = fromCounter != 0.0 ? fromCounter : fromHealth;
        // A zero or negative total adds nothing, even though the modifiers were still removed.
        if (legacyUnits > 0.0) {
            // capped just below the lethal maximum
            RadHelper.setRads(player, Mth.m_14008_(
                    RadHelper.getRads(player) + legacyUnits * RadHelper.NUKACRAFT_TO_RADS,
                    0.0, 999.0));
        }
    }

    private static double removeLegacyRadModifiers(AttributeInstance instance) {
        if (instance == null) {
            return 0.0;
        }
        double total = 0.0;
        for (AttributeModifier modifier : instance.m_22122_()) {
            // Matching is by name, not UUID, so every modifier with this name is summed and
            // removed, however many there are.
            if (LEGACY_RAD_MODIFIER_NAME.equals(modifier.m_22214_())) {
                total += modifier.m_22218_();
                instance.m_22130_(modifier);
            }
        }
        return total;
    }

    private static boolean classExists(String name) {
        try {
            Class.forName(name, false, LegacyNukacraftMigration.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

}
