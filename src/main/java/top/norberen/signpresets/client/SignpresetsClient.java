/*
 * Adds client commands that save, delete and apply sign-text presets kept in the shared config. /s
 * save reads the front text of the sign under the crosshair into a 'name|l1|l2|l3|l4' entry, and
 * /s delete removes entries by name. /s <name> parses the matching entry into split, sets waiting
 * and right-clicks the sign so the server can open its editor. The screen event then sends the
 * four lines and closes the editor. The command and the event share waiting, hitResult and split,
 * so the command has to run first.
 */
package top.norberen.signpresets.client;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.SignEditScreen;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundSignUpdatePacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.phys.BlockHitResult;

import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class SignpresetsClient implements ClientModInitializer {
    /**
     * Loaded once when the class initialises and shared by every command and suggestion lambda, so
     * save and delete changes show up at once in /s and its suggestions.
     */
    public static SignpresetsConfig config = SignpresetsConfig.createAndLoad();
    public static SignpresetsConfig getConfig() {return config;}
    /**
     * Set by /s just before it right-clicks the sign and cleared by the next sign editor, so the
     * editor handler acts only on a screen that /s led to.
     */
    private boolean waiting = false;
    /**
     * Target captured by /s; the screen handler compares it with the current crosshair block and
     * sends the preset to this position.
     */
    private BlockHitResult hitResult;
    /**
     * Parts of the chosen preset: index 0 is the name and 1 to 4 are the sign lines sent by the
     * screen handler.
     */
    private String[] split;
    public String license = """
            © 2026 Jane Doe. All rights reserved.
            Redistribution of this file is strictly prohibited and may violate applicable copyright laws.
            """;

    @Override
    public void onInitializeClient() {
        LoggerFactory.getLogger("signpresets").info(license);
        // Acts only when /s has set waiting. The next sign screen clears it before sending, and the
        // preset is sent only while the crosshair is still on the sign that /s clicked, so a sign
        // opened later by hand is left alone even if the server refused or sending fails.
        ScreenEvents.AFTER_INIT.register((minecraftClient, screen, scaledWidth, scaledHeight) -> {    //after initialising the sign edit screen
            // A preset with fewer than five parts makes the split[1..4] lookups throw; the catch
            // swallows it, so nothing is sent and the editor stays open.
            try {
                if (waiting && screen instanceof SignEditScreen) {
                    // Cleared before anything that can throw, so a failed attempt never leaves the
                    // next sign editor to be filled.
                    waiting = false;
                    if (!(Minecraft.getInstance().hitResult instanceof BlockHitResult hit && hit.getBlockPos().equals(hitResult.getBlockPos()))) return;
                    // true targets the front side, the side /s save reads, and the four strings
                    // replace the lines in order.
                    ServerboundSignUpdatePacket packet = new ServerboundSignUpdatePacket(hitResult.getBlockPos(), true, split[1], split[2], split[3], split[4]);
                    Minecraft.getInstance().getConnection().send(packet);    //send packet
                    Minecraft.getInstance().player.sendOverlayMessage(Component.literal("§a✔"));
                    Minecraft.getInstance().player.clientSideCloseContainer();    //close the sign edit screen
                }
            } catch (Exception ignore) {    //errors are ignored
            }
        });

        ClientCommandRegistrationCallback.EVENT.register((commandDispatcher, commandRegistryAccess) ->
        {
            // /s <name>, /s save <name>, /s delete <name>
            commandDispatcher.register(ClientCommands.literal("s")
                    .then(ClientCommands.argument("name", StringArgumentType.greedyString())
                            .suggests((context, builder) -> {
                                // Suggestions are the part of each entry before the first '|';
                                // with no presets a single empty suggestion is offered.
                                List<String> names = new ArrayList<>();
                                config.presets().forEach(v -> {
                                    String[] splitted = v.split("\\|");
                                    names.add(splitted[0]);
                                });
                                if (names.isEmpty()) names.add("");
                                return SharedSuggestionProvider.suggest(names, builder);
                            })
                            .executes(context -> {
                                // Null when the crosshair is on nothing or on an entity, which
                                // fails the sign check below.
                                hitResult = Minecraft.getInstance().hitResult instanceof BlockHitResult hit ? hit : null;
                                // Checked against the client's loaded world, so this only asks
                                // whether the block is a sign; whether it may be edited is decided
                                // by the server when it is used.
                                if (hitResult != null && Minecraft.getInstance().level.getBlockEntity(hitResult.getBlockPos()) instanceof SignBlockEntity)    //make sure is a sign
                                {
                                    // greedyString takes the rest of the input, so names may
                                    // contain spaces, and the name must equal the part before the
                                    // first '|' exactly.
                                    String name = StringArgumentType.getString(context, "name");
                                    // A holder because lambdas cannot assign a local; once set,
                                    // later entries return early, so with duplicate names the
                                    // first wins and split keeps that entry.
                                    AtomicBoolean done = new AtomicBoolean(false);
                                    config.presets().forEach(entry -> {
                                        if (done.get()) return;
                                        try {
                                            split = entry.split("\\|", -1);
                                            if (split[0].equals(name)) {
                                                done.set(true);
                                                // Set before the right-click below so that any sign
                                                // editor it leads to is handled.
                                                waiting = true;     //the line above that waits for the on after init event of the sign edit screen checks for waiting
                                                // Simulates a main-hand right-click on the sign;
                                                // whether the editor opens is up to the server. If
                                                // no entry matches, no click happens and no message
                                                // is shown.
                                                Minecraft.getInstance().gameMode.useItemOn(    //open the sign edit screen (surely you all know the arguments (Player, hand, hitresult))
                                                        Minecraft.getInstance().player,
                                                        InteractionHand.MAIN_HAND,
                                                        hitResult

                                                );
                                            }
                                        } catch (Exception ignore) {
                                        }
                                    });
                                    return 1;
                                } else {
                                    context.getSource().sendError(Component.literal("is that a sign?"));
                                    return 1;
                                }
                            }))
                    .then(ClientCommands.literal("save")    //save command
                            .then(ClientCommands.argument("name", StringArgumentType.greedyString())
                                    .suggests(    //suggest options
                                            (context, builder) -> {
                                                List<String> names = new ArrayList<>();
                                                config.presets().forEach(v -> {
                                                    String[] splitted = v.split("\\|", -1);
                                                    names.add(splitted[0]);
                                                });
                                                if (names.isEmpty()) names.add("");
                                                return SharedSuggestionProvider.suggest(names, builder);
                                            }
                                    )
                                    .executes(context -> {
                                        Minecraft client = Minecraft.getInstance();
                                        String name = StringArgumentType.getString(context, "name");
                                        AtomicReference<Boolean> exists = new AtomicReference<>(false);
                                        config.presets().forEach(v -> {
                                            // Appending '|' makes this an exact name match: saving
                                            // 'ab' is not blocked by an entry 'abc|...'.
                                            if (v.startsWith(name + "|")) exists.set(true);//check if exists
                                        });
                                        if (exists.get()) {
                                            context.getSource().sendFeedback(Component.literal(name + " already exists.i"));
                                            return 1;
                                        }
                                        // Only block hits are kept; a miss or an entity hit ends
                                        // here, and a block that is not a sign is caught further
                                        // down.
                                        BlockHitResult hit = client.hitResult instanceof BlockHitResult blockHit ? blockHit : null;
                                        if (hit == null) {
                                            context.getSource().sendError(Component.literal("you must be targeting a sign"));
                                            return 1;
                                        }
                                        BlockEntity blockEntity = client.level.getBlockEntity(hit.getBlockPos());
                                        if (blockEntity instanceof SignBlockEntity sign) {
                                            SignText front = sign.getFrontText();
                                            // false requests the unfiltered message, and getString
                                            // flattens the component to plain text, so colours and
                                            // styles are not saved.
                                            String line1 = front.getMessage(0, false).getString();
                                            String line2 = front.getMessage(1, false).getString();
                                            String line3 = front.getMessage(2, false).getString();
                                            String line4 = front.getMessage(3, false).getString();

                                            // construct a string in the config
                                            String tosave = name + '|' + line1 + '|' + line2 + '|' + line3 + '|' + line4;
                                            context.getSource().sendFeedback(Component.literal("saved sign '" + name + "'"));    //feedback if aall went well
                                            // A sign reading 'a', 'b' and two blank lines yields
                                            // 'home|a|b||', which the -1 split in /s turns back
                                            // into five parts.
                                            config.presets().add(tosave);

                                            // Writes the list to disk; the following load reads it
                                            // back so the in-memory value matches the file.
                                            config.save();
                                            config.load();
                                        } else {
                                            context.getSource().sendError(Component.literal("i SAID you must look at a sign"));
                                        }

                                        return 1;
                                    })
                            )
                    )
                    .then(ClientCommands.literal("delete")
                            .then(ClientCommands.argument("name", StringArgumentType.greedyString())
                                    .suggests((context, builder) -> {
                                        List<String> names = new ArrayList<>();
                                        config.presets().forEach(v -> {
                                            String[] splitted = v.split("\\|", -1);
                                            names.add(splitted[0]);
                                        });
                                        if (names.isEmpty()) names.add("");
                                        return SharedSuggestionProvider.suggest(names, builder);
                                    })
                                    .executes(context -> {
                                        String name = StringArgumentType.getString(context, "name");
                                        // Removes every entry with exactly this name, duplicates
                                        // included; the config is saved only when something was
                                        // removed, and an unknown name gives no message.
                                        if (config.presets().removeIf(v -> v.startsWith(name + "|"))) {    //just remove it
                                            context.getSource().sendFeedback(Component.literal("deleted " + name));
                                            config.save();
                                        }

                                        return 1;
                                    })
                            )
                    )
            );
        });
    }
}
