// Stand-in for Nukacraft's RadioactiveBlock.
package com.nukateam.nukacraft.common.foundation.blocks.blocks;

import net.minecraft.world.level.block.Block;

public class RadioactiveBlock extends Block {
    private final float radiation;

    public RadioactiveBlock(float radiation) {
        this.radiation = radiation;
    }

    public float getRadiation() {
        return radiation;
    }
}
