// Stand-in for Minecraft's ResourceLocation: a "namespace:path" id, checked like the real one.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {

    public ResourceLocation {
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9/._-]+")) {
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in location: " + namespace + ":" + path);
        }
    }

    public ResourceLocation(String id) {
        // A leading colon throws here; the game reads it as the minecraft namespace.
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    /** Null where the id is not valid. */
    public static ResourceLocation m_135820_(String id) {
        try {
            return new ResourceLocation(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
