/*
 * Builds the client-side Forge config spec for the geiger counter's audio under a "geiger"
 * section. The section holds an on/off switch that defaults to on, and a volume limited to 0 to 1
 * that defaults to full. The getters read the current config value on every call, so nothing here
 * caches a setting.
 */
package com.alsaria.radoverhaul.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Client-only settings for the geiger counter.
 */
public class ClientConfig {

    public static final ForgeConfigSpec SPEC;

    private static final ForgeConfigSpec.BooleanValue GEIGER_ENABLED;
    private static final ForgeConfigSpec.DoubleValue GEIGER_VOLUME;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.comment("Geiger counter audio.").push("geiger");

        GEIGER_ENABLED = builder
                .comment("Click while receiving rads. A single dose clicks once; standing in radiation",
                        "clicks at a rate that scales with how fast rads are coming in.")
                .define("enabled", true);

        GEIGER_VOLUME = builder
                .comment("Click volume, on top of the Players sound slider.")
                .defineInRange("volume", 1.0, 0.0, 1.0);

        builder.pop();

        SPEC = builder.build();
    }

    public static boolean geigerEnabled() {
        return GEIGER_ENABLED.get();
    }

    public static float geigerVolume() {
        // The value is narrowed to float because the sound playback call takes float.
        return GEIGER_VOLUME.get().floatValue();
    }
}
