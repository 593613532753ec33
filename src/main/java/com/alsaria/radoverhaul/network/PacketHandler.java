/*
 * Sets up the mod's network channel and registers its two packets: the Pip-Boy item use request
 * from client to server, and the rad gain notice from server to client.
 */
package com.alsaria.radoverhaul.network;

import com.alsaria.radoverhaul.RadOverhaul;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {

    /**
     * Both acceptance predicates compare against this string, so a client and server with
     * different values refuse the connection.
     */
    private static final String PROTOCOL = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(RadOverhaul.MOD_ID, "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals);

    /**
     * Must run before any packet is sent; the ids 0 and 1 must be the same on both sides.
     */
    public static void register() {
        CHANNEL.registerMessage(0, C2SUsePipboyItemPacket.class,
                C2SUsePipboyItemPacket::write,
                C2SUsePipboyItemPacket::read,
                C2SUsePipboyItemPacket::handle);
        CHANNEL.registerMessage(1, S2CRadGainPacket.class,
                S2CRadGainPacket::write,
                S2CRadGainPacket::read,
                S2CRadGainPacket::handle);
    }
}
