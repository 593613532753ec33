// Stand-in for Nukacraft's Pip-Boy screen: lists the player's items; clicking one uses it on the client.
package com.nukateam.nukacraft.client.render.gui.pipboy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class PipBoyScreen {
    /** Slots of the listed items. */
    public final List<Integer> listedSlots = new ArrayList<>();

    public PipBoyScreen() {
        updateInventoryList();
    }

    public void clickItem(int slotIndex) {
        handleItemAction(Minecraft.m_91087_().f_91074_.m_150109_().m_8020_(slotIndex), slotIndex);
    }

    private void handleItemAction(ItemStack stack, int slotIndex) {
        Minecraft mc = Minecraft.m_91087_();
        stack.m_41720_().m_5922_(stack, mc.f_91073_, mc.f_91074_);
        updateInventoryList();
    }

    private void updateInventoryList() {
        listedSlots.clear();
        Inventory inventory = Minecraft.m_91087_().f_91074_.m_150109_();
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            if (!inventory.m_8020_(slot).m_41619_()) listedSlots.add(slot);
        }
    }
}
