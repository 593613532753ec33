// Stand-in for Nukacraft's FalloutGuiConstants: the Pip-Boy's item categories.
package com.nukateam.nukacraft.client.render.gui.falloutgui;

public class FalloutGuiConstants {
    public enum ItemCategory {
        AID, MISC
    }
}
