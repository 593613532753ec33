/*
 * Carries two thread-local values: a Pipboy item stack, which callers set and clear themselves and
 * which defaults to ItemStack.f_41583_, and a block-pulse flag. The flag is true only while
 * runAsBlockPulse runs its Runnable on that thread.
 */
package com.alsaria.radoverhaul.radiation;

import net.minecraft.world.item.ItemStack;

public class RadSourceContext {

    private static final ThreadLocal<ItemStack> PIPBOY_ITEM = ThreadLocal.withInitial(() -> ItemStack.f_41583_);

    private static final ThreadLocal<Boolean> BLOCK_PULSE = ThreadLocal.withInitial(() -> Boolean.FALSE);

    public static void setPipboyItem(ItemStack stack) {
        PIPBOY_ITEM.set(stack);
    }

    public static ItemStack getPipboyItem() {
        return PIPBOY_ITEM.get();
    }

    public static void clearPipboyItem() {
        PIPBOY_ITEM.set(ItemStack.f_41583_);
    }

    public static boolean isBlockPulse() {
        return BLOCK_PULSE.get();
    }

    public static void runAsBlockPulse(Runnable pulse) {
        BLOCK_PULSE.set(Boolean.TRUE);
        try {
            pulse.run();
        } finally {
            // The finally block resets the flag to FALSE even when the pulse throws.
            BLOCK_PULSE.set(Boolean.FALSE);
        }
    }
}
