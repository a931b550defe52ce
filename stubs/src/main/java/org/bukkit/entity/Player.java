// Stand-in of Bukkit's Player.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private Location location;
    private GameMode gameMode;
    private Player spectatorTarget;

    public Player(String[] words) {
        name = words[1];
        location = new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
        gameMode = GameMode.valueOf(words[5]);
        inventory.setContents(Arrays.stream(words, 6, words.length).map(ItemStack::new).toArray(ItemStack[]::new));
    }

    public String getName() { return name; }
    /**
     * Built from the name bytes alone here; Bukkit gives the UUID of the player's profile.
     */
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public boolean isOnline() { return Bukkit.getPlayer(name) == this; }
    public Location getLocation() { return location; }
    /**
     * Stores the location and returns nothing; Bukkit's teleport returns whether it succeeded.
     */
    public void teleport(Location location) { this.location = location; }
    public PlayerInventory getInventory() { return inventory; }
    public GameMode getGameMode() { return gameMode; }
    public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
    /**
     * Accepts any game mode here; Bukkit throws unless the player is in spectator mode.
     */
    public void setSpectatorTarget(Player target) { spectatorTarget = target; }
    public void chat(String message) { Bukkit.getServer().chat(this, message); }

    @Override
    public void sendMessage(String message) { Bukkit.getServer().out.println("[to " + name + "] " + message); }

    @Override
    public String toString() {
        return name + " " + location + " " + gameMode + " " + Arrays.toString(inventory.getContents())
                + (spectatorTarget == null ? "" : " spectating " + spectatorTarget.getName());
    }
}
