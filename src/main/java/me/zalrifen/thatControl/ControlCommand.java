/*
 * Lets one player take over another: with a player name, the sender's current session is ended and
 * a new ControlSession with that online player is started, while with no arguments the sender's
 * session is ended or usage is shown. Sessions live in one shared list that the chat and quit
 * listener and plugin shutdown search and trim through the lookup and removal methods. Each
 * session has stopControl called before it leaves the list so both players' swapped state is put
 * back.
 */
package me.zalrifen.thatControl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ControlCommand implements CommandExecutor {
    /**
     * Copy-on-write so the lookups, which the asynchronous chat handler also calls, can iterate
     * while other code adds or removes sessions without a ConcurrentModificationException.
     */
    private final List<ControlSession> activeSessions = new CopyOnWriteArrayList<>();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }

        Player controller = (Player) sender;

        if (args.length == 0) {
            // Toggle off control
            ControlSession existingSession = getSessionByController(controller);
            if (existingSession != null) {
                // Read before stopping so the name can still be reported afterwards.
                Player target = existingSession.getTarget();
                existingSession.stopControl();
                removeSession(existingSession);
                controller.sendMessage(ChatColor.GREEN + "Stopped controlling " + (target != null ? target.getName() : "player"));
            } else {
                controller.sendMessage(ChatColor.RED + "Usage: /control <player>");
            }
            return true;
        }

        Player target = Bukkit.getPlayer(args[0]);
        if (target == null || !target.isOnline()) {
            controller.sendMessage(ChatColor.RED + "Player not found!");
            return true;
        }

        if (target.equals(controller)) {
            controller.sendMessage(ChatColor.RED + "You cannot control yourself!");
            return true;
        }

        // The old session must be stopped first so the controller's own inventory, location and
        // game mode are back before the new session snapshots them; otherwise the snapshot would
        // hold the previous target's items.
        ControlSession existingSession = getSessionByController(controller);
        if (existingSession != null) {
            existingSession.stopControl();
            removeSession(existingSession);
        }

        ControlSession session = new ControlSession(controller, target);
        activeSessions.add(session);
        controller.sendMessage(ChatColor.GREEN + "Now controlling " + target.getName() + "!");

        return true;
    }

    /**
     * Linear scan returning the first session whose controller equals p, or null when none
     * matches.
     */
    public ControlSession getSessionByController(Player p) {
        for (ControlSession s : activeSessions) {
            if (s.getController().equals(p)) return s;
        }
        return null;
    }

    /**
     * Same scan keyed on the target; only the first matching session is returned.
     */
    public ControlSession getSessionByTarget(Player p) {
        for (ControlSession s : activeSessions) {
            if (s.getTarget().equals(p)) return s;
        }
        return null;
    }

    public void removeSession(ControlSession s) {
        activeSessions.remove(s);
    }

    /**
     * Each session is restored before the list is emptied, so no player is left in the swapped
     * state.
     */
    public void stopAllSessions() {
        activeSessions.forEach(ControlSession::stopControl);
        activeSessions.clear();
    }
}
