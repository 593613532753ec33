/*
 * Carries one float of gained rads from server to client. On receipt it hands the value to
 * GeigerCounter.onRadGain on the client's main thread.
 */
package com.alsaria.radoverhaul.network;

import com.alsaria.radoverhaul.client.GeigerCounter;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent server → client when a player gains rads.
 * The client passes the amount to the Geiger counter.
 */
public class S2CRadGainPacket {

    private final float rads;

    public S2CRadGainPacket(float rads) {
        this.rads = rads;
    }

    /**
     * The write and read orders must match: one float each way.
     */
    public static void write(S2CRadGainPacket msg, FriendlyByteBuf buf) {
        buf.writeFloat(msg.rads);
    }

    public static S2CRadGainPacket read(FriendlyByteBuf buf) {
        return new S2CRadGainPacket(buf.readFloat());
    }

    public static void handle(S2CRadGainPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The work is queued to run on the main thread, and DistExecutor limits the GeigerCounter
        // call to the client distribution.
        ctx.get().enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () ->
                        () -> GeigerCounter.onRadGain(msg.rads)
                )
        );
        // The packet is marked handled at once; the queued work runs later.
        ctx.get().setPacketHandled(true);
    }
}
