// Stand-in for Minecraft's ServerPlayer: keeps the chat messages sent to it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final List<Component> chat = new ArrayList<>();
    public boolean disconnected;

    public ServerPlayer(Level level, String name) {
        super(level, name);
    }

    public boolean m_9232_() {
        return disconnected;
    }

    @Override
    public void m_213846_(Component message) {
        chat.add(message);
    }

    @Override
    protected void die(DamageSource source) {
        super.die(source);
        // Tells only this player, always; Minecraft broadcasts it if showDeathMessages is on.
        m_213846_(source.deathMessage(this));
    }
}
