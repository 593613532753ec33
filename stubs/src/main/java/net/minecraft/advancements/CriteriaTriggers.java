// Stand-in for Minecraft's CriteriaTriggers: the using-item trigger, with no advancement listening in the host.
package net.minecraft.advancements;

import java.util.function.BiConsumer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class CriteriaTriggers {
    public static final Trigger f_145090_ = new Trigger();

    public static class Trigger {
        /** Listeners that advancements would add; none in the host. */
        public BiConsumer<ServerPlayer, ItemStack> listener = (player, stack) -> { };

        public void m_163865_(ServerPlayer player, ItemStack stack) {
            listener.accept(player, stack);
        }
    }
}
