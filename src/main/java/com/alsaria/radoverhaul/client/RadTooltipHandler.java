/*
 * Rewrites item tooltips on the client by deleting nukacraft's radiation rows and putting one line
 * with the item's rads where the topmost deleted row sat. The value comes from RadValues by
 * registry key. With no value, nukacraft's own radiation, read through the mixin accessors, is
 * scaled by RadHelper.NUKACRAFT_TO_RADS. Gains show in red with a plus sign and losses in green.
 */
package com.alsaria.radoverhaul.client;

import com.alsaria.radoverhaul.RadOverhaul;
import com.alsaria.radoverhaul.mixin.RadItemAccessor;
import com.alsaria.radoverhaul.mixin.RadNamedItemAccessor;
import com.alsaria.radoverhaul.radiation.RadHelper;
import com.alsaria.radoverhaul.radiation.RadValues;
import com.nukateam.nukacraft.common.foundation.items.consumables.RadItem;
import com.nukateam.nukacraft.common.foundation.items.consumables.RadNamedItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Replaces nukacraft's radiation tooltip lines with the item's value in rads.
 */
@Mod.EventBusSubscriber(modid = RadOverhaul.MOD_ID, value = Dist.CLIENT)
public class RadTooltipHandler {

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        List<Component> lines = event.getToolTip();

        // Remove nukacraft's radiation rows, remembering where they were.
        int insertAt = -1;
        // Walking backward keeps the indices of rows not yet visited valid after each removal, and
        // leaves insertAt at the lowest matching index.
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).m_214077_() instanceof TranslatableContents content
                    && ("tooltip.nukacraft.radiation".equals(content.m_237508_())
                    || "tooltip.nukacraft.irradiation".equals(content.m_237508_()))) {
                lines.remove(i);
                insertAt = i;
            }
        }

        Item item = event.getItemStack().m_41720_();
        // A null result means the item has no configured value, so the nukacraft fallback below is
        // tried.
        Double rads = RadValues.itemRads(ForgeRegistries.ITEMS.getKey(item));
        if (rads == null) {
            // No configured value: fall back to nukacraft's base radiation x50.
            Float baseRadiation = baseRadiation(item);
            // Returning here leaves the tooltip with no rads line at all, because any nukacraft
            // rows were already removed above.
            if (baseRadiation == null || baseRadiation == 0) return;
            rads = baseRadiation * RadHelper.NUKACRAFT_TO_RADS;
        }
        // A configured zero also adds no line.
        if (rads == 0) return;

        // Example: 12.6 shows "+13", 0.3 rounds to 0 and shows "+1", and -0.4 shows "-1".
        long display = Math.round(rads);
        // Sub-0.5 values show as +1/-1 instead of vanishing behind a "+0".
        if (display == 0) display = rads > 0 ? 1 : -1;
        Component line = Component.m_237110_("tooltip.radoverhaul.rads",
                (display > 0 ? "+" : "") + display)
                .m_130940_(display > 0 ? ChatFormatting.RED : ChatFormatting.GREEN);

        // When no nukacraft row was found, insertAt stays -1 and the line is appended at the end.
        if (insertAt >= 0 && insertAt <= lines.size()) {
            lines.add(insertAt, line);
        } else {
            lines.add(line);
        }
    }

    /** Nukacraft's own radiation value for its rad items, or null. */
    private static Float baseRadiation(Item item) {
        // These casts only hold because the mixin accessors are applied to these nukacraft
        // classes; any other item gets null.
        if (item instanceof RadItem) {
            return ((RadItemAccessor) item).radoverhaul$getRadiation();
        }
        if (item instanceof RadNamedItem) {
            return ((RadNamedItemAccessor) item).radoverhaul$getRadiation();
        }
        return null;
    }
}
