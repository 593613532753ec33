/*
 * Server-side effects of rads. Nukacraft radiation converts to rads on the server only, rads lower
 * max health and kill at 1000, configured item values are parsed, aid items and food change rads,
 * and barrels irradiate in pulses. keepRads carries rads over a death up to the cap, and legacy
 * Nukacraft radiation is converted at login. The test that turns on keepRads turns it back off in
 * a finally block.
 */
package com.alsaria.radoverhaul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.alsaria.radoverhaul.config.RadSourceConfig;
import com.alsaria.radoverhaul.radiation.RadHelper;
import com.alsaria.radoverhaul.registry.ModGameRules;
import com.nukateam.nukacraft.common.capabilities.special.PerkProvider;
import com.nukateam.nukacraft.common.capabilities.special.PerkType;
import com.nukateam.nukacraft.common.data.utils.RadiationUtils;
import com.nukateam.nukacraft.common.registry.ModAttributes;

import host.Game;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ServerJobsTest {
    @Test
    void nukacraftRadiationBecomesRadsOnTheServerOnly() throws Exception {
        ServerPlayer player = Fresh.player();
        // Nukacraft radiation of 2.0 is expected to give 100 rads, 50 per unit. The same call on
        // the client's local player adds none.
        RadiationUtils.addRadiation(player, 2.0F);
        assertEquals(100.0, RadHelper.getRads(player), 1e-6);
        RadiationUtils.addRadiation(Minecraft.m_91087_().f_91074_, 2.0F);
        assertEquals(0.0, RadHelper.getRads(Minecraft.m_91087_().f_91074_));
    }

    @Test
    void radsCostMaxHealthAndKillAtTheCap() throws Exception {
        ServerPlayer player = Fresh.player();
        RadHelper.setRads(player, 300);
        // 300 rads lower max health from 20 to 14.
        assertEquals(14.0F, player.m_21233_(), 1e-4);
        // 1000 rads kill the player with the radicool:radiation damage type, and the death message
        // is the first line in the player's chat.
        RadHelper.setRads(player, 1000);
        assertFalse(player.m_6084_());
        assertEquals(new ResourceLocation("radicool", "radiation"), player.deathSource.type().key().location());
        assertEquals(player.name + " died of radiation poisoning", player.chat.get(0).getString());
    }

    @Test
    void theConfigKeepsGoodEntriesAndDropsMalformedOnes() throws Exception {
        Fresh.player();
        Fresh.config("common", "[sources]\nitemRads = [\"minecraft:golden_apple=250\", \"minecraft:stick=lots\"]\n");
        assertEquals(250.0, RadSourceConfig.getItemRads(new ResourceLocation("golden_apple")));
        // stick=lots fails to parse, so the stick has no value at all (null) rather than zero.
        assertEquals(null, RadSourceConfig.getItemRads(new ResourceLocation("stick")));
    }

    @Test
    void eatingAndDrinkingApplyTheirRads() throws Exception {
        ServerPlayer player = Fresh.player();
        Fresh.config("common", "[sources]\nitemRads = [\"minecraft:golden_apple=250\"]\n");
        player.m_150109_().m_6836_(0, Fresh.stack("nukacraft:radaway"));
        RadHelper.setRads(player, 500);
        Game.use(player, InteractionHand.MAIN_HAND);
        // Radaway takes 500 rads down to 200, removing 300.
        assertEquals(200.0, RadHelper.getRads(player), 1e-3);

        // With Medic rank 2, radaway takes 800 rads down to 200, removing 600, twice the base
        // amount.
        player.getCapability(PerkProvider.PERK_CAPABILITY).orElse(null).setPerkRank(PerkType.MEDIC, 2);
        player.m_150109_().m_6836_(0, Fresh.stack("nukacraft:radaway"));
        RadHelper.setRads(player, 800);
        Game.use(player, InteractionHand.MAIN_HAND);
        assertEquals(200.0, RadHelper.getRads(player), 1e-3);

        player.m_150109_().m_6836_(0, Fresh.stack("minecraft:golden_apple"));
        Game.use(player, InteractionHand.MAIN_HAND);
        // The configured golden apple adds 250 to the 200 left over, giving 450.
        assertEquals(450.0, RadHelper.getRads(player), 1e-3);
    }

    @Test
    void aBarrelIrradiatesEachPulseButNotInCreative() throws Exception {
        ServerPlayer player = Fresh.player();
        Fresh.config("common", "");
        // The barrel goes one block along x from the player. Ten ticks give one pulse of 25, and
        // in creative ten more ticks add nothing.
        Game.level.setBlock(player.blockPosition().offset(1, 0, 0), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("nukacraft:barrel")));
        for (int tick = 0; tick < 10; tick++) Game.tick();
        assertEquals(25.0, RadHelper.getRads(player), 1e-3);
        player.gameMode = GameType.CREATIVE;
        for (int tick = 0; tick < 10; tick++) Game.tick();
        assertEquals(25.0, RadHelper.getRads(player), 1e-3);
    }

    @Test
    void keepRadsCarriesRadsOverADeathUpToTheCap() throws Exception {
        ServerPlayer player = Fresh.player();
        GameRules rules = Game.level.m_46469_();
        // With keepRads on and the cap at its default 750, a death at 900 rads respawns with 750.
        rules.getRule(ModGameRules.KEEP_RADS).value = true;
        try {
            RadHelper.setRads(player, 900);
            assertEquals(750.0, RadHelper.getRads(Game.respawn(player, true)));
        } finally {
            rules.getRule(ModGameRules.KEEP_RADS).value = false;
        }
    }

    @Test
    void loginTurnsLegacyRadiationIntoRads() throws Exception {
        Fresh.player();
        ServerPlayer player = new ServerPlayer(Game.level, "Legacy");
        player.m_21051_(ModAttributes.RADIATION.get()).m_22125_(
                new AttributeModifier(UUID.randomUUID(), "radiation", 4, AttributeModifier.Operation.ADDITION));
        Game.login(player);
        // The legacy radiation modifier of 4 becomes 200 rads at login, 50 per unit as with
        // addRadiation, and those rads lower max health to 16.
        assertEquals(200.0, RadHelper.getRads(player));
        assertEquals(16.0F, player.m_21233_(), 1e-4);
    }
}
