/*
 * Entry point that Forge constructs once at load to wire up the mod's registries, configs and
 * network channel. The constructor hands the mod event bus to the attribute and sound registers
 * and sets up the game rules. It then registers the common rad-source spec and the client geiger
 * spec, and registers the packets last.
 */
package com.alsaria.radoverhaul;

import com.alsaria.radoverhaul.config.ClientConfig;
import com.alsaria.radoverhaul.config.RadSourceConfig;
import com.alsaria.radoverhaul.network.PacketHandler;
import com.alsaria.radoverhaul.registry.ModAttributes;
import com.alsaria.radoverhaul.registry.ModGameRules;
import com.alsaria.radoverhaul.registry.ModSounds;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(RadOverhaul.MOD_ID)
public class RadOverhaul {
    /**
     * The same id is the modid for every event subscriber shown, so it must match the mods.toml
     * id.
     */
    public static final String MOD_ID = "radicool";

    public RadOverhaul() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModAttributes.register(modEventBus);
        ModSounds.register(modEventBus);
        ModGameRules.init();
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, RadSourceConfig.SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
        PacketHandler.register();
    }
}
