// Stand-in for Minecraft's Registry.
package net.minecraft;

import java.util.*;

public class class_2378<T> {
    private final Map<T, class_2960> ids = new LinkedHashMap<>();
    /**
     * A repeated entry just takes the new id here; Minecraft's registries reject duplicates and
     * freeze after startup.
     */
    public T register(String id, T entry) { ids.put(entry, class_2960.method_60654(id)); return entry; }
    public class_2960 method_10221(T entry) { return ids.get(entry); }
    public Set<class_2960> method_10235() { return new LinkedHashSet<>(ids.values()); }
}
