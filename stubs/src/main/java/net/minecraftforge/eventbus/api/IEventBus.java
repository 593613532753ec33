// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Registers a class's static @SubscribeEvent methods. */
    void register(Class<?> subscriber);

    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    void post(Event event);
}
