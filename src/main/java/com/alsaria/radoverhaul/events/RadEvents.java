/*
 * Forge game-bus handlers that keep a player's rad total right at three points in the player's
 * life. On a respawn after death they decide how many rads carry over. When an item finishes being
 * used they apply that item's configured rads. At login they migrate older stored data, then
 * reapply the health penalty for the current rads.
 */
package com.alsaria.radoverhaul.events;

import com.alsaria.radoverhaul.RadOverhaul;
import com.alsaria.radoverhaul.radiation.LegacyNukacraftMigration;
import com.alsaria.radoverhaul.radiation.RadHelper;
import com.alsaria.radoverhaul.registry.ModGameRules;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = RadOverhaul.MOD_ID)
public class RadEvents {

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        // Clones that are not deaths return early, so only respawns after a death are reset or
        // capped here.
        if (!event.isWasDeath()) return;
        Player respawned = event.getEntity();
        GameRules rules = respawned.m_9236_().m_46469_();
        // Starts at zero, so with the keep rule off a respawned player always comes back with no
        // rads.
        double rads = 0;
        if (rules.m_46207_(ModGameRules.KEEP_RADS)) {
            // The cap rule is limited to 999 and then floored at 0. For example, a rule of 300
            // with 450 rads at death gives 300, a rule of 5000 gives at most 999, and a negative
            // rule gives 0.
            double cap = Math.min(rules.m_46215_(ModGameRules.MAX_RESPAWN_RADS), 999.0);
            rads = Math.min(RadHelper.getRads(event.getOriginal()), Math.max(cap, 0));
        }
        RadHelper.setRads(respawned, rads);
    }

    @SubscribeEvent
    public static void onUseItemFinish(LivingEntityUseItemEvent.Finish event) {
        RadHelper.applyConfiguredItemRads(event.getEntity(), event.getItem().m_41720_());
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        LegacyNukacraftMigration.migrate(event.getEntity());
        // Runs after migrate, so the penalty is computed from the total as read once migration has
        // returned.
        RadHelper.applyHealthPenalty(event.getEntity(), RadHelper.getRads(event.getEntity()));
    }
}
