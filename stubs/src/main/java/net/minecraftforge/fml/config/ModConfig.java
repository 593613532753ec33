// Stand-in for Forge's ModConfig.
package net.minecraftforge.fml.config;

import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(Type type, ForgeConfigSpec spec, String modId) {

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    public String getFileName() {
        return modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    /**
     * Forge also has a SERVER type, which this stub lacks.
     */
    public enum Type {
        COMMON, CLIENT
    }
}
