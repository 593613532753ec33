// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public record DamageSource(Holder<DamageType> type) {

    public Component deathMessage(LivingEntity killed) {
        return Component.m_237110_("death.attack." + type.value().msgId(), killed.name);
    }
}
