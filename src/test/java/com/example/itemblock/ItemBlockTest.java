/*
 * Drives the ItemBlock mod end to end through the stubbed game. The static block deletes any
 * config file, starts the server, and keeps the file text that the start wrote. Commands run
 * through SERVER.command, either as OP, taken from the running server, or as PLAYER at level 0.
 * Anything shown to a player is captured from System.out by printed. Events are fired straight
 * through the Fabric invokers, and the client side is driven by setting the client's current
 * player. All tests share BLOCKED and the settings from ConfigManager, so tests set the items and
 * settings they rely on.
 */
package com.example.itemblock;

import static com.example.itemblock.ConfigManager.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.player.*;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

// The game as its start runs it, from a first start.
class ItemBlockTest {
    /**
     * Short aliases; the use-callback stubs treat field_5811 as the pass that lets later listeners
     * answer.
     */
    static final class_1269 PASS = class_1269.field_5811, FAIL = class_1269.field_5814;
    /**
     * The player stub compares its level with the required one, so level 0 fails any check above
     * 0.
     */
    static final class_3222 PLAYER = new class_3222(0);
    static final class_1792 TNT = class_7923.field_41178.register("test:tnt", new class_1792()), STICK = class_7923.field_41178.register("test:stick", new class_1792());
    static final MinecraftServer SERVER;
    static final String FIRST_CONFIG;
    static {
        // A static initializer cannot throw checked exceptions, so failures are wrapped and the
        // class fails to load.
        try {
            // The file is deleted first, so the start must write it afresh. It is read right
            // after, before any test's command rewrites it.
            Path config = Path.of("config/itemblock.json");
            Files.deleteIfExists(config);
            SERVER = MinecraftServer.start();
            FIRST_CONFIG = Files.readString(config);
        } catch (Exception e) { throw new ExceptionInInitializerError(e); }
    }
    /**
     * Static initializers run in text order, so this must follow the block; placed earlier, SERVER
     * would still be null.
     */
    static final class_3222 OP = SERVER.method_3760().method_14571().get(0);

    /**
     * Player messages reach System.out because the player stub prints them. Restoring the stream
     * in finally keeps later output normal even when an assertion inside action fails.
     */
    static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        try { action.run(); } finally { System.setOut(out); }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    static String type(class_1657 player, String line) { return printed(() -> SERVER.command(player, line)); }
    /**
     * For example, op("list") types "itemblock list" as the operator.
     */
    static String op(String command) { return type(OP, "itemblock " + command); }

    @Test
    void configIsWrittenWithTheDefaultsAndIsBackAfterARestart() {
        // Exact text, so indent, key order and line breaks all count.
        assertEquals("{\n  \"items\": [],\n  \"deleteOnPickup\": false,\n  \"allowMobDrops\": true,\n  \"blockMining\": true\n}", FIRST_CONFIG);
        op("on tnt");
        op("settings deleteOnPickup true");
        // In-memory state is wiped, so the assertion passes only if load reads both changes back
        // from the file.
        BLOCKED.clear();
        deleteOnPickup = false;
        load();
        assertTrue(deleteOnPickup && isBlocked(class_2960.method_60654("tnt")));
    }

    @Test
    void helpIsForEveryoneTheRestForOperatorsAndSlipsAreAnswered() {
        assertTrue(type(PLAYER, "/itemblock help").startsWith("\n=== ItemBlock Admin Help ===\n/itemblock on <id> "));
        // The dispatcher stub skips children whose requirement fails, so for a non-operator the
        // subcommand word itself is unknown; "on bow", for example, fails at 'on'.
        for (String command : List.of("list", "on bow", "off bow", "settings blockMining false"))
            assertEquals("Unknown or incomplete command at '" + command.split(" ")[0] + "'\n", type(PLAYER, "itemblock " + command));
        // An operator passes the requirement, so the error comes from the boolean parser instead.
        assertEquals("Invalid boolean, expected true or false but found 'maybe'\n", op("settings blockMining maybe"));
    }

