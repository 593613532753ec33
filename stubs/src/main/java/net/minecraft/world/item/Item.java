// Stand-in for Minecraft's Item: eating and drinking use the item up; other items do nothing.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    private final UseAnim useAnim;

    public Item() {
        this(UseAnim.NONE);
    }

    public Item(UseAnim useAnim) {
        this.useAnim = useAnim;
    }

    public UseAnim m_6164_(ItemStack stack) {
        return useAnim;
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (useAnim == UseAnim.NONE) return new InteractionResultHolder<>(InteractionResult.PASS, stack);
        // Starts use without Minecraft's hunger check, which fails when the player cannot eat.
        player.startUsingItem(hand);
        return new InteractionResultHolder<>(InteractionResult.CONSUME, stack);
    }

    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity entity, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Shrinks even in creative and adds no food, unlike Minecraft's eat.
        if (useAnim != UseAnim.NONE) stack.count--;
        return stack;
    }

    public void appendHoverText(ItemStack stack, Level level, List<Component> lines) {
    }
}
