// Stand-in for Minecraft's Bootstrap: registers the few vanilla entries the jobs use.
package net.minecraft.server;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Bootstrap {
    /**
     * Registers just three entries; Minecraft's bootstrap registers every vanilla one.
     */
    public static void bootStrap() {
        ForgeRegistries.ITEMS.register(new ResourceLocation("golden_apple"), new Item(UseAnim.EAT));
        ForgeRegistries.ITEMS.register(new ResourceLocation("stick"), new Item());
        ForgeRegistries.BLOCKS.register(new ResourceLocation("iron_block"), new Block());
    }
}
