package com.alsaria.radoverhaul.client;

import com.alsaria.radoverhaul.RadOverhaul;
import com.alsaria.radoverhaul.radiation.RadHelper;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side view of how fast the local player is currently gaining rads,
 * derived by diffing rads between ticks.
 */
@Mod.EventBusSubscriber(modid = RadOverhaul.MOD_ID, value = Dist.CLIENT)
public class ClientRadTracker {

    /** Gains counted into the rate: a brief surge fades in one second. */
    private static final int WINDOW_TICKS = 20;
    /** How long each window's sum is held for the displayed peak. */
    private static final int PEAK_HOLD_TICKS = 30;

    /** {tick, rads} gains inside the rate window. */
    private static final Deque<double[]> gains = new ArrayDeque<>();
    /** {tick, windowSum} for peak hold. */
    private static final Deque<double[]> windowSums = new ArrayDeque<>();
    private static long tickCounter = 0;

    private static long lastGainTick = Long.MIN_VALUE;
    /** NaN until the first tick with a player, so the rads a player joins with count as no gain. */
    private static double lastRads = Double.NaN;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // No player means no world, so all state resets; otherwise the first tick in a new world
        // would diff against the old world's rads, or against zero, and could report one huge gain.
        if (player == null) {
            gains.clear();
            windowSums.clear();
            lastGainTick = Long.MIN_VALUE;
            lastRads = Double.NaN;
            return;
        }

        tickCounter++;

        double rads = RadHelper.getRads(player);
        // Only rises count; a drop such as RadAway gives a negative delta, and the first tick a NaN
        // one, which are skipped, and the next tick diffs against the current value.
        double delta = rads - lastRads;
        lastRads = rads;
        if (delta > 0) {
            gains.addLast(new double[]{tickCounter, delta});
            lastGainTick = tickCounter;
        }

        // A gain stamped at tick t is dropped once the counter reaches t + 20, so it counts for
        // exactly 20 ticks; with 20 ticks per second the sum reads as rads per second.
        while (!gains.isEmpty() && gains.peekFirst()[0] <= tickCounter - WINDOW_TICKS) {
            gains.removeFirst();
        }
        double sum = 0;
        for (double[] gain : gains) sum += gain[1];
        // A sum is stored every tick, even 0, so the peak below covers the last 30 ticks of rate
        // rather than the last 30 gains.
        windowSums.addLast(new double[]{tickCounter, sum});
        while (!windowSums.isEmpty() && windowSums.peekFirst()[0] <= tickCounter - PEAK_HOLD_TICKS) {
            windowSums.removeFirst();
        }
    }

    /** Whether any rads were gained within the last window. */
    public static boolean isReceivingRads() {
        return !gains.isEmpty();
    }

    /** Ticks since the last gain; Long.MAX_VALUE if never this session. */
    public static long ticksSinceLastGain() {
        // The sentinel keeps "never gained" apart from "gained this tick", and avoids subtracting
        // Long.MIN_VALUE, which would overflow.
        return lastGainTick == Long.MIN_VALUE ? Long.MAX_VALUE : tickCounter - lastGainTick;
    }

    /**
     * The peak of the per-second gain rate over the hold window, as a whole
     * number; "<1" instead of 0.
     */
    public static String getRateDisplay() {
        double max = 0;
        for (double[] entry : windowSums) max = Math.max(max, entry[1]);
        // Rounding happens after the max, so 0.4 rads/s shows "<1" and 1.5 shows "2".
        long rounded = Math.round(max);
        return rounded < 1 ? "<1" : String.valueOf(rounded);
    }
}
