// Stand-in for Minecraft's ServerboundSignUpdatePacket: the new text of one side of a sign.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;

public record ServerboundSignUpdatePacket(BlockPos pos, boolean isFrontText, String line1, String line2, String line3, String line4) {
}
