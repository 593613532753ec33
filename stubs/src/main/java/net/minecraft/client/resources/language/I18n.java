// Stand-in for Minecraft's I18n: translation through the loaded lang files.
package net.minecraft.client.resources.language;

import java.util.HashMap;
import java.util.Map;

public class I18n {
    /** Filled by the host from assets/<namespace>/lang/en_us.json. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static String m_118938_(String key, Object... args) {
        return String.format(LANGUAGE.getOrDefault(key, key), args);
    }
}
