// Stand-in for Mekanism's DefaultRadiationEntity: an entity's received dose in sieverts, decaying each tick.
package mekanism.common.lib.radiation.capability;

import net.minecraft.world.entity.LivingEntity;

public class DefaultRadiationEntity {
    public static final double BASELINE = 0.0000001;
    private double radiation = BASELINE;

    public double getRadiation() {
        return radiation;
    }

    public void radiate(double magnitude) {
        radiation += magnitude;
    }

    public void update(LivingEntity entity) {
        radiation = Math.max(BASELINE, radiation * 0.99);
    }
}
