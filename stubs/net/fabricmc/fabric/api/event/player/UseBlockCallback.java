// Stand-in for Fabric API's UseBlockCallback: the first result other than PASS answers.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface UseBlockCallback {
    Event<UseBlockCallback> EVENT = new Event<>(all -> (player, world, hand, hitResult) -> all.stream().map(l -> l.interact(player, world, hand, hitResult))
            .filter(result -> result != class_1269.field_5811).findFirst().orElse(class_1269.field_5811));

    class_1269 interact(class_1657 player, Object world, class_1268 hand, Object hitResult);
}
