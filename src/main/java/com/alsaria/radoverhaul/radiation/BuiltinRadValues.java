/*
 * Holds a fixed table of rad amounts keyed by registry id, filled once by the static initializer:
 * item entries go into one insertion-ordered map and block entries into another. Lookups return
 * the stored Double, or null when the id is null or has no entry, so callers can tell a missing
 * entry apart from a zero value. The block table is also exposed as a read-only view so it can be
 * merged with configured values.
 */
package com.alsaria.radoverhaul.radiation;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class BuiltinRadValues {

    /**
     * Values may be negative, as with radaway, and are stored as given; nothing here checks their
     * sign or range.
     */
    private static final Map<ResourceLocation, Double> ITEMS = new LinkedHashMap<>();
    private static final Map<ResourceLocation, Double> BLOCKS = new LinkedHashMap<>();

    static {
        item("nukacraft:radaway", -300.0);
        item("nukacraft:nuka_cola", 5.0);
        item("nukacraft:nuka_frutti", -500.0);

        //raw meats
        item("nukacraft:raw_radroach_meat", 11.0);
        item("nukacraft:raw_deadclaw_meat", 6.0);
        item("nukacraft:raw_brahmin_meat", 8.0);
        item("nukacraft:raw_molerat", 7.0);
        item("nukacraft:raw_mirelurk_meat", 10.0);
        item("nukacraft:raw_bloatfly", 6.0);
        item("nukacraft:testicules_brahmin", 5.0);

        item("nukacraft:cram", 5.0);
        item("nukacraft:dandy_boy_apples", 3.0);
        item("nukacraft:chips", 7.0);
        item("nukacraft:cakes", 4.0);
        item("nukacraft:blamco", 6.0);
        item("nukacraft:pures", 7.0);
        item("nukacraft:nukamelon_piece", 27.5);
        item("nukacraft:neutron_rod", 15.0);

        //fruits and vegetables
        item("nukacraft:ultraviolet_carrot", 10.0);
        item("nukacraft:banana_yucca_fruit", 7.0);
        item("nukacraft:daturan_root", 10.0);
        item("nukacraft:fusion_fruit", -10.0);
        item("nukacraft:crackberry", 5.0);
        item("nukacraft:cranberry", -5.0);
        item("nukacraft:gold_cranberry", -5.0);
        item("nukacraft:bombberry", -15.0);
        item("nukacraft:neoagave_fruit", -10.0);
        item("nukacraft:nukaroot", -10.0);
        item("nukacraft:retrogave_fruit", -250.0);

        //blocks
        block("nukacraft:barrel", 25.0);
    }

    /**
     * A null id returns null before the map lookup; blockRads below follows the same rule.
     */
    public static Double itemRads(ResourceLocation id) {
        return id == null ? null : ITEMS.get(id);
    }

    public static Double blockRads(ResourceLocation id) {
        return id == null ? null : BLOCKS.get(id);
    }

    /**
     * This is a view, not a copy, but the maps are only written by the private helpers called from
     * the static initializer, so the view does not change afterwards.
     */
    public static Map<ResourceLocation, Double> blocks() {
        return Collections.unmodifiableMap(BLOCKS);
    }

    /**
     * A duplicate id overwrites the earlier value but keeps its first position in the
     * LinkedHashMap.
     */
    private static void item(String id, double rads) {
        ITEMS.put(new ResourceLocation(id), rads);
    }

    private static void block(String id, double rads) {
        BLOCKS.put(new ResourceLocation(id), rads);
    }
}