    @Test
    void listOnAndOff() {
        // Other tests leave items blocked, so the set is emptied to reach the no-items message.
        BLOCKED.clear();
        assertEquals("No hay objetos bloqueados.\n", op("list"));
        assertEquals("✔ minecraft:bow bloqueado exitosamente.\n", op("on bow"));
        assertEquals("\n--- Objetos Bloqueados ---\n • minecraft:bow\n", op("list"));
        assertEquals("✘ minecraft:bow desbloqueado correctamente.\n", op("off bow"));
        assertTrue(BLOCKED.isEmpty());
    }

    @Test
    void onSuggestsRegisteredItemsAndOffBlockedOnes() {
        BLOCKED.clear();
        op("on bow");
        // Expects only the registered ids whose path starts with d, sorted; the test: ids don't
        // match.
        assertEquals("minecraft:diamond_pickaxe minecraft:diamond_sword minecraft:dirt\n", op("on d\t"));
        assertEquals("minecraft:bow\n", op("off \t"));
    }

    /**
     * Returns the stack so a test can later check whether it was emptied.
     */
    static class_1799 hold(class_1657 player, class_1792 item) { return player.mainHand = new class_1799(item, 5); }

    static class_1269 use(class_1657 player, boolean onBlock) {
        // Both paths pass null for the world and hit. Only the item event wraps its result, so
        // that result is unwrapped here.
        return onBlock ? UseBlockCallback.EVENT.invoker().interact(player, null, class_1268.field_5808, null) : UseItemCallback.EVENT.invoker().interact(player, null, class_1268.field_5808).result();
    }

    @Test
    void blockedItemsAreRefusedToPlayersOnly() {
        op("on test:tnt");
        op("settings deleteOnPickup false");
        class_1799 tnt = hold(PLAYER, TNT);
        // The refusal returns FAIL and also shows the message as an overlay.
        assertEquals("[action bar] ESTE ITEM ESTÁ DESHABLITIDADO\n", printed(() -> assertEquals(FAIL, use(PLAYER, false))));
        assertEquals(FAIL, use(PLAYER, true));
        // With deleteOnPickup false, the refused stack keeps its 5 items.
        assertFalse(tnt.method_7960());
        hold(OP, TNT);
        assertEquals(PASS, use(OP, false));
        hold(PLAYER, STICK);
        assertEquals(PASS, use(PLAYER, true));
        PLAYER.mainHand = new class_1799(null, 0);
        assertEquals(PASS, use(PLAYER, false));
        // With deleteOnPickup on, a refused use empties the held stack.
        op("settings deleteOnPickup true");
        tnt = hold(PLAYER, TNT);
        use(PLAYER, true);
        assertTrue(tnt.method_7960());
    }

    /**
     * The event stub answers false as soon as any listener does.
     */
    static boolean breaks(class_1657 player, class_2680 block) { return PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(null, player, null, block, null); }

    @Test
    void miningRules() {
        // The block uses the same id as the TNT item, so blocking that id covers both.
        class_2680 tntBlock = new class_2680(class_7923.field_41175.register("test:tnt", new class_2248()));
        class_2680 stone = new class_2680(class_7923.field_41175.register("test:stone", new class_2248()));
        op("on test:tnt");
        op("settings blockMining true");
        PLAYER.mainHand = new class_1799(null, 0);
        assertEquals("[action bar] ESTE BLOQUE ESTÁ DESHABLITIDADO\n", printed(() -> assertFalse(breaks(PLAYER, tntBlock))));
        assertTrue(breaks(OP, tntBlock) && breaks(PLAYER, stone));
        assertEquals("⚙ mining ahora es false\n", op("settings blockMining false"));
        // With mining blocks off, the blocked block breaks. Holding a blocked item still stops
        // breaking even stone.
        assertTrue(breaks(PLAYER, tntBlock));
        hold(PLAYER, TNT);
        assertFalse(breaks(PLAYER, stone));
    }

