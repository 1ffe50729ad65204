// Stand-in for Brigadier's literal and argument builders, which here are the command nodes too.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.ToIntFunction;

public class ArgumentBuilder<S> {
    final String name;
    final boolean literal;
    final List<ArgumentBuilder<S>> children = new ArrayList<>();
    ToIntFunction<CommandContext<S>> command;
    BiFunction<CommandContext<S>, String, List<String>> suggestions;

    public ArgumentBuilder(String name, boolean literal) {
        this.name = name;
        this.literal = literal;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return this;
    }

    /**
     * The provider is handed the text typed so far for this argument and returns what to offer.
     */
    public ArgumentBuilder<S> suggests(BiFunction<CommandContext<S>, String, List<String>> suggestions) {
        this.suggestions = suggestions;
        return this;
    }

    ArgumentBuilder<S> child(String word) {
        return children.stream().filter(child -> child.literal && child.name.equals(word)).findFirst().orElse(null);
    }

    ArgumentBuilder<S> argument() {
        return children.stream().filter(child -> !child.literal).findFirst().orElse(null);
    }
}
