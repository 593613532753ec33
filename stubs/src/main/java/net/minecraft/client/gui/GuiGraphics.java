// Stand-in for Minecraft's GuiGraphics: keeps each fill and string drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    /** {x1, y1, x2, y2, colour} */
    public final List<int[]> fills = new ArrayList<>();
    public final List<String> strings = new ArrayList<>();

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        // Only the text is kept; position, colour and shadow are dropped and nothing is drawn.
        strings.add(text);
        return x + font.m_92895_(text);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        fills.add(new int[]{x1, y1, x2, y2, color});
    }
}
