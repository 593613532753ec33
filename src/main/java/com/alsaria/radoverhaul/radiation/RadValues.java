/*
 * Looks up item and block rad values, with RadSourceConfig entries taking precedence over builtin
 * ones for each id. For blocks it also builds a lazy identity map from Block to value out of both
 * tables. The map is kept until invalidate clears it, and the next query rebuilds it.
 */
package com.alsaria.radoverhaul.radiation;

import com.alsaria.radoverhaul.config.RadSourceConfig;
import com.nukateam.nukacraft.common.foundation.blocks.blocks.RadioactiveBlock;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class RadValues {

    /**
     * A null value means the map is not resolved yet; volatile makes a fully built map visible to
     * other threads.
     */
    private static volatile Map<Block, Double> customBlocks;
    private static volatile boolean hasCustomBlocks;

    public static Double itemRads(ResourceLocation id) {
        // Only a null config result falls back to the builtin value, so a configured 0.0 overrides
        // a builtin entry.
        Double user = RadSourceConfig.getItemRads(id);
        return user != null ? user : BuiltinRadValues.itemRads(id);
    }

    public static Double blockRads(ResourceLocation id) {
        Double user = RadSourceConfig.getBlockRads(id);
        return user != null ? user : BuiltinRadValues.blockRads(id);
    }

    public static boolean hasCustomBlockSources() {
        if (customBlocks == null) {
            resolveCustomBlocks();
        }
        return hasCustomBlocks;
    }

    public static Double customBlockRads(Block block) {
        // The field is read once into a local, so a concurrent invalidate between the null check
        // and get cannot produce a null map.
        Map<Block, Double> resolved = customBlocks;
        if (resolved == null) {
            resolved = resolveCustomBlocks();
        }
        return resolved.get(block);
    }

    public static void invalidate() {
        customBlocks = null;
        hasCustomBlocks = false;
    }

    /**
     * The method is synchronized and re-checks the field, so several first callers build the map
     * only once.
     */
    private static synchronized Map<Block, Double> resolveCustomBlocks() {
        Map<Block, Double> existing = customBlocks;
        if (existing != null) {
            return existing;
        }

        Map<ResourceLocation, Double> merged = new HashMap<>(BuiltinRadValues.blocks());
        // putAll runs after the copy, so a configured value replaces the builtin value for the
        // same id.
        merged.putAll(RadSourceConfig.blockRadsView());

        Map<Block, Double> resolved = new IdentityHashMap<>();
        for (Map.Entry<ResourceLocation, Double> entry : merged.entrySet()) {
            // Ids that are not registered are skipped instead of resolving to some fallback block.
            if (!ForgeRegistries.BLOCKS.containsKey(entry.getKey())) {
                continue;
            }
            Block block = ForgeRegistries.BLOCKS.getValue(entry.getKey());
            // RadioactiveBlock instances and zero values are skipped, so a configured 0.0 removes
            // a builtin block entry.
            if (block == null || block instanceof RadioactiveBlock || entry.getValue() == 0.0) {
                continue;
            }
            resolved.put(block, entry.getValue());
        }
        // The flag is written before the map is published, so a caller that sees the non-null map
        // also sees the current flag.
        hasCustomBlocks = !resolved.isEmpty();
        customBlocks = resolved;
        return resolved;
    }

}
