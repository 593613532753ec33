package com.alsaria.radoverhaul;

import host.Game;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Starts the shared game once and hands out fresh players, each far from the blocks set for the others. */
final class Fresh {
    /**
     * Player n is placed at x = 100·n (the third at x = 300), so a block set beside one player is
     * far outside the 10-block scan of the others.
     */
    private static int count;

    static ServerPlayer player() throws IOException {
        Game.start(Path.of("target", "game"));
        ServerPlayer player = Game.join("Player" + ++count);
        player.x = 100 * count;
        return player;
    }

    /** Writes config/radicool-<type>.toml and has the host re-read it. */
    static void config(String type, String toml) throws IOException {
        Path file = Game.dir.resolve("config").resolve("radicool-" + type + ".toml");
        // Creates the config folder on first use so the write cannot fail for want of it.
        Files.createDirectories(file.getParent());
        Files.writeString(file, toml);
        Game.reloadConfigs();
    }

    static ItemStack stack(String id) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), 1);
    }
}
