package me.zalrifen.thatControl;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {

        ControlCommand controlCommand = new ControlCommand();

        if (getCommand("control") != null) {
            getCommand("control").setExecutor(controlCommand);
        }

        getServer().getPluginManager().registerEvents(new ControlListener(controlCommand), this);

    }

}
