// Stand-in for Minecraft's BlockHitResult: the block that the crosshair is on.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record BlockHitResult(BlockPos getBlockPos) implements HitResult {
}
