// Stand-in of Bukkit's static entry point.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }
    /**
     * Exact, case-sensitive lookup here, unlike Bukkit, which also matches a name prefix ignoring
     * case.
     */
    public static Player getPlayer(String name) { return server.players.get(name); }
    public static Server getScheduler() { return server; }
}
