// Stand-in for Minecraft's ComponentContents: what a chat component says.
package net.minecraft.network.chat;

public interface ComponentContents {
    /** The text in the current language. */
    String text();
}
