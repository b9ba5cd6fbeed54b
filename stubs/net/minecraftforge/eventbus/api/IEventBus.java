// Stand-in for Forge's eventbus IEventBus: listeners by event type, from @SubscribeEvent methods or added directly.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);
    <T extends Event> void addListener(Consumer<T> listener);
    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);
    /**
     * Returns nothing and ignores cancellation, unlike Forge, whose post returns whether the event
     * was cancelled.
     */
    void post(Event event);

    static IEventBus create() {
        record Listener(Class<?> type, Consumer<Event> action) {}
        List<Listener> listeners = new ArrayList<>();
        return new IEventBus() {
            public void register(Object target) {
                boolean isClass = target instanceof Class<?>;
                Class<?> c = isClass ? (Class<?>) target : target.getClass();
                for (Method m : c.getDeclaredMethods()) {
                    if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
                    m.setAccessible(true);
                    listeners.add(new Listener(m.getParameterTypes()[0], e -> {
                        try { m.invoke(isClass ? null : target, e); }
                        catch (ReflectiveOperationException ex) { throw new RuntimeException(ex.getCause() == null ? ex : ex.getCause()); }
                    }));
                }
            }
            @SuppressWarnings("unchecked")
            public <T extends Event> void addListener(Consumer<T> listener) {
                // Unlike Forge, which finds the listener's event type, this stub files it under
                // Event, so every post reaches it.
                listeners.add(new Listener(Event.class, e -> {
                    try { ((Consumer<Event>) listener).accept(e); }
                    catch (ClassCastException ex) { if (!ex.getStackTrace()[0].getClassName().startsWith(IEventBus.class.getName())) throw ex; }
                }));
            }
            @SuppressWarnings("unchecked")
            public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) { listeners.add(new Listener(type, (Consumer<Event>) listener)); }
            public void post(Event event) {
                for (Listener l : List.copyOf(listeners)) if (l.type().isInstance(event)) l.action().accept(event);
            }
        };
    }
}
