package top.norberen.signpresets.client;

import com.mojang.brigadier.CommandDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SignpresetsClientTest {
    /**
     * Relative to the working directory, as the config wrapper resolves its file.
     */
    private static final Path FILE = Path.of("config", "signpreset.json5");
    /**
     * Static because the mod's commands are registered only once, in start, so every test shares
     * them.
     */
    private static CommandDispatcher<FabricClientCommandSource> dispatcher;
    /**
     * Kept so restoreConsole can hand back the real standard output after each test.
     */
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeAll
    static void start() throws Exception {
        dispatcher = Main.start();
    }

    // Each test starts from presets written by hand, loaded again as the mod loads them at start.
    @BeforeEach
    void restart() throws IOException {
        // Entries are name|line1|line2|line3|line4. The name bye appears twice, and short carries
        // only two lines.
        Files.writeString(FILE, "{\"presets\": [\"greet|Hello|World||\", \"bye|See|you||\", \"short|a|b\", \"bye|Later|||\"]}");
        restartConfig();
        Minecraft client = Minecraft.getInstance();
        // Minecraft is a single shared instance, so a sign, target or screen left by one test
        // would leak into the next.
        client.level.blockEntities.clear();
        client.hitResult = null;
        client.screen = null;
        // Autoflush is on, so each println reaches out before it is read.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    @AfterEach
    void restoreConsole() {
        System.setOut(console);
    }

    private static void restartConfig() {
        SignpresetsClient.config = SignpresetsConfig.createAndLoad();
    }

    private String play(String... lines) {
        for (String line : lines) Main.act(line, dispatcher);
        // Everything printed since the test began, not only the output of these lines.
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void presetsFileIsReadAndWrittenWithTheDefaultWhenMissing() throws IOException {
        // A duplicated name is offered twice, and the names come before the save and delete
        // literals.
        assertEquals("[tab] greet, bye, short, bye, save, delete\n", play("tab /s "));
        Files.delete(FILE);
        // With the file gone, the reload writes the default entry back to disk.
        restartConfig();
        assertTrue(Files.readString(FILE).contains("\"example|line1|line2|line3|line4\""));
        assertEquals(List.of("example|line1|line2|line3|line4"), SignpresetsClient.config.presets());
    }

    @Test
    void saveStoresTheFrontLinesForGood() {
        assertEquals("[chat] saved sign 'my shop'\n", play("sign 0 64 0 Open|all day||", "look 0 64 0", "/s save my shop"));
        restartConfig();
        // Index 4 because the new entry follows the four loaded ones. The sign lines Open, all
        // day, empty and empty join into the text after the name.
        assertEquals("my shop|Open|all day||", SignpresetsClient.config.presets().get(4));
    }

    @Test
    void saveRefusesATakenNameAndNoSign() {
        // A look at 5 64 5 targets a block with no sign, which gives a different error from
        // targeting nothing.
        assertEquals("[chat error] you must be targeting a sign\n[chat] greet already exists.i\n[chat error] i SAID you must look at a sign\n",
                play("/s save new", "/s save greet", "look 5 64 5", "/s save new"));
        assertEquals(4, SignpresetsClient.config.presets().size());
    }

    @Test
    void applySendsTheFirstPresetOfTheNameToTheSign() {
        // Of the two bye entries, the first, See and you, is the one sent.
        assertEquals("[server] ServerboundSignUpdatePacket[pos=BlockPos[x=1, y=64, z=0], isFrontText=true, line1=See, line2=you, line3=, line4=]\n[overlay] §a✔\n",
                play("sign 1 64 0 |||", "look 1 64 0", "/s bye"));
        assertNull(Minecraft.getInstance().screen);
    }

    @Test
    void applySendsNothingForNoSignAnUnknownNameOrAShortEntry() {
        // /s nobody leaves the last entry, a whole one, as the pending preset: a sign screen opened
        // by hand afterwards must still send nothing.
        play("look 2 64 0", "/s greet", "sign 1 64 0 |||", "look 1 64 0", "/s short", "/s nobody");
        Minecraft client = Minecraft.getInstance();
        // Opens the sign at 1 64 0 by hand, which fires the screen listeners.
        client.gameMode.useItemOn(client.player, InteractionHand.MAIN_HAND, (BlockHitResult) client.hitResult);
        // The server refuses a waxed sign: the next sign opened by hand must still send nothing.
        play("sign 3 64 0 |||", "look 3 64 0");
        ((SignBlockEntity) client.level.getBlockEntity(new BlockPos(3, 64, 0))).waxed = true;
        // Aimed at the waxed sign, whose screen never opens, then at 1 64 0, which is opened by
        // hand next.
        play("/s greet", "look 1 64 0");
        client.gameMode.useItemOn(client.player, InteractionHand.MAIN_HAND, (BlockHitResult) client.hitResult);
        // Only the first /s greet, aimed at 2 64 0 where no sign stands, prints anything.
        assertEquals("[chat error] is that a sign?\n", out.toString(StandardCharsets.UTF_8));
    }

    @Test
    void deleteRemovesEveryEntryOfTheNameForGood() {
        // Deleting an unknown name prints nothing.
        assertEquals("[chat] deleted bye\n", play("/s delete bye", "/s delete nobody"));
        restartConfig();
        assertEquals(List.of("greet|Hello|World||", "short|a|b"), SignpresetsClient.config.presets());
    }

    @Test
    void tabCompletionOffersTheSavedNames() {
        // After save or delete, the names are filtered by the typed prefix in the same way.
        assertEquals("[tab] greet\n[tab] bye, bye\n[tab] short\n", play("tab /s g", "tab /s save b", "tab /s delete s"));
    }
}
