// Stand-in for Minecraft's Level: blocks, game rules and data registries.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private static final BlockState AIR = new BlockState(new Block());
    public final boolean f_46443_;
    private final GameRules rules = new GameRules();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public GameRules m_46469_() {
        return rules;
    }

    public RegistryAccess m_9598_() {
        return registryAccess;
    }

    /**
     * Any position holds a block, with no height limit; Minecraft returns void air outside the
     * world.
     */
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, AIR);
    }

    public void setBlock(BlockPos pos, Block block) {
        blocks.put(pos, new BlockState(block));
    }

    /** The server plays no sounds of its own. */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
    }
}
