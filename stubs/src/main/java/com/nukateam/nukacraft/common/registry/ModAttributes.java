// Stand-in for Nukacraft's ModAttributes: its radiation attribute, given to players.
package com.nukateam.nukacraft.common.registry;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModAttributes {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "nukacraft");
    public static final RegistryObject<Attribute> RADIATION = ATTRIBUTES.register("radiation",
            () -> new RangedAttribute("attribute.nukacraft.radiation", 0.0, 0.0, 1000.0).m_22084_(true));

    public static void register(IEventBus bus) {
        ATTRIBUTES.register(bus);
        bus.addListener(EntityAttributeModificationEvent.class, event -> event.add(EntityType.f_20532_, RADIATION.get()));
    }
}
