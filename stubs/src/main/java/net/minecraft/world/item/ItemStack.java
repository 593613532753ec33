// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(new Item(), 0);
    private final Item item;
    public int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_41619_() {
        return this == f_41583_ || count <= 0;
    }

    public ItemStack m_41777_() {
        return m_41619_() ? f_41583_ : new ItemStack(item, count);
    }

    public UseAnim m_41780_() {
        return item.m_6164_(this);
    }
}
