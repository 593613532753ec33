// Stand-in for Nukacraft's RadiationTracker: every half second, radioactive blocks within 10 blocks irradiate the player.
package com.nukateam.nukacraft.common.events;

import com.nukateam.nukacraft.common.data.utils.RadiationUtils;
import com.nukateam.nukacraft.common.foundation.blocks.blocks.RadioactiveBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RadiationTracker {
    public final Player player;
    private int ticks;

    public RadiationTracker(Player player) {
        this.player = player;
    }

    public void tick() {
        if (++ticks % 10 == 0) rareTick();
    }

    private void rareTick() {
        Level level = player.m_9236_();
        BlockPos center = player.blockPosition();
        BlockPos.m_121990_(center.offset(-10, -10, -10), center.offset(10, 10, 10)).forEach(pos -> {
            if (level.m_8055_(pos).m_60734_() instanceof RadioactiveBlock block && !player.m_7500_()) {
                RadiationUtils.addRadiation(player, block.getRadiation());
            }
        });
    }
}
