// Stand-in for Forge's ForgeConfigSpec: values read from a night-config config, defaults where missing or invalid.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private UnmodifiableConfig config;

    /** Called by the loader with the config read from the file. */
    public void setConfig(UnmodifiableConfig config) {
        this.config = config;
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        /**
         * Forge stores these lines on the next value defined and writes them into the config file,
         * but this stub discards them.
         */
        public Builder comment(String... lines) {
            return this;
        }

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        private List<String> path(List<String> names) {
            List<String> path = new ArrayList<>(section);
            path.addAll(names);
            return path;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return new BooleanValue(spec, path(List.of(name)), v -> v instanceof Boolean b ? b : defaultValue);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return new DoubleValue(spec, path(List.of(name)), v -> v instanceof Number n && n.doubleValue() >= min
                    && n.doubleValue() <= max ? n.doubleValue() : defaultValue);
        }

        /** Elements that fail the validator are dropped, as Forge's correction does. */
        @SuppressWarnings("unchecked")
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> path, Supplier<List<? extends T>> defaultSupplier,
                Predicate<Object> elementValidator) {
            return new ConfigValue<>(spec, path(path), v -> v instanceof List<?> list
                    ? (List<T>) list.stream().filter(elementValidator).toList() : defaultSupplier.get());
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final ForgeConfigSpec spec;
        private final List<String> path;
        private final Function<Object, T> reader;

        ConfigValue(ForgeConfigSpec spec, List<String> path, Function<Object, T> reader) {
            this.spec = spec;
            this.path = path;
            this.reader = reader;
        }

        @Override
        public T get() {
            // This stub reads the value again on every call and falls back to the default when no
            // config is set. Forge throws if a value is read before its config has loaded.
            return reader.apply(spec.config == null ? null : spec.config.get(path));
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ForgeConfigSpec spec, List<String> path, Function<Object, Boolean> reader) {
            super(spec, path, reader);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(ForgeConfigSpec spec, List<String> path, Function<Object, Double> reader) {
            super(spec, path, reader);
        }
    }
}
