// Stand-in for Nukacraft's item and block registries: the few entries the jobs use.
package com.nukateam.nukacraft.common.registry;

import com.nukateam.nukacraft.common.foundation.blocks.blocks.RadioactiveBlock;
import com.nukateam.nukacraft.common.foundation.items.consumables.RadItem;
import com.nukateam.nukacraft.common.foundation.items.consumables.RadNamedItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "nukacraft");
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "nukacraft");

    static {
        ITEMS.register("radaway", () -> new RadItem(UseAnim.DRINK, -2.0F));
        ITEMS.register("dirty_water", () -> new RadItem(UseAnim.DRINK, 0.2F));
        ITEMS.register("ultraviolet_carrot", () -> new RadNamedItem(0.1F));
        BLOCKS.register("barrel", Block::new);
        BLOCKS.register("uranium_ore", () -> new RadioactiveBlock(0.5F));
    }

    public static void register(IEventBus bus) {
        ITEMS.register(bus);
        BLOCKS.register(bus);
    }
}
