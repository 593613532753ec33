/*
 * Registers a "rads" attribute through a deferred register and attaches it to one entity type when
 * Forge builds attribute maps. register must receive the mod event bus first, so that RADS exists
 * before addAttributes reads it.
 */
package com.alsaria.radoverhaul.registry;

import com.alsaria.radoverhaul.RadOverhaul;
import com.alsaria.radoverhaul.radiation.RadHelper;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = RadOverhaul.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModAttributes {

    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, RadOverhaul.MOD_ID);

    /**
     * Values start at 0.0 and are bounded to the range 0.0 to RadHelper.MAX_RADS.
     */
    public static final RegistryObject<Attribute> RADS = ATTRIBUTES.register("rads",
            () -> new RangedAttribute("attribute.radoverhaul.rads", 0.0d, 0.0d, RadHelper.MAX_RADS).m_22084_(true));

    /**
     * Without this call, RADS is never registered and RADS.get() fails.
     */
    public static void register(IEventBus bus) {
        ATTRIBUTES.register(bus);
    }

    @SubscribeEvent
    public static void addAttributes(EntityAttributeModificationEvent event) {
        // The has check stops a second add when the attribute is already present.
        if (!event.has(EntityType.f_20532_, RADS.get())) {
            event.add(EntityType.f_20532_, RADS.get());
        }
    }
}
