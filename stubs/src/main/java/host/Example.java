// The example: starts the stand-in host with the mod and one player beside a radioactive barrel, ticks for a few
// seconds and prints the player's rads and max health.
package host;

import java.nio.file.Path;

import com.alsaria.radoverhaul.radiation.RadHelper;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.registries.ForgeRegistries;

public class Example {
    public static void main(String[] args) throws Exception {
        Game.start(Path.of("run"));
        ServerPlayer player = Game.join("Example");
        Game.level.setBlock(player.blockPosition().offset(1, 0, 0), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("nukacraft:barrel")));
        for (int second = 1; second <= 5; second++) {
            for (int tick = 0; tick < 20; tick++) Game.tick();
            System.out.printf("after %ds: %.0f rads, max health %.1f%n", second, RadHelper.getRads(player), player.m_21233_());
        }
    }
}
