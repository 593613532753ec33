// Stand-in for Minecraft's MutableComponent: a component with a colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    public ChatFormatting color;

    MutableComponent(ComponentContents contents) {
        this.contents = contents;
    }

    @Override
    public ComponentContents m_214077_() {
        return contents;
    }

    /**
     * Any format becomes the colour; Minecraft styles bold separately.
     */
    public MutableComponent m_130940_(ChatFormatting format) {
        color = format;
        return this;
    }
}
