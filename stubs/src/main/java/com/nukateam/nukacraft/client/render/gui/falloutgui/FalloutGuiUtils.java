// Stand-in for Nukacraft's FalloutGuiUtils: what is eaten or drunk is an aid item.
package com.nukateam.nukacraft.client.render.gui.falloutgui;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

public class FalloutGuiUtils {
    public static FalloutGuiConstants.ItemCategory getItemCategory(ItemStack stack) {
        return stack.m_41780_() == UseAnim.NONE ? FalloutGuiConstants.ItemCategory.MISC : FalloutGuiConstants.ItemCategory.AID;
    }
}
