// Stand-in for Minecraft's RegistryAccess: the level's data-driven registries.
package net.minecraft.core;

import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess {
    /**
     * Holds only damage types; Minecraft's holds every data-driven registry.
     */
    private final Map<ResourceKey<?>, Registry<?>> registries = Map.of(Registries.f_268580_,
            new Registry<>("damage_type", json -> new DamageType(json.get("message_id").getAsString())));

    @SuppressWarnings("unchecked")
    public <T> Registry<T> m_175515_(ResourceKey<? extends Registry<T>> key) {
        Registry<?> registry = registries.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key);
        return (Registry<T>) registry;
    }
}
