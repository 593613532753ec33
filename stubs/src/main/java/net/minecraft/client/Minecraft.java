// Stand-in for Minecraft's client: its level, its player and the integrated server's player it mirrors.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final Font f_91062_ = new Font();
    public boolean paused;
    public ServerPlayer serverPlayer;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public boolean m_91104_() {
        return paused;
    }
}
