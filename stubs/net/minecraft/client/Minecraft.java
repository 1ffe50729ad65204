// Stand-in for the Minecraft client, a plain one and no game: the world is a map of block entities,
// and the server's part is answered here.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.SignEditScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundSignUpdatePacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /**
     * What the crosshair is on, null while it is on nothing.
     */
    public HitResult hitResult;
    public final ClientLevel level = new ClientLevel();
    public final LocalPlayer player = new LocalPlayer();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public Screen screen;
    private final ClientPacketListener connection = new ClientPacketListener();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    /**
     * Opens a screen, or closes the open one with null. There is no window, so its size is 0 by 0.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) ScreenEvents.AFTER_INIT.fire(listener -> listener.afterInit(this, screen, 0, 0));
    }

    public static class ClientLevel {
        public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

        public BlockEntity getBlockEntity(BlockPos pos) {
            return blockEntities.get(pos);
        }
    }

    public class LocalPlayer {
        public void sendOverlayMessage(Component message) {
            System.out.println("[overlay] " + message.getString());
        }

        public void clientSideCloseContainer() {
            setScreen(null);
        }
    }

    public class MultiPlayerGameMode {
        /**
         * Uses the held item on the block, as the server would answer: a sign opens its edit screen,
         * unless it is waxed.
         */
        public void useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult hit) {
            if (level.getBlockEntity(hit.getBlockPos()) instanceof SignBlockEntity sign && !sign.waxed) setScreen(new SignEditScreen());
        }
    }

    public static class ClientPacketListener {
        public void send(ServerboundSignUpdatePacket packet) {
            System.out.println("[server] " + packet);
        }
    }
}
