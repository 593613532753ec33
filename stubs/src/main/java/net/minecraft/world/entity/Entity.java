// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public abstract class Entity {
    private final Level level;
    public final String name;
    public double x;
    public double y;
    public double z;
    public boolean shiftKeyDown;
    private final Map<Capability<?>, Object> capabilities = new HashMap<>();

    protected Entity(Level level, String name) {
        this.level = level;
        this.name = name;
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void m_213846_(Component message) {
    }

    /** Capabilities are attached on first use, once per entity. */
    @SuppressWarnings("unchecked")
    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        // Attaches each capability on its first query; Forge attaches all providers through
        // AttachCapabilitiesEvent when the entity is built.
        return LazyOptional.ofNullable((T) capabilities.computeIfAbsent(capability, c -> c.attach(this)));
    }
}
