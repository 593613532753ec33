package com.alsaria.radoverhaul.network;

import com.alsaria.radoverhaul.radiation.RadHelper;
import com.alsaria.radoverhaul.radiation.RadSourceContext;
import com.nukateam.nukacraft.common.foundation.items.consumables.RadItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent from the Pipboy client screen when the player uses a consumable item.
 * The server calls use() on the item in the given inventory slot.
 */
public class C2SUsePipboyItemPacket {

    private final int slotIndex;

    public C2SUsePipboyItemPacket(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    public static void write(C2SUsePipboyItemPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.slotIndex);
    }

    public static C2SUsePipboyItemPacket read(FriendlyByteBuf buf) {
        return new C2SUsePipboyItemPacket(buf.m_130242_());
    }

    public static void handle(C2SUsePipboyItemPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;
            int slot = msg.slotIndex;
            // The slot index comes from the client, so it is bounds-checked before indexing the
            // inventory.
            if (slot < 0 || slot >= player.m_150109_().m_6643_()) return;

            ItemStack stack = player.m_150109_().m_8020_(slot);
            // Only rad items and eat/drink items may be used this way; empty slots are ignored.
            if (stack.m_41619_() || !isConsumable(stack)) return;

            // Mark the item as consumed through the Pip-Boy while it is being used
            RadSourceContext.setPipboyItem(stack);
            // The finally clears the marker even if use() throws, so later rad gains are not
            // attributed to the Pip-Boy.
            try {
                // Call use() on a copy and put the result back into the slot
                ItemStack copy = stack.m_41777_();
                // The result of use() replaces the slot, since it may be a new stack such as an
                // empty container.
                ItemStack result = stack.m_41720_().m_5922_(copy, player.m_9236_(), player);

                player.m_150109_().m_6836_(slot, result);
                // Looked up from the original stack's item, which is still valid after the slot is
                // replaced.
                RadHelper.applyConfiguredItemRads(player, stack.m_41720_());
            } finally {
                RadSourceContext.clearPipboyItem();
            }

            // Sync the inventory menu and the open container menu
            player.f_36095_.m_38946_();
            // The open container may be the inventory menu itself; syncing both covers either
            // case.
            player.f_36096_.m_38946_();
        });
        // Marked handled at once; the queued work runs later on the server thread.
        ctx.get().setPacketHandled(true);
    }

    private static boolean isConsumable(ItemStack stack) {
        return stack.m_41720_() instanceof RadItem
                || stack.m_41780_() == UseAnim.EAT
                || stack.m_41780_() == UseAnim.DRINK;
    }
}
