// Stand-in for Fabric API's UseItemCallback: the first result other than PASS answers.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface UseItemCallback {
    Event<UseItemCallback> EVENT = new Event<>(all -> (player, world, hand) -> all.stream().map(l -> l.interact(player, world, hand))
            .filter(result -> result.result() != class_1269.field_5811).findFirst().orElse(class_1271.method_22430(player.method_5998(hand))));

    class_1271<class_1799> interact(class_1657 player, Object world, class_1268 hand);
}