    /**
     * Fires entity load on a fresh one-item drop and reports whether a listener removed it.
     */
    static boolean removedOnLoad(class_1792 item) {
        class_1542 entity = new class_1542(new class_1799(item, 1));
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, null);
        return entity.removed;
    }

    @Test
    void blockedDropsAreRemovedUnlessMobDropsAreAllowed() {
        op("on test:tnt");
        op("settings allowMobDrops false");
        // Blocked drops are removed only while mob drops are disallowed.
        assertTrue(removedOnLoad(TNT));
        assertFalse(removedOnLoad(STICK));
        op("settings allowMobDrops true");
        assertFalse(removedOnLoad(TNT));
    }

    @Test
    void theServersListIsSentOnJoinOnAndOffAndReplacesTheClientsList() {
        op("on dirt");
        // The stub round-trips the payload through the registered codec to the client receiver,
        // which replaces BLOCKED: dirt, blocked just before, is gone.
        ServerPlayNetworking.send(OP, new SyncPayload(List.of("minecraft:bow", "test:tnt")));
        assertEquals(Set.of(class_2960.method_60654("bow"), class_2960.method_60654("test:tnt")), BLOCKED);
        List<List<String>> sent = new ArrayList<>();
        // The stub keeps one handler per id, so this recorder replaces the one that updated
        // BLOCKED; from here on, sends land in sent.
        ClientPlayNetworking.registerGlobalReceiver(SyncPayload.ID, (payload, context) -> sent.add(payload.items()));
        BLOCKED.clear();
        op("on bow");
        op("off bow");
        SERVER.join(new class_3222(0));
        new ItemBlockClient().onInitializeClient();
        // There is one list per send: on bow, off bow, then the empty list for the joining player.
        // The client init adds none.
        assertEquals(List.of(List.of("minecraft:bow"), List.of(), List.of()), sent);
    }

    /**
     * Evaluates shown once with OP as the client's player and once with PLAYER, and leaves PLAYER
     * set.
     */
    static <T> List<T> forOperatorThenPlayer(Supplier<T> shown) {
        class_310.method_1551().field_1724 = OP;
        T operator = shown.get();
        class_310.method_1551().field_1724 = PLAYER;
        return List.of(operator, shown.get());
    }

    @Test
    void blockedNamesAndTooltipsAreMarked() {
        op("on test:tnt");
        // Operators and players both see the disabled marker, but with different formatting and a
        // different second line.
        assertEquals(List.of("test:tnt [Deshabilitado][field_1054, field_1056]ℹ Deshabilitado para jugadores[field_1054]", "test:tnt [Deshabilitado][field_1080, field_1056]⚠ Objeto no disponible[field_1061]"),
                forOperatorThenPlayer(() -> {
                    List<class_2561> tooltip = new class_1799(TNT, 1).getTooltip(null, null, null);
                    return tooltip.get(0).getString() + tooltip.get(0).siblings().get(1).formattings() + tooltip.get(1).getString() + tooltip.get(1).formattings();
                }));
        // An unblocked item keeps its single name line.
        assertEquals(List.of(class_2561.method_43470("test:stick")), new class_1799(STICK, 1).getTooltip(null, null, null));
    }

    /**
     * A null hotbarPlayer draws an inventory slot at 8,18; otherwise the stack is drawn as a
     * hotbar item for that player. The result lists the recorded fills.
     */
    static String drawn(class_1792 item, int count, class_1657 hotbarPlayer) {
        class_332 context = new class_332();
        if (hotbarPlayer == null) new class_465().drawSlot(context, new class_1735(new class_1799(item, count), 8, 18));
        else new class_329().renderHotbarItem(context, 8, 18, null, hotbarPlayer, new class_1799(item, count), 0);
        return context.filled.toString();
    }

    @Test
    void blockedSlotsAndHotbarItemsAreFilled() {
        op("on test:tnt");
        // Each fill is a 16 by 16 square, from 8,18 to 24,34, with the same alpha 66.
        String yellow = "[fill 8 18 24 34 66ffff00]", red = "[fill 8 18 24 34 66ff0000]";
        assertEquals(List.of(yellow, red), forOperatorThenPlayer(() -> drawn(TNT, 1, null)));
        assertEquals(yellow + red, drawn(TNT, 1, OP) + drawn(TNT, 1, PLAYER));
        // Unblocked items and count-0 stacks get no fill on either path.
        assertEquals("[][][][]", drawn(STICK, 1, null) + drawn(TNT, 0, null) + drawn(STICK, 1, PLAYER) + drawn(TNT, 0, PLAYER));
    }
}
