// Stand-in for Fabric API's PlayerBlockBreakEvents: a false from any listener stops the break.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface PlayerBlockBreakEvents {
    Event<Before> BEFORE = new Event<>(all -> (world, player, pos, state, blockEntity) ->
            all.stream().allMatch(l -> l.beforeBlockBreak(world, player, pos, state, blockEntity)));

    interface Before { boolean beforeBlockBreak(Object world, class_1657 player, Object pos, class_2680 state, Object blockEntity); }
}
