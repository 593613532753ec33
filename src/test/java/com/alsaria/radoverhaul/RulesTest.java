/*
 * Checks the rules around rad sources and respawning. Config entries that fail to parse are
 * dropped, and a configured block value overrides the built-in one, with zero meaning no source at
 * all. Respawned rads follow the keep-rads and cap game rules, and login turns legacy attribute
 * modifiers into rads capped at 999. Because the host game is shared, changed game rules are reset
 * in finally blocks and the common config is written back as empty.
 */
package com.alsaria.radoverhaul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alsaria.radoverhaul.config.RadSourceConfig;
import com.alsaria.radoverhaul.radiation.RadHelper;
import com.alsaria.radoverhaul.radiation.RadValues;
import com.alsaria.radoverhaul.registry.ModGameRules;

import host.Game;

import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class RulesTest {
    private static final ResourceLocation BARREL = new ResourceLocation("nukacraft", "barrel");

    @Test
    void malformedEntriesAreRejected() throws Exception {
        Fresh.player();
        // Of the five entries only the last parses. The others fail for a missing id, a missing
        // value, an upper-case id and a value that is not a number. The expected key, iron_block,
        // takes the default minecraft namespace.
        Fresh.config("common", "[sources]\nblockRads = [\"=5\", \"minecraft:iron_block\", \"Bad:Id=5\", \"minecraft:stone=x\", \"minecraft:iron_block=25\"]\n");
        assertEquals(Map.of(new ResourceLocation("iron_block"), 25.0), RadSourceConfig.blockRadsView());
    }

    @Test
    void aConfiguredValueBeatsTheBuiltInOneAndZeroIsNoSource() throws Exception {
        Fresh.player();
        Fresh.config("common", "[sources]\nblockRads = [\"nukacraft:barrel=0\", \"nukacraft:uranium_ore=40\"]\n");
        // An entry of barrel=0 gives a value of 0 and no custom value at all, so zero removes the
        // source rather than setting it to nothing.
        assertEquals(0.0, RadValues.blockRads(BARREL));
        assertNull(RadValues.customBlockRads(ForgeRegistries.BLOCKS.getValue(BARREL)));
        ServerPlayer player = Fresh.player();
        // The ore is placed at the player's own block position. The 10 ticks are expected to give
        // one pulse of exactly the configured 40.
        Game.level.setBlock(player.blockPosition(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("nukacraft", "uranium_ore")));
        for (int tick = 0; tick < 10; tick++) Game.tick();
        assertEquals(40.0, RadHelper.getRads(player), 1e-3);
        // Writes the common config back as empty, so later tests see no block entries.
        Fresh.config("common", "");
    }

    @Test
    void respawnRadsFollowTheRulesAndTheEndReturnKeepsThem() throws Exception {
        ServerPlayer player = Fresh.player();
        GameRules rules = Game.level.m_46469_();
        RadHelper.setRads(player, 900);
        // With the rules at their defaults and the player at 900 rads, respawning with true clears
        // the rads. Respawning with false, the End return, keeps all 900.
        assertEquals(0.0, RadHelper.getRads(Game.respawn(player, true)));
        ServerPlayer back = Game.respawn(player, false);
        assertEquals(900.0, RadHelper.getRads(back));
        // Max health 2 at 900 rads fits the 2 points per 100 rads seen elsewhere, where 300 rads
        // give 14.
        assertEquals(2.0F, back.m_21233_(), 1e-4);
        rules.getRule(ModGameRules.KEEP_RADS).value = true;
        rules.getRule(ModGameRules.MAX_RESPAWN_RADS).value = 5000;
        try {
            // Even with keepRads on and the cap raised to 5000, 1000 rads come back as 999, so the
            // 999 ceiling still applies.
            RadHelper.setRads(back, 1000);
            assertEquals(999.0, RadHelper.getRads(Game.respawn(back, true)));
        } finally {
            rules.getRule(ModGameRules.KEEP_RADS).value = false;
            rules.getRule(ModGameRules.MAX_RESPAWN_RADS).value = 750;
        }
    }

    @Test
    void loginStripsLegacyModifiersAndCapsLegacyRadsAt999() throws Exception {
        // Fresh.player() is called only to start the shared game. The Legacy player below is built
        // directly and logs in through Game.login.
        Fresh.player();
        ServerPlayer player = new ServerPlayer(Game.level, "Legacy");
        // The modifier with this fixed UUID must be removed at login. The -30 modifier named
        // radiation is expected to turn into rads capped at 999.
        UUID special = UUID.fromString("a1b2c3d4-0001-0001-0001-000000000001");
        player.m_21051_(Attributes.f_22281_).m_22125_(new AttributeModifier(special, "strength", 3, AttributeModifier.Operation.ADDITION));
        player.m_21051_(Attributes.f_22276_).m_22125_(
                new AttributeModifier(UUID.randomUUID(), "radiation", -30, AttributeModifier.Operation.ADDITION));
        Game.login(player);
        assertNull(player.m_21051_(Attributes.f_22281_).m_22111_(special));
        assertEquals(999.0, RadHelper.getRads(player));
    }
}
