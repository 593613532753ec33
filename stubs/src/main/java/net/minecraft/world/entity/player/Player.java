// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    public final AbstractContainerMenu f_36095_ = new AbstractContainerMenu();
    public AbstractContainerMenu f_36096_ = f_36095_;
    /**
     * Game mode is a field here; Minecraft's player subclasses ask their own game-mode tracking
     * instead.
     */
    public GameType gameMode = GameType.SURVIVAL;

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level, name);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public boolean m_7500_() {
        return gameMode == GameType.CREATIVE;
    }

    public boolean m_5833_() {
        return gameMode == GameType.SPECTATOR;
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return inventory.m_8020_(hand == InteractionHand.MAIN_HAND ? inventory.selected : Inventory.OFFHAND);
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        inventory.m_6836_(hand == InteractionHand.MAIN_HAND ? inventory.selected : Inventory.OFFHAND, stack);
    }
}
