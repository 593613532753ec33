/*
 * Mixin into Mekanism's dosimeter that, on use or when used on another player, sends the user a
 * chat line with a rounded rads figure colored by its ratio to RadHelper.MAX_RADS. Each injection
 * ends the call by setting a return value. Only the server side sends the message; the client side
 * just returns the sided result. When m_6144_ is true, or the target is not a Player, no result is
 * set and Mekanism's own handling runs.
 */
package com.alsaria.radoverhaul.mixin.mekanism;

import com.alsaria.radoverhaul.radiation.RadHelper;

import mekanism.common.item.ItemDosimeter;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Replaces the Mekanism dosimeter readout with a rads readout.
 *
 * Injected at HEAD and cancelled so the original readout does not run; while sneaking
 * the original behaviour is kept.
 *   message.radoverhaul.dosimeter          — own rads
 *   message.radoverhaul.dosimeter.entity   — rads of another player
 */
@Mixin(value = ItemDosimeter.class, remap = false)
public abstract class ItemDosimeterMixin {
    /**
     * The full descriptor with remap = true selects the vanilla use method, while the class-level
     * remap = false covers the Mekanism names.
     */
    @Inject(method = "use(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/entity/player/Player;Lnet/minecraft/world/InteractionHand;)Lnet/minecraft/world/InteractionResultHolder;",
            at = @At("HEAD"),
            cancellable = true,
            remap = true)
    private void radoverhaul$readOwnRads(Level level, Player player, InteractionHand hand,
            CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {
        // Returning without touching cir leaves the original Mekanism use method to run.
        if (player.m_6144_()) return;

        ItemStack stack = player.m_21120_(hand);

        // Reading and advancement triggering happen only when f_46443_ is false, so nothing is
        // sent twice.
        if (!level.f_46443_) {
            radoverhaul$sendRads(player, player, "message.radoverhaul.dosimeter");
            if (player instanceof ServerPlayer serverPlayer) {
                CriteriaTriggers.f_145090_.m_163865_(serverPlayer, stack);
            }
        }
        // Setting a return value cancels the original method on both sides, not only on the side
        // that sent the message.
        cir.setReturnValue(InteractionResultHolder.m_19092_(stack, level.f_46443_));
    }

    @Inject(method = "interactLivingEntity(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/entity/player/Player;Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/InteractionHand;)Lnet/minecraft/world/InteractionResult;",
            at = @At("HEAD"),
            cancellable = true,
            remap = true)
    private void radoverhaul$readEntityRads(ItemStack stack, Player player, LivingEntity entity, InteractionHand hand,
            CallbackInfoReturnable<InteractionResult> cir) {
        // Non-player targets keep Mekanism's own behaviour, since the readout only covers rads
        // tracked for players.
        if (player.m_6144_() || !(entity instanceof Player)) return;

        if (!player.m_9236_().f_46443_) {
            radoverhaul$sendRads(player, entity, "message.radoverhaul.dosimeter.entity");
        }
        cir.setReturnValue(InteractionResult.m_19078_(player.m_9236_().f_46443_));
    }

    /**
     * Rounds first, so 12.5 rads shows as 13 and 12.4 as 12, and colors the figure by quarter
     * bands of pct.
     */
    private static void radoverhaul$sendRads(Player viewer, LivingEntity subject, String key) {
        long rads = Math.round(RadHelper.getRads(subject));
        ChatFormatting color;
        double pct = rads / RadHelper.MAX_RADS;
        if (pct < 0.25) {
            color = ChatFormatting.GREEN;
        } else if (pct < 0.5) {
            color = ChatFormatting.YELLOW;
        } else if (pct < 0.75) {
            color = ChatFormatting.GOLD;
        } else {
            color = ChatFormatting.RED;
        }
        // The number keeps its band color inside an otherwise gray translatable message.
        viewer.m_213846_(Component.m_237110_(key,
                Component.m_237113_(rads + " rads").m_130940_(color)
        ).m_130940_(ChatFormatting.GRAY));
    }
}
