/*
 * Defines the common config for item and block rad sources and a Mekanism sievert factor, and
 * keeps parsed lookup maps built from it. Entries are "namespace:id=rads" strings. parseEntry
 * validates them in the spec, and when a ModConfigEvent arrives for this spec it parses them again
 * into immutable maps, after which RadValues is invalidated. Callers look values up by registry
 * key and get null when the key or the entry is absent.
 */
package com.alsaria.radoverhaul.config;

import com.alsaria.radoverhaul.RadOverhaul;
import com.alsaria.radoverhaul.radiation.RadValues;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Configurable rad values for items and blocks.
 */
@Mod.EventBusSubscriber(modid = RadOverhaul.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class RadSourceConfig {

    public static final ForgeConfigSpec SPEC;

    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> ITEM_RADS;
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> BLOCK_RADS;

    private static final ForgeConfigSpec.DoubleValue MEKANISM_SV_TO_RADS;

    /**
     * Each load replaces the whole map through a volatile field, so readers on other threads see
     * either the old complete map or the new one, never a half-built map. Both maps stay empty
     * until the first load.
     */
    private static volatile Map<ResourceLocation, Double> itemRads = Map.of();
    private static volatile Map<ResourceLocation, Double> blockRads = Map.of();

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.comment(
                "Rad sources, in rads on the 0-1000 Fallout scale (1 rad = -0.1% max HP).",
                "Format: \"namespace:id=rads\". Negative values remove rads (RadAway-style).",
                "Any item or block id works, not just nukacraft's: listing one that has no rads",
                "of its own makes it a new rad source. Listing one that does overrides it.",
                "Anything named in neither this file nor the mod's built-in table keeps the",
                "nukacraft default (nukacraft value x50).",
                "Rad-X and the Rad Resistance perk still reduce positive gains from these.",
                "Example:",
                "  [sources]",
                "    itemRads = [\"nukacraft:radaway=-300\", \"minecraft:golden_apple=250\"]",
                "    blockRads = [\"minecraft:iron_block=25\"]"
        ).push("sources");

        // The validator reuses parseEntry, so the spec treats any entry that would parse to null
        // as invalid. The default is an empty list.
        ITEM_RADS = builder
                .comment("Rads applied once when a consumable item is finished.")
                .defineListAllowEmpty(
                        Arrays.asList("itemRads"),
                        List::of,
                        o -> o instanceof String s && parseEntry(s) != null
                );

        BLOCK_RADS = builder
                .comment("Rads applied per pulse (every half second) per matching block within 10 blocks.",
                        "Large radii are scanned every pulse, so keep this list short.")
                .defineListAllowEmpty(
                        Arrays.asList("blockRads"),
                        List::of,
                        o -> o instanceof String s && parseEntry(s) != null
                );

        builder.pop();

        builder.comment("Compatibility with other mods.").push("compat");

        // Limited to the range 0 to one million.
        MEKANISM_SV_TO_RADS = builder
                .comment("Rads gained per sievert of Mekanism radiation dose received.",
                        "Default 100 matches the real-world sievert-to-rem conversion.")
                .defineInRange("mekanismSvToRads", 100.0, 0.0, 1_000_000.0);

        builder.pop();

        SPEC = builder.build();
    }

    public static double mekanismSvToRads() {
        return MEKANISM_SV_TO_RADS.get();
    }

    /** Configured rads for the item, or null if none. */
    public static Double getItemRads(ResourceLocation key) {
        return key == null ? null : itemRads.get(key);
    }

    public static Double getBlockRads(ResourceLocation key) {
        return key == null ? null : blockRads.get(key);
    }

    /** Read-only view of all configured block rads. */
    public static Map<ResourceLocation, Double> blockRadsView() {
        // This returns the stored map itself, which is unmodifiable because it comes from Map.of
        // or Map.copyOf.
        return blockRads;
    }

    @SubscribeEvent
    public static void onConfigLoad(ModConfigEvent event) {
        // ModConfigEvent covers both loading and reloading, and it also fires for this mod's
        // client spec, which the check skips.
        if (event.getConfig().getSpec() != SPEC) return;

        itemRads = parseList(ITEM_RADS.get());
        blockRads = parseList(BLOCK_RADS.get());

        // Runs only after both maps are swapped in, so anything recomputed afterwards sees the new
        // values.
        RadValues.invalidate();
    }

    private static Map<ResourceLocation, Double> parseList(List<? extends String> entries) {
        Map<ResourceLocation, Double> parsed = new HashMap<>();
        for (String entry : entries) {
            Map.Entry<ResourceLocation, Double> pair = parseEntry(entry);
            if (pair != null) {
                // With duplicate keys the later entry wins. Entries that fail to parse are
                // skipped.
                parsed.put(pair.getKey(), pair.getValue());
            }
        }
        return Map.copyOf(parsed);
    }

    private static Map.Entry<ResourceLocation, Double> parseEntry(String entry) {
        // The split uses the last '=', so "a:b=1=2" gives the key text "a:b=1" and the value "2",
        // and that key text must still pass the ResourceLocation check.
        int separator = entry.lastIndexOf('=');
        // A separator at 0 means an empty key and -1 means there is no '='; both cases are
        // rejected.
        if (separator <= 0) return null;

        ResourceLocation key = ResourceLocation.m_135820_(entry.substring(0, separator).trim());
        if (key == null) return null;

        try {
            // Values may be negative or fractional, and surrounding spaces are trimmed, so "x:y=
            // -300" yields -300.
            return Map.entry(key, Double.parseDouble(entry.substring(separator + 1).trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
