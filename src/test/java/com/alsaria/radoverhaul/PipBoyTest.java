/*
 * Pip-Boy checks. Its rad readout should show this mod's rads rounded to a whole number. An aid
 * item clicked on the client's PipBoyScreen should be used on the server, through the packet sent
 * on PacketHandler.CHANNEL. The server should ignore use requests for slots it cannot use.
 */
package com.alsaria.radoverhaul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alsaria.radoverhaul.network.C2SUsePipboyItemPacket;
import com.alsaria.radoverhaul.network.PacketHandler;
import com.alsaria.radoverhaul.radiation.RadHelper;
import com.nukateam.nukacraft.client.render.gui.pipboy.PipBoyScreen;
import com.nukateam.nukacraft.common.data.utils.PipBoyUtils;

import host.Game;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class PipBoyTest {
    @Test
    void thePipBoyShowsTheModsRads() throws Exception {
        ServerPlayer player = Fresh.player();
        RadHelper.setRads(player, 123.6);
        // 123.6 is expected to read as 124 because it is rounded, where a plain int cast would
        // give 123.
        assertEquals(124, PipBoyUtils.getPlayerRads(player));
    }

    @Test
    void anAidItemUsedFromThePipBoyIsUsedOnTheServer() throws Exception {
        ServerPlayer player = Fresh.player();
        player.m_150109_().m_6836_(3, Fresh.stack("nukacraft:radaway"));
        RadHelper.setRads(player, 500);
        Game.tick();
        // The click goes through the client screen, yet the server player's rads fall from 500 to
        // 200. That is radaway's 300, and the stack in slot 3 must be empty afterwards.
        new PipBoyScreen().clickItem(3);
        assertEquals(200.0, RadHelper.getRads(player), 1e-3);
        assertTrue(player.m_150109_().m_8020_(3).m_41619_());
    }

    @Test
    void theServerIgnoresSlotsItCannotUse() throws Exception {
        ServerPlayer player = Fresh.player();
        player.m_150109_().m_6836_(1, Fresh.stack("minecraft:stick"));
        player.m_150109_().m_6836_(2, Fresh.stack("nukacraft:radaway"));
        RadHelper.setRads(player, 500);
        // Slots -1 and 41 lie outside the player inventory, slot 0 is empty, and slot 1 holds a
        // stick that is not an aid item. None of the four requests may change the rads or either
        // stack, and slot 2's radaway is never asked for.
        for (int slot : new int[]{-1, 41, 0, 1}) PacketHandler.CHANNEL.sendToServer(new C2SUsePipboyItemPacket(slot));
        assertEquals(500.0, RadHelper.getRads(player));
        assertEquals(1, player.m_150109_().m_8020_(1).count);
        assertEquals(1, player.m_150109_().m_8020_(2).count);
    }
}
