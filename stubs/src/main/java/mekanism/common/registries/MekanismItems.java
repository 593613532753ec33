// Stand-in for Mekanism's item registry: the dosimeter.
package mekanism.common.registries;

import mekanism.common.item.ItemDosimeter;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class MekanismItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "mekanism");

    static {
        ITEMS.register("dosimeter", ItemDosimeter::new);
    }
}
