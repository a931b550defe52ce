// Stand-in of Bukkit's PlayerInventory.
package org.bukkit.inventory;

public class PlayerInventory {
    private ItemStack[] contents = {};

    public ItemStack[] getContents() { return contents.clone(); }
    /**
     * Keeps the given array as is, at any length; Bukkit fills fixed slots and rejects arrays that
     * are too large.
     */
    public void setContents(ItemStack[] items) { contents = items; }
}
