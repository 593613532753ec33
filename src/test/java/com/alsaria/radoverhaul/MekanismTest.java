/*
 * Checks how Mekanism's radiation feeds this mod through the one shared RadiationManager. A dose
 * is expected to become rads only for a survival server player who is not shielded while the
 * manager is enabled. Other entities keep Mekanism's own handling, and a player's Mekanism value
 * is held at a fixed baseline. Dosimeter readings are taken from the last chat message the player
 * received, and their colour shows the rad band.
 */
package com.alsaria.radoverhaul;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alsaria.radoverhaul.radiation.RadHelper;

import host.Game;

import java.util.List;

import mekanism.common.capabilities.Capabilities;
import mekanism.common.lib.radiation.RadiationManager;
import mekanism.common.lib.radiation.capability.DefaultRadiationEntity;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.Test;

class MekanismTest {
    /**
     * Tests change this manager's enabled flag and its shielding map. enabled is switched back on
     * right away, and shielding is set only for a fresh player, so the changes do not reach other
     * tests.
     */
    private static final RadiationManager MANAGER = RadiationManager.INSTANCE;

    @Test
    void aMekanismDoseBecomesRads() throws Exception {
        ServerPlayer player = Fresh.player();
        // A dose of 0.5 is expected to give 50 rads, a factor of 100 per unit of dose.
        MANAGER.radiate(player, 0.5);
        assertEquals(50.0, RadHelper.getRads(player), 1e-6);
    }

    @Test
    void doseIsDroppedWhenDisabledCreativeSpectatorClientSideOrShielded() throws Exception {
        ServerPlayer player = Fresh.player();
        // Each dose of 1.0 below must be dropped for its own reason: manager disabled, creative,
        // spectator, shielding of 1.5 in survival, and a dose sent to the client's local player.
        // If any of them got through, the player would hold 100 rads or more.
        MANAGER.enabled = false;
        MANAGER.radiate(player, 1.0);
        // enabled is restored before the mode loop, so the later doses fail only for the reason
        // each one tests.
        MANAGER.enabled = true;
        for (GameType mode : List.of(GameType.CREATIVE, GameType.SPECTATOR)) {
            player.gameMode = mode;
            MANAGER.radiate(player, 1.0);
        }
        player.gameMode = GameType.SURVIVAL;
        MANAGER.shielding.put(player, 1.5);
        MANAGER.radiate(player, 1.0);
        MANAGER.radiate(Minecraft.m_91087_().f_91074_, 1.0);
        assertEquals(0.0, RadHelper.getRads(player));
        assertEquals(0.0, RadHelper.getRads(Minecraft.m_91087_().f_91074_));
    }

    @Test
    void mekanismKeepsItsHandlingForOtherEntitiesAndPinsPlayersAtTheBaseline() throws Exception {
        ServerPlayer player = Fresh.player();
        DefaultRadiationEntity radiation = player.getCapability(Capabilities.RADIATION_ENTITY).orElse(null);
        radiation.radiate(2.0);
        Game.tick();
        // After one tick the player's Mekanism value is expected to sit at exactly 0.0000001, even
        // though a dose of 2.0 was put in.
        assertEquals(0.0000001, radiation.getRadiation());
        // The hand getter always returns the empty stack and the setter ignores its input, so no
        // held item plays a part in Mekanism's update for this mob.
        LivingEntity mob = new LivingEntity(EntityType.f_20532_, Game.level, "Mob") {
            public ItemStack m_21120_(InteractionHand hand) {
                return ItemStack.f_41583_;
            }

            public void setItemInHand(InteractionHand hand, ItemStack stack) {
            }
        };
        DefaultRadiationEntity mobRadiation = mob.getCapability(Capabilities.RADIATION_ENTITY).orElse(null);
        MANAGER.radiate(mob, 0.5);
        mobRadiation.update(mob);
        // A dose of 0.5 followed by one update leaves 0.495, so the update took off 0.005, which
        // is 1% of the value. No rads are recorded for the mob.
        assertEquals(0.495, mobRadiation.getRadiation(), 1e-6);
        assertEquals(0.0, RadHelper.getRads(mob));
    }

    @Test
    void theDosimeterReadsRadsInAColourBand() throws Exception {
        ServerPlayer player = Fresh.player();
        player.m_150109_().m_6836_(0, Fresh.stack("mekanism:dosimeter"));
        RadHelper.setRads(player, 600);
        Game.use(player, InteractionHand.MAIN_HAND);
        // The reading is the first argument of the last message's translatable contents. At 600
        // rads it is expected as "600 rads" in gold.
        Component reading = (Component) ((TranslatableContents) last(player).m_214077_()).m_237523_()[0];
        assertEquals("600 rads", reading.getString());
        assertEquals(ChatFormatting.GOLD, ((MutableComponent) reading).color);
    }

    @Test
    void colourBandsChangeAt250And750ForAnotherPlayerToo() throws Exception {
        ServerPlayer player = Fresh.player();
        ServerPlayer other = Fresh.player();
        player.m_150109_().m_6836_(0, Fresh.stack("mekanism:dosimeter"));
        List<ChatFormatting> expected = List.of(ChatFormatting.GREEN, ChatFormatting.YELLOW, ChatFormatting.RED);
        // 249 and 250 fall on either side of the 250 step, and 750 falls on the 750 step. Reading
        // another player gives green, yellow and red. The player's own reading at 600 was gold, so
        // the two readouts use different colours.
        int[] rads = {249, 250, 750};
        for (int i = 0; i < rads.length; i++) {
            RadHelper.setRads(other, rads[i]);
            Game.useOn(player, other, InteractionHand.MAIN_HAND);
            TranslatableContents message = (TranslatableContents) last(player).m_214077_();
            assertEquals("message.radoverhaul.dosimeter.entity", message.m_237508_());
            assertEquals(expected.get(i), ((MutableComponent) message.m_237523_()[0]).color);
        }
        // Using the dosimeter while sneaking shows a plain dose line instead. It reads 0.000 Sv
        // because no dose reached this player through Mekanism.
        player.shiftKeyDown = true;
        Game.use(player, InteractionHand.MAIN_HAND);
        assertEquals("Radiation dose: 0.000 Sv", last(player).getString());
    }

    /**
     * Returns the most recent chat message. It throws if the player has received none.
     */
    private static Component last(ServerPlayer player) {
        return player.chat.get(player.chat.size() - 1);
    }
}
