// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final Player player;
    private final Inventory inventory;
    private final ItemStack item;

    /**
     * Given the item directly, not a view and slot.
     */
    public InventoryClickEvent(Player player, Inventory inventory, ItemStack item) {
        this.player = player;
        this.inventory = inventory;
        this.item = item;
    }

    public Player getWhoClicked() { return player; }
    public Inventory getInventory() { return inventory; }
    public ItemStack getCurrentItem() { return item; }
}
