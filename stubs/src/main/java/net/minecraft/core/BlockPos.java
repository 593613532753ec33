// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import java.util.stream.IntStream;
import java.util.stream.Stream;

public record BlockPos(int x, int y, int z) {

    /** Every position in the box between the two corners. */
    public static Stream<BlockPos> m_121990_(BlockPos from, BlockPos to) {
        // Corners out of order give an empty stream here; the game orders them by min and max
        // first.
        return IntStream.rangeClosed(from.x, to.x).boxed().flatMap(x -> IntStream.rangeClosed(from.y, to.y).boxed()
                .flatMap(y -> IntStream.rangeClosed(from.z, to.z).mapToObj(z -> new BlockPos(x, y, z))));
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }
}
