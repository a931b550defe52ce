// Stand-in of Bukkit's ItemStack.
package org.bukkit.inventory;

public record ItemStack(String material) {
    @Override
    public String toString() { return material; }
}
