// Stand-in of Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public class JavaPlugin {
    public void onEnable() {}
    public void onDisable() {}
    public Command getCommand(String name) { return getServer().commands.get(name); }
    public Server getServer() { return Bukkit.getServer(); }
    /**
     * Casts the server's single plugin, unlike Bukkit, which looks the plugin up by its class.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(Bukkit.getServer().plugin); }
}
