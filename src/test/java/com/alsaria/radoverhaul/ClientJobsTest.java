/*
 * Client-side behaviour is checked here against the shared host game. Each test takes a fresh
 * player from Fresh, advances the game with Game.tick, and then reads what the client side
 * recorded: sounds in the played list of MC.f_91073_, fills from Game.renderHud, tooltip lines,
 * the local player's health and hurtTime, and the rate kept by ClientRadTracker. The geiger test
 * writes a client config file, so it deletes that file and reloads configs in a finally block, and
 * later tests see the default client settings.
 */
package com.alsaria.radoverhaul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alsaria.radoverhaul.client.ClientRadTracker;
import com.alsaria.radoverhaul.radiation.RadHelper;
import com.alsaria.radoverhaul.registry.ModDamageTypes;

import host.Game;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ClientJobsTest {
    /**
     * One client instance is shared by every test. Sounds are read from the played list of its
     * f_91073_ object, and the local player is read from its f_91074_ object.
     */
    private static final Minecraft MC = Minecraft.m_91087_();

    /**
     * Advances the host by count game ticks, one Game.tick call per tick. A count of zero or less
     * does nothing.
     */
    private static void ticks(int count) {
        for (int tick = 0; tick < count; tick++) Game.tick();
    }

    @Test
    void theGeigerCounterClicksInRadiationUnlessDisabled() throws Exception {
        ServerPlayer player = Fresh.player();
        Fresh.config("common", "");
        // The barrel goes one block above the player's block position. The common config was
        // rewritten as empty just before, so entries left by earlier tests no longer apply to it.
        Game.level.setBlock(player.blockPosition().offset(0, 1, 0), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("nukacraft:barrel")));
        // Clearing the recorded sounds first means only sounds from these 40 ticks are counted.
        MC.f_91073_.played.clear();
        ticks(40);
        assertTrue(MC.f_91073_.played.stream().anyMatch(s -> s.location().equals(new ResourceLocation("radicool", "geiger_click"))));
        // The player stays in the same spot beside the barrel, so the only change is the client
        // geiger option being turned off. The same 40 ticks must then record no sound at all.
        Fresh.config("client", "[geiger]\nenabled = false\n");
        try {
            MC.f_91073_.played.clear();
            ticks(40);
            assertEquals(List.of(), MC.f_91073_.played);
        } finally {
            // The file is deleted and configs reloaded even if the assertion fails, so later tests
            // run with the geiger enabled again.
            Files.delete(Game.dir.resolve("config/radicool-client.toml"));
            Game.reloadConfigs();
        }
    }

    @Test
    void theHudShowsRadsFromTheRightEndOfTheHealthBar() throws Exception {
        ServerPlayer player = Fresh.player();
        RadHelper.setRads(player, 250);
        // One tick passes between setting the rads and rendering the HUD.
        Game.tick();
        // The HP bar drawn by FalloutHudOverlay starts at x 28 and ends at 28 + 100 × health / max
        // health. The expected fill begins at 103, where a bar 75 wide ends, and it covers the
        // same rows 20 to 25 as that bar, 25 pixels wide for 250 rads.
        assertTrue(Game.renderHud().fills.stream().anyMatch(f -> Arrays.equals(f, new int[]{103, 20, 128, 25, 0xFFF65C3B})));
    }

    @Test
    void radAwaysTooltipShowsItsRads() throws Exception {
        Fresh.player();
        List<Component> lines = Game.tooltip(Fresh.stack("nukacraft:radaway"));
        assertEquals(2, lines.size());
        assertEquals("-300 rads", lines.get(1).getString());
        assertEquals(ChatFormatting.GREEN, ((MutableComponent) lines.get(1)).color);
    }

    @Test
    void tooltipsFallBackToNukacraftsValueAndShowSmallValuesAsOne() throws Exception {
        Fresh.player();
        // Only stick gets a configured value. Dirty water has no entry, so its +10 has to come
        // from Nukacraft's own item value, and stick's 0.3 is shown as +1 rather than +0.
        Fresh.config("common", "[sources]\nitemRads = [\"minecraft:stick=0.3\"]\n");
        assertEquals("+10 rads", Game.tooltip(Fresh.stack("nukacraft:dirty_water")).get(1).getString());
        assertEquals("+1 rads", Game.tooltip(Fresh.stack("minecraft:stick")).get(1).getString());
    }

    @Test
    void aHealthDropJustAfterARadGainDoesNotFlinch() throws Exception {
        ServerPlayer player = Fresh.player();
        LocalPlayer local = MC.f_91074_;
        RadHelper.addRads(player, 100);
        Game.tick();
        // hurtTime is zeroed after the first gain, so the check below covers only the second drop.
        local.hurtTime = 0;
        RadHelper.addRads(player, 100);
        Game.tick();
        // Two gains of 100 rads leave the client at 16 health, which is 4 below 20 for 200 rads.
        // hurtTime is still expected to be 0 despite the drop.
        assertEquals(16.0F, local.m_21223_(), 1e-4);
        assertEquals(0, local.hurtTime);
        ticks(30);
        // After 30 more ticks the gain no longer counts as recent. One point of radiation damage
        // is then expected to set hurtTime to 10.
        player.m_6469_(ModDamageTypes.radiation(player), 1.0F);
        Game.tick();
        assertEquals(10, local.hurtTime);
    }

    @Test
    void theRadRateCountsOneSecondAndHoldsItsPeak() throws Exception {
        ServerPlayer player = Fresh.player();
        // The 50 idle ticks first clear any earlier gain out of the one-second window.
        ticks(50);
        RadHelper.addRads(player, 10);
        Game.tick();
        assertTrue(ClientRadTracker.isReceivingRads());
        // A gain of 10 rads in a single tick reads as a rate of 10.
        assertEquals("10", ClientRadTracker.getRateDisplay());
        // 20 ticks is one second at 20 ticks per second. The player then counts as no longer
        // receiving rads, but the display still holds the peak of 10, and after 30 more ticks it
        // falls to <1.
        ticks(20);
        assertFalse(ClientRadTracker.isReceivingRads());
        assertEquals("10", ClientRadTracker.getRateDisplay());
        ticks(30);
        assertEquals("<1", ClientRadTracker.getRateDisplay());
    }
}
