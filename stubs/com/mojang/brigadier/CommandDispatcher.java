// Stand-in for Brigadier's CommandDispatcher: runs and completes typed command lines. Its only
// arguments are greedy strings, the one kind the mod uses.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", true);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    /**
     * Runs a command line typed without its slash.
     */
    public int execute(String input, S source) {
        String[] rest = {input};
        ArgumentBuilder<S> node = walk(rest);
        Map<String, String> arguments = new HashMap<>();
        if (node.child(rest[0]) != null) {
            node = node.child(rest[0]);
        } else if (!rest[0].isEmpty()) {
            node = node.argument();
            if (node != null) arguments.put(node.name, rest[0]);
        }
        if (node == null || node.command == null) throw new IllegalArgumentException("Unknown or incomplete command");
        return node.command.applyAsInt(new CommandContext<>(source, arguments));
    }

    /**
     * What tab completion offers for a partly typed command line without its slash.
     */
    public List<String> getSuggestions(String input, S source) {
        String[] rest = {input};
        List<String> suggestions = new ArrayList<>();
        for (ArgumentBuilder<S> child : walk(rest).children) {
            if (child.literal && child.name.startsWith(rest[0])) suggestions.add(child.name);
            if (!child.literal && child.suggestions != null) suggestions.addAll(child.suggestions.apply(new CommandContext<>(source, Map.of()), rest[0]));
        }
        return suggestions;
    }

    // Follows the literals of the words that a space ends, and leaves the rest of the line in rest[0].
    private ArgumentBuilder<S> walk(String[] rest) {
        ArgumentBuilder<S> node = root;
        String[] words;
        while ((words = rest[0].split(" ", 2)).length == 2 && node.child(words[0]) != null) {
            node = node.child(words[0]);
            rest[0] = words[1];
        }
        return node;
    }
}
