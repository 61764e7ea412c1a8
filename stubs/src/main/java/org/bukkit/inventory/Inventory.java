// Stand-in for the Bukkit API.
package org.bukkit.inventory;

/**
 * A concrete class here, whereas Bukkit's Inventory is an interface.
 */
public class Inventory {
    private final String name;
    private final ItemStack[] items;

    public Inventory(int size, String name) {
        this.name = name;
        this.items = new ItemStack[size];
    }

    public String getName() { return name; }
    public int getSize() { return items.length; }
    public ItemStack getItem(int index) { return items[index]; }
    public void setItem(int index, ItemStack item) { items[index] = item; }
}
