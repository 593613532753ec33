package com.alsaria.radoverhaul.client;

import com.alsaria.radoverhaul.RadOverhaul;
import com.alsaria.radoverhaul.config.ClientConfig;
import com.alsaria.radoverhaul.registry.ModSounds;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Geiger counter clicks at a rate that scales with how fast rads are coming
 * in, summed over a one-second window.
 */
@Mod.EventBusSubscriber(modid = RadOverhaul.MOD_ID, value = Dist.CLIENT)
public class GeigerCounter {

    /** Gains counted into the rate: a brief surge fades in one second. */
    private static final int WINDOW_TICKS = 20;
    /** Slowest click rate while receiving rads. */
    private static final double BASE_CPS = 1.0;
    /** Clicks per second added per doubling of the gain rate. */
    private static final double LOG_SCALE = 3;
    /** Fastest click rate. */
    private static final double MAX_CPS = 20;

    private static final Random RANDOM = new Random();

    /** {tick, rads} gains inside the rate window. */
    private static final Deque<double[]> gains = new ArrayDeque<>();
    private static long tickCounter = 0;

    /** Queues a gain into the rate window; non-positive amounts are ignored. */
    public static void onRadGain(float rads) {
        // Gains are stamped with the current counter, which only advances while a player exists,
        // so they share the window clock used in onClientTick.
        if (rads > 0) {
            gains.addLast(new double[]{tickCounter, rads});
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // Leaving the world drops queued gains so they cannot click in the next world.
        if (player == null) {
            gains.clear();
            return;
        }

        tickCounter++;

        while (!gains.isEmpty() && gains.peekFirst()[0] <= tickCounter - WINDOW_TICKS) {
            gains.removeFirst();
        }
        // Empty window or paused game means silence; gains still expire while paused because the
        // tick counter keeps running.
        if (gains.isEmpty() || mc.m_91104_()) return;

        if (!ClientConfig.geigerEnabled()) return;

        double rate = 0;
        for (double[] gain : gains) rate += gain[1];

        // A log curve keeps small doses audible without pinning big ones: 1 rad/s gives 1 +
        // 3·log2(2) = 4 cps, 7 rad/s gives 10, and about 63 rad/s or more reaches the 20 cap.
        double cps = Mth.m_14008_(BASE_CPS + LOG_SCALE * log2(1 + rate), BASE_CPS, MAX_CPS);
        // Per-tick Poisson approximation (cps / 20 ticks); fine up to MAX_CPS.
        if (RANDOM.nextDouble() < cps / 20.0) {
            click(player);
        }
    }

    private static void click(LocalPlayer player) {
        float volume = ClientConfig.geigerVolume();
        // Skipping at zero volume avoids starting an inaudible sound.
        if (volume <= 0) return;

        // Pitch jitters between 0.9 and 1.1 so rapid clicks don't sound identical.
        float pitch = 0.9F + RANDOM.nextFloat() * 0.2F;
        player.m_9236_().m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(),
                ModSounds.GEIGER_CLICK.get(), SoundSource.PLAYERS, volume, pitch, false);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
