// Stand-in of a Bukkit server; console lines stand in for players.
package org.bukkit;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public final PrintStream out;
    public final Map<String, Command> commands = new LinkedHashMap<>();
    public final JavaPlugin plugin;
    final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();

    public Server(PrintStream out) throws Exception {
        this.out = out;
        Bukkit.server = this;
        String main = null;
        for (String line : new String(getClass().getResourceAsStream("/plugin.yml").readAllBytes()).split("\n")) {
            if (line.startsWith("main:")) main = line.substring(5).trim();
            else if (line.matches("  \\w+:\\s*")) commands.put(line.trim().replace(":", ""), new Command());
        }
        (plugin = (JavaPlugin) Class.forName(main).getConstructor().newInstance()).onEnable();
    }

    public static void main(String[] args) throws Exception {
        new Scanner(System.in).useDelimiter("\n").forEachRemaining(new Server(System.out)::console);
    }

    public void console(String line) {
        String[] words = line.split(" ");
        switch (words[0]) {
            case "join" -> players.put(words[1], new Player(words));
            case "quit" -> {
                fire(new PlayerQuitEvent(players.get(words[1])));
                players.remove(words[1]);
            }
            case "list" -> players.values().forEach(out::println);
            case "stop" -> plugin.onDisable();
            default -> players.get(words[0]).chat(line.substring(words[0].length() + 1));
        }
    }

    public void chat(Player player, String message) {
        if (message.startsWith("/")) {
            String[] words = message.substring(1).split(" ");
            // An unknown name gives a null command here and the call fails, where Bukkit replies
            // with an unknown-command message.
            Command command = commands.get(words[0]);
            // The returned boolean is ignored here; Bukkit sends the command's usage text when it
            // is false.
            command.getExecutor().onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
            return;
        }
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
        fire(event);
        if (!event.isCancelled()) out.println("<" + player.getName() + "> " + message);
    }

    private void fire(Object event) {
        handlers.forEach((method, listener) -> {
            try {
                if (method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public Server getPluginManager() { return this; }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
        }
    }

    /**
     * Runs the task at once on the calling thread, unlike Bukkit's scheduler, which runs it on the
     * next server tick.
     */
    public void runTask(JavaPlugin plugin, Runnable task) { task.run(); }
}
