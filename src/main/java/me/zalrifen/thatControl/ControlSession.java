/*
 * Swaps a controller into a target's place, snapshotting the controller's location, items and game
 * mode plus the target's game mode before any change. The controller then moves to the target,
 * takes a copy of its items and its game mode, and the target is made to spectate the controller.
 * stopControl reverses this, handing the items the controller ends with back to the target and
 * restoring each side only if that player is online.
 */
package me.zalrifen.thatControl;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ControlSession {
    private final Player controller;
    private final Player target;

    private final Location controllerStartLocation;
    private final ItemStack[] controllerInventory;
    private final GameMode controllerGameMode;
    private final GameMode targetGameMode;

    public ControlSession(Player controller, Player target) {
        this.controller = controller;
        this.target = target;

        // Cloned so later movement cannot alter the saved start point.
        this.controllerStartLocation = controller.getLocation().clone();
        this.controllerInventory = controller.getInventory().getContents().clone();
        this.controllerGameMode = controller.getGameMode();
        this.targetGameMode = target.getGameMode();

        startControl();
    }

    private void startControl() {
        controller.teleport(target.getLocation());

        controller.getInventory().setContents(target.getInventory().getContents());

        controller.setGameMode(target.getGameMode());

        // Switched to spectator first, as a spectator target only applies in that mode.
        target.setGameMode(GameMode.SPECTATOR);
        target.setSpectatorTarget(controller);
    }

    public void stopControl() {
        if (controller != null && controller.isOnline()) {
            controller.teleport(controllerStartLocation);
            // The controller's current items go to the target before the controller's snapshot is
            // restored; reversed, the target would receive the controller's original items.
            target.getInventory().setContents(controller.getInventory().getContents());
            controller.getInventory().setContents(controllerInventory);
            controller.setGameMode(controllerGameMode);
        }

        if (target != null && target.isOnline()) {
            target.setSpectatorTarget(null);
            target.setGameMode(targetGameMode);
        }
    }

    public Player getController() {
        return controller;
    }

    public Player getTarget() {
        return target;
    }
}
