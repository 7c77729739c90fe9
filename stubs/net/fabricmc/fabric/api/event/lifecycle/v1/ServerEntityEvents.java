// Stand-in for Fabric API's ServerEntityEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1297;

public interface ServerEntityEvents {
    Event<Load> ENTITY_LOAD = new Event<>(all -> (entity, world) -> all.forEach(l -> l.onLoad(entity, world)));

    /**
     * Fabric passes a ServerWorld here; this takes Object.
     */
    interface Load { void onLoad(class_1297 entity, Object world); }
}
