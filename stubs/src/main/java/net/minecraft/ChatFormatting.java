// Stand-in for Minecraft's ChatFormatting: the colours the mod gives its messages.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only five constants, unlike Minecraft's full set of colours and styles.
     */
    GRAY, GREEN, YELLOW, GOLD, RED
}
