/*
 * Sends a controlling player's chat out as the target's chat and ends sessions when either player
 * leaves. The controller's message is cancelled and replayed through the target on the main
 * thread. Replaying fires this chat handler again for the target, so the target's UUID is placed
 * in a one-shot skip set just before, and the next chat event from that target consumes the mark
 * and passes through.
 */
package me.zalrifen.thatControl;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ControlListener implements Listener {
    private final ControlCommand commandHandler;

    /**
     * One-shot marks: each UUID is removed the first time a chat event from that player is seen.
     */
    private final Set<UUID> bypassChat = ConcurrentHashMap.newKeySet();

    public ControlListener(ControlCommand commandHandler) {
        this.commandHandler = commandHandler;
    }

    /**
     * LOWEST priority runs this handler before the others, so later handlers see the cancellation.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onChat(AsyncPlayerChatEvent event) {
        Player sender = event.getPlayer();


        if (bypassChat.contains(sender.getUniqueId())) {
            bypassChat.remove(sender.getUniqueId());
            return;
        }

        ControlSession session = commandHandler.getSessionByController(sender);
        if (session != null) {
            event.setCancelled(true);
            Player target = session.getTarget();
            String message = event.getMessage();


            // runTask moves the replay onto the main server thread, since this event arrives off
            // it.
            Bukkit.getScheduler().runTask(Main.getPlugin(Main.class), () -> {
                // Marked right before chatting so the resulting event returns at once rather than
                // being treated as the target's own chat.
                bypassChat.add(target.getUniqueId());
                target.chat(message);
            });
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        Player quittingPlayer = event.getPlayer();

        // Both roles are checked because one player can be the target of one session and the
        // controller of another.
        ControlSession targetSession = commandHandler.getSessionByTarget(quittingPlayer);
        if (targetSession != null) {
            targetSession.stopControl();
            commandHandler.removeSession(targetSession);
        }

        ControlSession controllerSession = commandHandler.getSessionByController(quittingPlayer);
        if (controllerSession != null) {
            controllerSession.stopControl();
            commandHandler.removeSession(controllerSession);
        }
    }
}
