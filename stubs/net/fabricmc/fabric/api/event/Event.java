// Stand-in for Fabric API's Event.
package net.fabricmc.fabric.api.event;

import java.util.*;
import java.util.function.Function;

public class Event<T> {
    final List<T> listeners = new ArrayList<>();
    final Function<List<T>, T> rule;
    public Event(Function<List<T>, T> rule) { this.rule = rule; }
    public void register(T listener) { listeners.add(listener); }
    /**
     * Builds a fresh invoker on every call; Fabric rebuilds it on register.
     */
    public T invoker() { return rule.apply(listeners); }
}
