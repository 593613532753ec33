// Stand-in for Minecraft's Attribute.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    public final double defaultValue;
    /** Synced to the client player. */
    public boolean syncable;

    /**
     * The description id is dropped; Minecraft keeps it.
     */
    protected Attribute(String descriptionId, double defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Attribute m_22084_(boolean syncable) {
        this.syncable = syncable;
        return this;
    }

    public double sanitize(double value) {
        return value;
    }
}
