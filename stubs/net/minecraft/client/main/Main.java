// Stand-in for the game's start, with Fabric Loader and Fabric API: loads the client entrypoints named
// in fabric.mod.json, registers their commands and takes the player's typed actions, one a line.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.phys.BlockHitResult;

public class Main {
    public static void main(String[] args) throws Exception {
        CommandDispatcher<FabricClientCommandSource> dispatcher = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) act(line, dispatcher);
    }

    public static CommandDispatcher<FabricClientCommandSource> start() throws Exception {
        try (Reader manifest = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            for (JsonElement entrypoint : JsonParser.parseReader(manifest).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
            }
        }
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        // Fired once here, with null for the registries, whereas Fabric API fires it on joining a
        // world and passes the game's registry context.
        ClientCommandRegistrationCallback.EVENT.fire(callback -> callback.register(dispatcher, null));
        return dispatcher;
    }

    /**
     * sign X Y Z line1|line2|line3|line4, look X Y Z, /command or tab /partly typed command.
     */
    public static void act(String line, CommandDispatcher<FabricClientCommandSource> dispatcher) {
        FabricClientCommandSource source = new FabricClientCommandSource();
        String[] words = line.split(" ", 5);
        if (line.startsWith("/")) {
            try {
                dispatcher.execute(line.substring(1), source);
            } catch (RuntimeException e) {
                source.sendError(Component.literal(e.getMessage()));
            }
        } else if (words[0].equals("tab")) {
            System.out.println("[tab] " + String.join(", ", dispatcher.getSuggestions(line.substring(5), source)));
        } else if (words[0].equals("sign")) {
            Minecraft.getInstance().level.blockEntities.put(position(words), new SignBlockEntity(words[4].split("\\|", -1)));
        } else if (words[0].equals("look")) {
            Minecraft.getInstance().hitResult = new BlockHitResult(position(words));
        }
    }

    private static BlockPos position(String[] words) {
        return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }
}
