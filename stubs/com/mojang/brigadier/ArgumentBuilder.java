// Stand-in for Brigadier's literal and required argument builders: a node of the command tree.
package com.mojang.brigadier;

import java.util.*;
import java.util.function.*;

public class ArgumentBuilder<S> {
    final String name;
    final Function<String, ?> parser; // null when the word is not this node
    final List<ArgumentBuilder<S>> children = new ArrayList<>();
    Predicate<S> requirement = source -> true;
    ToIntFunction<CommandContext<S>> command;
    SuggestionProvider<S> suggestions;

    public ArgumentBuilder(String name, Function<String, ?> parser) { this.name = name; this.parser = parser; }
    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }
    public ArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) { this.command = command; return this; }
    public ArgumentBuilder<S> suggests(SuggestionProvider<S> provider) { suggestions = provider; return this; }
}
