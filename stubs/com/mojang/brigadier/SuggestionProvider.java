// Stand-in for Brigadier's SuggestionProvider; the typed text stands for its SuggestionsBuilder.
package com.mojang.brigadier;

import java.util.List;

public interface SuggestionProvider<S> { List<String> getSuggestions(CommandContext<S> context, String typed); }
