// Stand-in of Bukkit's plugin command.
package org.bukkit.command;

public class Command {
    /**
     * Null until setExecutor is called, unlike Bukkit's PluginCommand, whose executor defaults to
     * the owning plugin.
     */
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
    public CommandExecutor getExecutor() { return executor; }
}
