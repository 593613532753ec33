// Stand-in for Minecraft's RangedAttribute: values clamped to a range.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.util.Mth;

public class RangedAttribute extends Attribute {
    private final double min;
    private final double max;

    public RangedAttribute(String descriptionId, double defaultValue, double min, double max) {
        super(descriptionId, defaultValue);
        this.min = min;
        this.max = max;
    }

    @Override
    public double sanitize(double value) {
        // NaN passes through; Minecraft turns it into the minimum.
        return Mth.m_14008_(value, min, max);
    }
}
