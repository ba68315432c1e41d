// Stand-in for Forge's MinecraftForge, with its event bus folded in.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    public static final MinecraftForge EVENT_BUS = new MinecraftForge();
    private final Set<Method> listeners = new LinkedHashSet<>();

    public void register(Class<?> subscriber) {
        Stream.of(subscriber.getMethods()).filter(method -> method.isAnnotationPresent(SubscribeEvent.class)).forEach(listeners::add);
    }

    /**
     * Calls each matching listener in registration order, ignoring priority and cancellation,
     * which Forge's bus honours.
     */
    public void post(Object event) {
        for (Method listener : listeners) {
            try {
                if (listener.getParameterTypes()[0].isInstance(event)) {
                    listener.invoke(null, event);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
