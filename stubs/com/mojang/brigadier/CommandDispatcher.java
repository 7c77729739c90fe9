// Stand-in for Brigadier's CommandDispatcher: runs a typed line through the command tree, or suggests values for its last argument.
package com.mojang.brigadier;

import java.util.*;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", word -> null);

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    public int execute(String line, S source) {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        ArgumentBuilder<S> node = walk(line.split(" "), context);
        // This exception is unchecked in these stubs, while Brigadier's CommandSyntaxException is
        // checked.
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + line);
        return node.command.applyAsInt(context);
    }

    /**
     * Brigadier suggests from parse results through a CompletableFuture; this returns plain
     * strings at once.
     */
    public List<String> suggest(String line, S source) {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        String[] words = line.split(" ", -1);
        List<String> suggestions = new ArrayList<>();
        for (ArgumentBuilder<S> child : walk(Arrays.copyOf(words, words.length - 1), context).children)
            if (child.requirement.test(source) && child.suggestions != null) suggestions.addAll(child.suggestions.getSuggestions(context, words[words.length - 1]));
        return suggestions;
    }

    private ArgumentBuilder<S> walk(String[] words, CommandContext<S> context) {
        ArgumentBuilder<S> node = root;
        next: for (String word : words) {
            CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
            for (ArgumentBuilder<S> child : node.children) {
                if (!child.requirement.test(context.getSource())) continue;
                try {
                    Object value = child.parser.apply(word);
                    if (value != null) { context.arguments().put(child.name, value); node = child; continue next; }
                } catch (CommandSyntaxException e) { error = e; }
            }
            throw error;
        }
        return node;
    }
}
