// Stand-in for Nukacraft's HUD overlay: draws the HP bar each frame.
package com.nukateam.nukacraft.client.render.gui.pipboy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.language.I18n;

public class FalloutHudOverlay {
    public static final int BRIGHT = 0xFF2BFF6A;
    public static final int DIM = 0xFF158035;

    public static void render(GuiGraphics gfx, Minecraft mc) {
        drawHpBar(gfx, mc, 10, 20, BRIGHT, DIM);
    }

    private static void drawHpBar(GuiGraphics gfx, Minecraft mc, int x, int y, int bright, int dim) {
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;
        gfx.m_280056_(mc.f_91062_, I18n.m_118938_("hud.nukacraft.hp"), x, y - 1, bright, false);
        gfx.m_280509_(x + 18, y, x + 18 + (int) (100 * player.m_21223_() / player.m_21233_()), y + 5, bright);
    }
}
