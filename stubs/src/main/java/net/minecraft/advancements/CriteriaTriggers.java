// Stand-in for Minecraft's CriteriaTriggers: the using-item trigger; no advancement listens to it in the host.
package net.minecraft.advancements;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class CriteriaTriggers {
    public static final Trigger f_145090_ = new Trigger();

    public static class Trigger {
        /**
         * Does nothing, unlike Minecraft, which checks matching advancement criteria here.
         */
        public void m_163865_(ServerPlayer player, ItemStack stack) {
        }
    }
}
