// The stand-in host's game: loads the mod as Forge's loader does, then runs one single-player game, a server level
// with its players and a client whose LocalPlayer mirrors the local server player.
package host;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.nukateam.nukacraft.client.render.gui.pipboy.FalloutHudOverlay;
import com.nukateam.nukacraft.common.events.RadiationTracker;
import com.nukateam.nukacraft.common.registry.ModAttributes;
import com.nukateam.nukacraft.common.registry.ModItems;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

import mekanism.common.lib.radiation.RadiationManager;
import mekanism.common.registries.MekanismItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public final class Game {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final Minecraft MC = Minecraft.m_91087_();

    public static Path dir;
    public static Level level;
    private static final Map<ServerPlayer, RadiationTracker> players = new LinkedHashMap<>();
    private static final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

    private Game() {
    }

    /** Loads the game and the mods once; the game folder holds config/. */
    public static synchronized void start(Path gameDir) throws IOException {
        if (level != null) return;
        dir = gameDir;
        Bootstrap.bootStrap();
        ModAttributes.register(modBus);
        ModItems.register(modBus);
        MekanismItems.ITEMS.register(modBus);
        List<String> namespaces = new ArrayList<>(List.of("minecraft", "nukacraft", "mekanism"));
        Enumeration<URL> tomls = ClassLoader.getSystemResources("META-INF/mods.toml");
        while (tomls.hasMoreElements()) {
            URL toml = tomls.nextElement();
            UnmodifiableConfig mods;
            try (Reader in = new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8)) {
                mods = TomlFormat.instance().createParser().parse(in);
            }
            Path root;
            try {
                root = Path.of(toml.toURI()).getParent().getParent();
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
            for (UnmodifiableConfig mod : mods.<List<UnmodifiableConfig>>get("mods")) {
                String modId = mod.get("modId");
                namespaces.add(modId);
                loadMod(root, modId);
            }
        }
        // Forge posts a RegisterEvent once for each registry; here a single event is posted for
        // all of them.
        modBus.post(new RegisterEvent());
        modBus.post(new EntityAttributeModificationEvent());
        readConfigs(ModConfigEvent.Loading::new);
        for (String namespace : namespaces) {
            try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
                if (in == null) continue;
                for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8))
                        .getAsJsonObject().entrySet()) {
                    I18n.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
        }
        level = new Level(false);
        MC.f_91073_ = new ClientLevel();
    }

    /** Constructs the mod's @Mod class and registers its @Mod.EventBusSubscriber classes, found with ASM. */
    private static void loadMod(Path root, String modId) throws IOException {
        Map<String, Map<String, Object>> mods = new LinkedHashMap<>();
        Map<String, Map<String, Object>> subscribers = new LinkedHashMap<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
                    private String name;

                    @Override
                    public void visit(int version, int access, String name, String sig, String superName, String[] interfaces) {
                        this.name = name.replace('/', '.');
                    }

                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        Map<String, Object> values = new LinkedHashMap<>();
                        if (descriptor.equals(MOD)) mods.put(name, values);
                        else if (descriptor.equals(SUBSCRIBER)) subscribers.put(name, values);
                        else return null;
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visit(String key, Object value) {
                                values.put(key, value);
                            }

                            @Override
                            public void visitEnum(String key, String desc, String value) {
                                values.merge(key == null ? "value" : key, value, (a, b) -> a + "," + b);
                            }

                            @Override
                            public AnnotationVisitor visitArray(String key) {
                                return this;
                            }
                        };
                    }
                }, ClassReader.SKIP_CODE);
            }
        }
        ModLoadingContext.get().activeModId = modId;
        try {
            for (Map.Entry<String, Map<String, Object>> entry : mods.entrySet()) {
                if (modId.equals(entry.getValue().get("value"))) {
                    Class.forName(entry.getKey(), true, ClassLoader.getSystemClassLoader()).getConstructor().newInstance();
                }
            }
            for (Map.Entry<String, Map<String, Object>> entry : subscribers.entrySet()) {
                Map<String, Object> values = entry.getValue();
                if (!modId.equals(values.getOrDefault("modid", modId)) || !values.getOrDefault("value", "CLIENT").toString().contains("CLIENT")) continue;
                Class<?> subscriber = Class.forName(entry.getKey(), true, ClassLoader.getSystemClassLoader());
                ("MOD".equals(values.get("bus")) ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to load mod " + modId, e);
        }
    }

    /** Reads each registered config from config/ under the game folder, then posts the event. */
    private static void readConfigs(Function<ModConfig, ModConfigEvent> event) throws IOException {
        for (ModConfig config : ModLoadingContext.get().configs) {
            Path file = dir.resolve("config").resolve(config.getFileName());
            UnmodifiableConfig values = null;
            // A missing file is not created here, unlike Forge, which writes a new one filled with
            // the spec's defaults; the spec is given null instead.
            if (Files.exists(file)) {
                try (Reader in = Files.newBufferedReader(file)) {
                    values = TomlFormat.instance().createParser().parse(in);
                }
            }
            config.getSpec().setConfig(values);
            modBus.post(event.apply(config));
        }
    }

    public static void reloadConfigs() throws IOException {
        readConfigs(ModConfigEvent.Reloading::new);
    }

    public static ServerPlayer join(String name) {
        return login(new ServerPlayer(level, name));
    }

    /** Logs in a player whose saved data is already set, and makes it the client's player. */
    public static ServerPlayer login(ServerPlayer player) {
        players.put(player, new RadiationTracker(player));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        MC.serverPlayer = player;
        MC.f_91074_ = new LocalPlayer(MC.f_91073_, player.name);
        player.f_36095_.synchronizer = () -> mirror(player);
        mirror(player);
        return player;
    }

    /** The client takes the server player's syncable attributes, health and inventory. */
    private static void mirror(ServerPlayer player) {
        LocalPlayer local = MC.f_91074_;
        if (MC.serverPlayer != player || local == null) return;
        for (AttributeInstance instance : player.attributes.values()) {
            if (instance.attribute.syncable) local.attributes.computeIfAbsent(instance.attribute, AttributeInstance::new).replaceFrom(instance);
        }
        local.hurtTo(player.m_21223_());
        local.m_150109_().replaceWith(player.m_150109_());
        local.gameMode = player.gameMode;
    }

    public static void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        players.forEach((player, tracker) -> {
            tracker.tick();
            RadiationManager.INSTANCE.tickServer(player);
        });
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        if (MC.serverPlayer != null) mirror(MC.serverPlayer);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Respawn after a death, or the return from the End, which copies the player's attributes first. */
    public static ServerPlayer respawn(ServerPlayer old, boolean wasDeath) {
        ServerPlayer player = new ServerPlayer(level, old.name);
        if (!wasDeath) {
            old.attributes.forEach((attribute, instance) -> player.m_21051_(attribute).replaceFrom(instance));
            player.m_21153_(old.m_21223_());
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, wasDeath));
        players.remove(old);
        return login(player);
    }

    /** A right-click with the item in hand; eating and drinking finish at once. */
    public static void use(ServerPlayer player, InteractionHand hand) {
        player.m_21120_(hand).m_41720_().use(level, player, hand);
        if (player.isUsingItem()) player.completeUsingItem();
    }

    public static void useOn(ServerPlayer player, LivingEntity target, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        stack.m_41720_().interactLivingEntity(stack, player, target, hand);
    }

    public static List<Component> tooltip(ItemStack stack) {
        // The first line is the item's registry key as text, where Minecraft starts a tooltip with
        // the stack's display name.
        List<Component> lines = new ArrayList<>(List.of(Component.m_237113_(String.valueOf(
                net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(stack.m_41720_())))));
        stack.m_41720_().appendHoverText(stack, MC.f_91073_, lines);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, lines));
        return lines;
    }

    public static GuiGraphics renderHud() {
        GuiGraphics gfx = new GuiGraphics();
        FalloutHudOverlay.render(gfx, MC);
        return gfx;
    }
}
