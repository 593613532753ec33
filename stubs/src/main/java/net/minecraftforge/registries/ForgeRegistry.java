// Stand-in for Forge's ForgeRegistry: ids to entries and back.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> implements IForgeRegistry<T> {
    private final Map<ResourceLocation, T> byKey = new HashMap<>();
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();

    @Override
    public ResourceLocation getKey(T value) {
        return keys.get(value);
    }

    @Override
    public T getValue(ResourceLocation key) {
        // Missing keys give null; Forge answers a defaulted registry's default.
        return byKey.get(key);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return byKey.containsKey(key);
    }

    @Override
    public void register(ResourceLocation key, T value) {
        if (byKey.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate registration " + key);
        keys.put(value, key);
    }
}
