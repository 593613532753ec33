// Stand-in for Mekanism's RadiationManager: delivers doses to entities, less their shielding.
package mekanism.common.lib.radiation;

import java.util.Map;
import java.util.WeakHashMap;

import mekanism.common.capabilities.Capabilities;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

public class RadiationManager {
    public static final RadiationManager INSTANCE = new RadiationManager();
    /** Mekanism's radiation setting. */
    public boolean enabled = true;
    /** Shielding from worn hazmat gear, 1 for full protection. */
    public final Map<LivingEntity, Double> shielding = new WeakHashMap<>();

    public boolean isRadiationEnabled() {
        return enabled;
    }

    protected double getRadiationResistance(LivingEntity entity) {
        // Armour is not checked: resistance comes only from the shielding map, 0 when absent,
        // while Mekanism sums it from worn gear.
        return shielding.getOrDefault(entity, 0.0);
    }

    public void radiate(LivingEntity entity, double magnitude) {
        if (!isRadiationEnabled()) return;
        double dose = magnitude * (1.0 - Math.min(1.0, getRadiationResistance(entity)));
        entity.getCapability(Capabilities.RADIATION_ENTITY).ifPresent(radiation -> radiation.radiate(dose));
    }

    public void tickServer(ServerPlayer player) {
        player.getCapability(Capabilities.RADIATION_ENTITY).ifPresent(radiation -> radiation.update(player));
    }
}
