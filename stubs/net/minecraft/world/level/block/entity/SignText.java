// Stand-in for Minecraft's SignText: the lines on one side of a sign, with no filtered copy.
package net.minecraft.world.level.block.entity;

import net.minecraft.network.chat.Component;

public record SignText(String... messages) {
    public Component getMessage(int line, boolean filtered) {
        return Component.literal(messages[line]);
    }
}
