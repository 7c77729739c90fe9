// Stand-in for Fabric API's UseBlockCallback: the first result that is not PASS answers, and FAIL stops the use.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface UseBlockCallback {
    Event<UseBlockCallback> EVENT = new Event<>(listeners -> (player, world, hand, hitResult) -> listeners.stream().map(l -> l.interact(player, world, hand, hitResult))
            .filter(result -> result != class_1269.field_5811).findFirst().orElse(class_1269.field_5811));

    class_1269 interact(class_1657 player, Object world, class_1268 hand, Object hitResult);
}
