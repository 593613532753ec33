/*
 * Collects rad gains per server player between ticks and sends each player one S2CRadGainPacket
 * with the total at the end of the server tick, then empties the map.
 */
package com.alsaria.radoverhaul.network;

import com.alsaria.radoverhaul.RadOverhaul;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * Accumulates rad gains per player and sends the sum to each client once per server tick.
 */
@Mod.EventBusSubscriber(modid = RadOverhaul.MOD_ID)
public class RadGainAccumulator {

    /**
     * Identity keys mean each player object is its own entry; synchronized methods guard all
     * access.
     */
    private static final Map<ServerPlayer, Float> pending = new IdentityHashMap<>();

    /** Call from any server-side code whenever a player gains rads. */
    public static synchronized void add(ServerPlayer player, double rads) {
        // Gains within one tick add up, so 0.5 and 1.25 become one entry of 1.75, cast to float.
        pending.merge(player, (float) rads, Float::sum);
    }

    @SubscribeEvent
    public static synchronized void onServerTick(TickEvent.ServerTickEvent event) {
        // Sending only in the END phase includes gains from the whole tick.
        if (event.phase != TickEvent.Phase.END || pending.isEmpty()) return;
        for (Map.Entry<ServerPlayer, Float> entry : pending.entrySet()) {
            ServerPlayer player = entry.getKey();
            // Players for whom m_9232_ is true get no packet, and the clear below drops their
            // entry anyway.
            if (!player.m_9232_()) {
                PacketHandler.CHANNEL.send(
                        PacketDistributor.PLAYER.with(() -> player),
                        new S2CRadGainPacket(entry.getValue()));
            }
        }
        pending.clear();
    }
}
