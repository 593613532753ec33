/*
 * Smoke test that the mod loaded into the host game. A new player must start at 0 rads, the mod's
 * rads attribute and geiger_click sound must be registered, its config files must be registered as
 * common then client, and the max respawn rads game rule must default to 750. Each patched class
 * is then checked for at least one declared method whose name contains radoverhaul$.
 */
package com.alsaria.radoverhaul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alsaria.radoverhaul.radiation.RadHelper;
import com.alsaria.radoverhaul.registry.ModGameRules;
import com.nukateam.nukacraft.client.render.gui.pipboy.FalloutHudOverlay;
import com.nukateam.nukacraft.client.render.gui.pipboy.PipBoyScreen;
import com.nukateam.nukacraft.common.data.utils.PipBoyUtils;
import com.nukateam.nukacraft.common.data.utils.RadiationUtils;
import com.nukateam.nukacraft.common.events.RadiationTracker;
import com.nukateam.nukacraft.common.foundation.items.consumables.RadItem;
import com.nukateam.nukacraft.common.foundation.items.consumables.RadNamedItem;

import java.util.Arrays;
import java.util.List;

import mekanism.common.item.ItemDosimeter;
import mekanism.common.lib.radiation.RadiationManager;
import mekanism.common.lib.radiation.capability.DefaultRadiationEntity;

import host.Game;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void theModLoadsAndEachMixinTakesEffect() throws Exception {
        ServerPlayer player = Fresh.player();
        assertEquals(0.0, RadHelper.getRads(player));
        assertTrue(ForgeRegistries.ATTRIBUTES.containsKey(new ResourceLocation("radicool", "rads")));
        assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(new ResourceLocation("radicool", "geiger_click")));
        // Order matters here: the common config is expected first, then the client config, and
        // nothing else.
        assertEquals(List.of("radicool-common.toml", "radicool-client.toml"),
                ModLoadingContext.get().configs.stream().map(c -> c.getFileName()).toList());
        // RulesTest sets this rule back to 750 after raising it, so the default seen here holds in
        // every run order.
        assertEquals(750, Game.level.m_46469_().m_46215_(ModGameRules.MAX_RESPAWN_RADS));
        // The classes come from Nukacraft, from Mekanism, and the client's LocalPlayer. A declared
        // method with radoverhaul$ in its name is taken as the mark that a mixin reached that
        // class. The class name serves as the failure message, so a failure shows which class was
        // missed.
        for (Class<?> target : List.of(RadiationUtils.class, PipBoyUtils.class, RadiationTracker.class, RadItem.class,
                RadNamedItem.class, RadiationManager.class, DefaultRadiationEntity.class, ItemDosimeter.class,
                FalloutHudOverlay.class, PipBoyScreen.class, LocalPlayer.class)) {
            assertTrue(Arrays.stream(target.getDeclaredMethods()).anyMatch(m -> m.getName().contains("radoverhaul$")), target.getName());
        }
    }
}
