// Stand-in of Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
    GREEN, RED;

    @Override
    public String toString() { return this == GREEN ? "\u00a7a" : "\u00a7c"; }
}
