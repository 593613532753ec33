// Stand-in for Nukacraft's RadNamedItem: a plant's food item that irradiates when eaten.
package com.nukateam.nukacraft.common.foundation.items.consumables;

import com.nukateam.nukacraft.common.data.utils.RadiationUtils;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class RadNamedItem extends Item {
    private final float radiation;

    public RadNamedItem(float radiation) {
        super(UseAnim.EAT);
        this.radiation = radiation;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        RadiationUtils.addRadiation(entity, radiation);
        return super.m_5922_(stack, level, entity);
    }

    @Override
    public void appendHoverText(ItemStack stack, Level level, List<Component> lines) {
        lines.add(Component.m_237110_("tooltip.nukacraft.irradiation", radiation));
    }
}
