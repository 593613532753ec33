// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final IForgeRegistry<Attribute> ATTRIBUTES = new ForgeRegistry<>();
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>();
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>();
}
