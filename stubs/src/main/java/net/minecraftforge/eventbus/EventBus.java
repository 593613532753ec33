// Stand-in for Forge's EventBus: hands each event to the listeners of its type or a supertype.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> handler) {
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) continue;
            listeners.add(new Listener(method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(null, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.add(new Listener(type, (Consumer<Event>) listener));
    }

    @Override
    public void post(Event event) {
        // Listeners here run in the order they were registered, with no priorities or
        // cancellation. Forge's bus orders them by priority.
        for (Listener listener : listeners) {
            if (listener.type().isInstance(event)) listener.handler().accept(event);
        }
    }
}
