// Stand-in for Brigadier's CommandContext: the source that runs a command and its parsed arguments.
package com.mojang.brigadier;

import java.util.Map;

public record CommandContext<S>(S source, Map<String, String> arguments) {
    public S getSource() {
        return source;
    }
}
