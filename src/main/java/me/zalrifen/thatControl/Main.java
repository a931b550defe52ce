/*
 * Builds one ControlCommand, binds it to the control command and hands the same instance to the
 * listener so both see one session list. On disable every session is stopped so players get their
 * state back.
 */
package me.zalrifen.thatControl;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    private ControlCommand controlCommand;

    @Override
    public void onEnable() {

        controlCommand = new ControlCommand();

        // getCommand yields null when the command is not declared for this plugin.
        if (getCommand("control") != null) {
            getCommand("control").setExecutor(controlCommand);
        }

        getServer().getPluginManager().registerEvents(new ControlListener(controlCommand), this);

    }

    @Override
    public void onDisable() {
        controlCommand.stopAllSessions();
    }
}
