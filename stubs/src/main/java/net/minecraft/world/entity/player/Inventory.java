// Stand-in for Minecraft's Inventory: 36 main slots, 4 armour slots and the offhand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public static final int OFFHAND = 40;
    private final ItemStack[] items = new ItemStack[41];
    public int selected;

    public Inventory() {
        Arrays.fill(items, ItemStack.f_41583_);
    }

    public int m_6643_() {
        return items.length;
    }

    public ItemStack m_8020_(int slot) {
        return items[slot];
    }

    public void m_6836_(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    public void replaceWith(Inventory other) {
        // Copies each stack; Minecraft's shares the other inventory's stacks.
        for (int slot = 0; slot < items.length; slot++) items[slot] = other.items[slot].m_41777_();
        selected = other.selected;
    }
}
