// Stand-in for Minecraft's LocalPlayer: takes the server's health through hurtTo, flinching on a drop.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    /** Ticks of the hurt flinch; set to 10 by a drop. */
    public int hurtTime;

    public LocalPlayer(Level level, String name) {
        super(level, name);
    }

    public void hurtTo(float health) {
        if (m_21223_() - health > 0.0F) hurtTime = 10;
        m_21153_(health);
    }
}
