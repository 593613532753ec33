// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<T> {
    ResourceLocation getKey(T value);

    T getValue(ResourceLocation key);

    boolean containsKey(ResourceLocation key);

    void register(ResourceLocation key, T value);
}
