// Stand-in for Minecraft's AttributeInstance: base value plus modifiers, clamped by the attribute.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;

public class AttributeInstance {
    public final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double base;

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.base = attribute.defaultValue;
    }

    public double m_22115_() {
        return base;
    }

    public void m_22100_(double value) {
        base = value;
    }

    /**
     * Recomputes on each call without Minecraft's cache or dirty callback, so changes mark nothing
     * for syncing.
     */
    public double m_22135_() {
        double added = base;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == Operation.ADDITION) added += m.m_22218_();
        double value = added;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == Operation.MULTIPLY_BASE) value += added * m.m_22218_();
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == Operation.MULTIPLY_TOTAL) value *= 1.0 + m.m_22218_();
        return attribute.sanitize(value);
    }

    public AttributeModifier m_22111_(UUID id) {
        return modifiers.get(id);
    }

    public Set<AttributeModifier> m_22122_() {
        return Set.copyOf(modifiers.values());
    }

    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    public void m_22130_(AttributeModifier modifier) {
        modifiers.remove(modifier.m_22209_());
    }

    /**
     * No transient and permanent split; Minecraft saves only permanent modifiers.
     */
    public void m_22125_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    /** Takes the other instance's base value and modifiers, as the client does on a sync. */
    public void replaceFrom(AttributeInstance other) {
        base = other.base;
        modifiers.clear();
        modifiers.putAll(other.modifiers);
    }
}
