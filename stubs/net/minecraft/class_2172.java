// Stand-in for Minecraft's CommandSource.
package net.minecraft;

import java.util.List;
import java.util.stream.StreamSupport;

public interface class_2172 {
    /**
     * Minecraft's version fills a SuggestionsBuilder and returns a future rather than a sorted
     * list.
     */
    static List<String> method_9270(Iterable<class_2960> ids, String typed) {
        return StreamSupport.stream(ids.spliterator(), false).map(class_2960::toString)
                .filter(id -> id.startsWith(typed) || id.startsWith("minecraft:" + typed)).sorted().toList();
    }
}
