// Stand-in for Nukacraft's RadItem: a drink or food that adds (or removes) its radiation when finished.
package com.nukateam.nukacraft.common.foundation.items.consumables;

import com.nukateam.nukacraft.common.data.utils.RadiationUtils;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class RadItem extends Item {
    private final float radiation;

    public RadItem(UseAnim useAnim, float radiation) {
        super(useAnim);
        this.radiation = radiation;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        RadiationUtils.addRadiation(entity, radiation);
        return super.m_5922_(stack, level, entity);
    }

    @Override
    public void appendHoverText(ItemStack stack, Level level, List<Component> lines) {
        lines.add(Component.m_237110_("tooltip.nukacraft.radiation", radiation));
    }
}
