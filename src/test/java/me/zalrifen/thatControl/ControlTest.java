/*
 * Drives the plugin through the stub server's console: each test starts with alice and bob joined
 * and alice running /control bob, then sends more lines and checks the one growing output. The
 * checks expect the controller to take the target's place, mode and items while the target
 * spectates, chat to go out under the target's name, and both players to be restored by /control
 * alone, by disabling the plugin, or by the target quitting.
 */
package me.zalrifen.thatControl;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

public class ControlTest {
    private static final String ALICE = "alice 10 64 20 CREATIVE [SWORD]\n", BOB = "bob 123 77 -45 SURVIVAL [BREAD]\n";
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Server server;

    @Before
    public void start() throws Exception {
        server = new Server(new PrintStream(printed));
        run("join alice 10 64 20 CREATIVE SWORD", "join bob 123 77 -45 SURVIVAL BREAD", "alice /control bob");
    }

    private String run(String... lines) {
        for (String line : lines) server.console(line);
        // Returns everything printed since setup, not only these lines, so the checks use endsWith
        // or contains.
        return printed.toString();
    }

    @Test
    public void controlTakesTargetsPlace() {
        assertTrue(run("list").endsWith("Now controlling bob!\nalice 123 77 -45 SURVIVAL [BREAD]\nbob 123 77 -45 SPECTATOR [BREAD] spectating alice\n"));
    }

    @Test
    public void controlAloneGivesBothBack() {
        // Alice now holds bob's BREAD; emptying her inventory shows that bob gets back what alice
        // carries at release, hence his [].
        Bukkit.getPlayer("alice").getInventory().setContents(new ItemStack[0]);
        String back = ALICE + "bob 123 77 -45 SURVIVAL []\n";
        assertTrue(run("alice /control", "list").endsWith("Stopped controlling bob\n" + back));
        assertTrue(run("alice /control bob", "stop", "list").endsWith("!\n" + back));
    }

    @Test
    public void chatGoesOutAsTarget() {
        assertTrue(run("alice hello").endsWith("!\n<bob> hello\n"));
    }

    @Test
    public void targetQuittingGivesControllerBack() {
        assertTrue(run("quit bob", "list").endsWith("!\n" + ALICE));
    }

    @Test
    public void refusalsAndReplacedSession() {
        // The lambda sender is not a Player, which should bring the Only players refusal.
        server.commands.get("control").getExecutor().onCommand(server.out::println, null, "control", new String[0]);
        String out = run("bob /control", "alice /control nobody", "alice /control alice", "join carol 0 0 0 ADVENTURE", "alice /control carol", "list");
        assertTrue(out.contains("Only players") && out.contains("<player>") && out.contains("not found!") && out.contains("yourself!") && out.contains(BOB));
    }
}
