// Stand-in for Minecraft's SignBlockEntity: a sign with its front text.
package net.minecraft.world.level.block.entity;

public class SignBlockEntity extends BlockEntity {
    private final SignText frontText;
    public boolean waxed;

    public SignBlockEntity(String... frontLines) {
        frontText = new SignText(frontLines);
    }

    public SignText getFrontText() {
        return frontText;
    }
}
