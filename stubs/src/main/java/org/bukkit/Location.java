// Stand-in of Bukkit's Location.
package org.bukkit;

/**
 * Holds only x, y and z, with no world, yaw or pitch as Bukkit's Location has.
 */
public record Location(double x, double y, double z) {
    @Override
    public Location clone() { return new Location(x, y, z); }

    @Override
    public String toString() { return String.format("%.0f %.0f %.0f", x, y, z); }
}
