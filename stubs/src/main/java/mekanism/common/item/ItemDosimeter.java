// Stand-in for Mekanism's dosimeter: reads out the dose of the user, or of the entity it is used on.
package mekanism.common.item;

import mekanism.common.capabilities.Capabilities;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemDosimeter extends Item {
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        if (!level.f_46443_) readout(player, player);
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity entity, InteractionHand hand) {
        if (!player.m_9236_().f_46443_) readout(player, entity);
        return InteractionResult.m_19078_(player.m_9236_().f_46443_);
    }

    private static void readout(Player viewer, LivingEntity subject) {
        // The dose is shown as plain sieverts with three decimals; Mekanism scales it to a unit
        // prefix instead.
        subject.getCapability(Capabilities.RADIATION_ENTITY).ifPresent(radiation ->
                viewer.m_213846_(Component.m_237113_(String.format("Radiation dose: %.3f Sv", radiation.getRadiation()))));
    }
}
