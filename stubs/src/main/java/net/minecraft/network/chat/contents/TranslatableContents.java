// Stand-in for Minecraft's TranslatableContents: a lang key and its arguments.
package net.minecraft.network.chat.contents;

import java.util.Arrays;

import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

public class TranslatableContents implements ComponentContents {
    private final String key;
    private final Object[] args;

    public TranslatableContents(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public String m_237508_() {
        return key;
    }

    public Object[] m_237523_() {
        return args;
    }

    @Override
    public String text() {
        // Uses String.format, which accepts more than Minecraft's %s and %1$s placeholders.
        return I18n.m_118938_(key, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
    }
}
