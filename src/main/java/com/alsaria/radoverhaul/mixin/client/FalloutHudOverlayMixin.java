/*
 * Draws the Pip-Boy HUD health bar in place of Nukacraft's. Health fills from the left, measured
 * against the player's unirradiated maximum. A rad-coloured segment fills from the right in
 * proportion to rads times the per-rad max-HP loss. A number readout sits to the right of the bar.
 * While ClientRadTracker reports incoming rads, a gain-rate label is drawn above the bar's right
 * end.
 */
package com.alsaria.radoverhaul.mixin.client;

import com.alsaria.radoverhaul.client.ClientRadTracker;
import com.alsaria.radoverhaul.radiation.RadHelper;
import com.nukateam.nukacraft.client.render.gui.pipboy.FalloutHudOverlay;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.util.Mth;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = FalloutHudOverlay.class, remap = false)
public abstract class FalloutHudOverlayMixin {

    /**
     * Opaque ARGB colour shared by the rad segment and the gain label.
     */
    private static final int RAD_COLOR = 0xFFF65C3B;
    private static final int BAR_WIDTH = 100;
    private static final int BAR_HEIGHT = 5;

    @Inject(method = "drawHpBar", at = @At("HEAD"), cancellable = true)
    private static void radoverhaul$drawHpBar(GuiGraphics gfx, Minecraft mc, int x, int y, int bright, int dim, CallbackInfo ci) {
        LocalPlayer player = mc.f_91074_;
        // With no local player the method returns without cancelling, so Nukacraft's original bar
        // is drawn.
        if (player == null) return;
        String label = I18n.m_118938_("hud.nukacraft.hp");
        gfx.m_280056_(mc.f_91062_, label, x, y - 1, bright, false);
        int barX = x + 18;
        // The frame extends one pixel past the bar on every side. ANDing dim with 0x44FFFFFF keeps
        // its RGB and limits alpha to bits within 0x44.
        gfx.m_280509_(barX - 1, y - 1, barX + BAR_WIDTH + 1, y + BAR_HEIGHT + 1, dim & 0x44FFFFFF);
        gfx.m_280509_(barX, y, barX + BAR_WIDTH, y + BAR_HEIGHT, 0xFF000000);
        float health = player.m_21223_();
        float maxHealth = player.m_21233_();
        // Clamped to the range 0 to 1, so once rads times MAX_HP_LOSS_PER_RAD reaches 1 the whole
        // bar is rad-coloured.
        double radFraction = Mth.m_14008_(RadHelper.getRads(player) * RadHelper.MAX_HP_LOSS_PER_RAD, 0.0D, 1.0D);
        double fullBarHealth = RadHelper.getUnirradiatedMaxHealth(player);
        // Dividing by the unirradiated maximum puts the health part and the rad part on one scale.
        // For example, 10 health against a full 20 fills 50 of the 100 pixels.
        float healthRatio = Mth.m_14036_((float) (health / fullBarHealth), 0.0F, 1.0F);
        int healthWidth = (int) (BAR_WIDTH * healthRatio);
        if (healthWidth > 0) {
            gfx.m_280509_(barX, y, barX + healthWidth, y + BAR_HEIGHT, bright);
        }
        // The rad segment is rounded, while the health width is truncated. It is drawn after the
        // health fill, so it covers the health colour wherever the two overlap.
        int radWidth = (int) Math.round(BAR_WIDTH * radFraction);
        if (radWidth > 0) {
            gfx.m_280509_(barX + BAR_WIDTH - radWidth, y, barX + BAR_WIDTH, y + BAR_HEIGHT, RAD_COLOR);
        }
        // Current health and current maximum health are truncated to integers, unlike the bar,
        // which scales against the unirradiated maximum.
        String readout = (int) health + "/" + (int) maxHealth;
        gfx.m_280056_(mc.f_91062_, readout, barX + BAR_WIDTH + 4, y - 1, bright, false);
        if (ClientRadTracker.isReceivingRads()) {
            String gain = I18n.m_118938_("hud.radoverhaul.rads_gain", ClientRadTracker.getRateDisplay());
            int gainWidth = mc.f_91062_.m_92895_(gain);
            // Right-aligned to the end of the bar by subtracting the text width, and placed ten
            // pixels above it.
            gfx.m_280056_(mc.f_91062_, gain, barX + BAR_WIDTH - gainWidth, y - 10, RAD_COLOR, false);
        }
        // Cancelled only after the full redraw, so Nukacraft's own bar is never drawn as well.
        ci.cancel();
    }
}
