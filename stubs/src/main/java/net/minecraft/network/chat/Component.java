// Stand-in for Minecraft's Component: chat and tooltip text.
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component {
    ComponentContents m_214077_();

    default String getString() {
        return m_214077_().text();
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(new TranslatableContents(key, args));
    }

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(new LiteralContents(text));
    }
}
