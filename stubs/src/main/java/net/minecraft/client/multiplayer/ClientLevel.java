// Stand-in for Minecraft's ClientLevel: plays a registered sound named in its namespace's sounds.json, and keeps it.
package net.minecraft.client.multiplayer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class ClientLevel extends Level {
    public final List<SoundEvent> played = new ArrayList<>();

    public ClientLevel() {
        super(true);
    }

    @Override
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
        ResourceLocation id = sound.location();
        // Only registered sounds are kept, while Minecraft plays any event whose id sounds.json
        // lists, registered or not.
        if (ForgeRegistries.SOUND_EVENTS.containsKey(id) && soundsJson(id.namespace()).has(id.path())) {
            played.add(sound);
        }
    }

    private static JsonObject soundsJson(String namespace) {
        try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/sounds.json")) {
            return in == null ? new JsonObject() : new JsonParser().parse(new InputStreamReader(in)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
