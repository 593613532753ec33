// Stand-in for Minecraft's AbstractContainerMenu: broadcasting sends the contents to the client.
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
    /** How the changes reach the player's client; set by the host for the local player. */
    public Runnable synchronizer = () -> { };

    public void m_38946_() {
        synchronizer.run();
    }
}
