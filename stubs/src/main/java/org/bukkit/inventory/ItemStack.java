// Stand-in of Bukkit's ItemStack: an item named by its material.
package org.bukkit.inventory;

public record ItemStack(String material) {
    @Override
    public String toString() { return material; }
}
