// Stand-in for Minecraft's GameRules: rules registered by name, with values per level.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class GameRules {
    private static final Map<Key<?>, Supplier<? extends Value>> TYPES = new LinkedHashMap<>();
    private final Map<Key<?>, Value> rules = new HashMap<>();

    public GameRules() {
        TYPES.forEach((key, type) -> rules.put(key, type.get()));
    }

    public static <T extends Value> Key<T> m_46189_(String name, Category category, Supplier<T> type) {
        Key<T> key = new Key<>(name, category);
        if (TYPES.putIfAbsent(key, type) != null) throw new IllegalStateException("Duplicate game rule registration for " + name);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T extends Value> T getRule(Key<T> key) {
        return (T) rules.get(key);
    }

    public boolean m_46207_(Key<BooleanValue> key) {
        return getRule(key).value;
    }

    public int m_46215_(Key<IntegerValue> key) {
        return getRule(key).value;
    }

    /**
     * Keys match on name and category; Minecraft's match on name alone, so its duplicate check
     * catches more.
     */
    public record Key<T extends Value>(String name, Category category) {
    }

    public enum Category {
        PLAYER
    }

    public interface Value {
    }

    public static class BooleanValue implements Value {
        public boolean value;

        public static Supplier<BooleanValue> m_46250_(boolean initial) {
            return () -> {
                BooleanValue rule = new BooleanValue();
                rule.value = initial;
                return rule;
            };
        }
    }

    public static class IntegerValue implements Value {
        public int value;

        public static Supplier<IntegerValue> m_46312_(int initial) {
            return () -> {
                IntegerValue rule = new IntegerValue();
                rule.value = initial;
                return rule;
            };
        }
    }
}
