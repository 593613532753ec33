/*
 * Registers a single Geiger click sound event through a deferred register. register must be given
 * the mod event bus before registries are populated; GEIGER_CLICK resolves only after that.
 */
package com.alsaria.radoverhaul.registry;

import com.alsaria.radoverhaul.RadOverhaul;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, RadOverhaul.MOD_ID);

    public static final RegistryObject<SoundEvent> GEIGER_CLICK =
            SOUNDS.register("geiger_click", () -> SoundEvent.m_262824_(new ResourceLocation(RadOverhaul.MOD_ID, "geiger_click")));

    public static void register(IEventBus bus) {
        SOUNDS.register(bus);
    }
}
