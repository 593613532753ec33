/*
 * Makes using an aid item from the Pip-Boy screen take effect on the client and be repeated on the
 * server. The item's finish-using logic runs on a copy of the stack, and the result is written
 * into the client slot. A packet naming that slot goes to the server, and the screen's list is
 * then refreshed. Items in other categories fall through to Nukacraft's own handler.
 */
package com.alsaria.radoverhaul.mixin.client;

import com.alsaria.radoverhaul.network.C2SUsePipboyItemPacket;
import com.alsaria.radoverhaul.network.PacketHandler;
import com.nukateam.nukacraft.client.render.gui.falloutgui.FalloutGuiConstants;
import com.nukateam.nukacraft.client.render.gui.falloutgui.FalloutGuiUtils;
import com.nukateam.nukacraft.client.render.gui.pipboy.PipBoyScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = PipBoyScreen.class, remap = false)
public abstract class PipBoyScreenMixin {

    /**
     * Calls PipBoyScreen's own list refresh after the slot changes, so the screen shows the new
     * contents.
     */
    @Invoker(value = "updateInventoryList", remap = false)
    abstract void radoverhaul$updateInventoryList();

    @Inject(method = "handleItemAction", at = @At("HEAD"), cancellable = true)
    private void radoverhaul$useAidItemOnServer(ItemStack stack, int slotIndex, CallbackInfo ci) {
        Minecraft mc = Minecraft.m_91087_();
        // Without a local player the original action runs instead.
        if (mc.f_91074_ == null) return;
        if (FalloutGuiUtils.getItemCategory(stack) != FalloutGuiConstants.ItemCategory.AID) return;
        // Working on a copy leaves the stack passed in untouched; only the returned result is
        // written into the slot.
        ItemStack result = stack.m_41720_().m_5922_(stack.m_41777_(), mc.f_91073_, mc.f_91074_);
        mc.f_91074_.m_150109_().m_6836_(slotIndex, result);
        // The server receives only the slot index, sent after the client has updated its own slot.
        PacketHandler.CHANNEL.sendToServer(new C2SUsePipboyItemPacket(slotIndex));
        radoverhaul$updateInventoryList();
        ci.cancel();
    }
}
