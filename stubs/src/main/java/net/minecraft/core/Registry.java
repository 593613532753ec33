// Stand-in for Minecraft's data-driven Registry: entries read from data/<namespace>/<registry>/<path>.json.
package net.minecraft.core;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final String folder;
    private final Function<JsonObject, T> reader;
    private final Map<ResourceKey<T>, Holder<T>> holders = new HashMap<>();

    public Registry(String folder, Function<JsonObject, T> reader) {
        this.folder = folder;
        this.reader = reader;
    }

    /** A key with no data file is an error, as in the game. */
    public synchronized Holder<T> m_246971_(ResourceKey<T> key) {
        // Reads and caches a classpath JSON file on first lookup; Minecraft's registries are
        // filled from data packs when the world loads.
        return holders.computeIfAbsent(key, k -> {
            String file = "data/" + k.location().namespace() + "/" + folder + "/" + k.location().path() + ".json";
            try (InputStream in = ClassLoader.getSystemResourceAsStream(file)) {
                if (in == null) throw new IllegalStateException("Missing key in " + folder + ": " + k.location());
                return new Holder<>(k, reader.apply(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
