// Stand-in for Minecraft's SharedSuggestionProvider.
package net.minecraft.commands;

import java.util.List;

public interface SharedSuggestionProvider {
    /**
     * The names that start with what was typed.
     */
    static List<String> suggest(List<String> names, String typed) {
        return names.stream().filter(name -> name.startsWith(typed)).toList();
    }
}
