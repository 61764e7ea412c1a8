// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
    private final String name;
    private Inventory openInventory;
    /** What the server shows this player, in order: messages, sounds and opened inventories. */
    public final List<String> received = new ArrayList<>();

    public Player(String name) { this.name = name; }

    public String getName() { return name; }
    /**
     * Always the origin here, wherever the player is.
     */
    public Location getLocation() { return new Location(0, 0, 0); }
    public Inventory getOpenInventory() { return openInventory; }

    public void sendMessage(String message) { received.add(message); }

    /**
     * Volume and pitch are dropped, and only the sound's name is recorded.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        received.add("sound " + sound);
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        StringBuilder shown = new StringBuilder("inventory " + inventory.getName());
        for (int i = 0; i < inventory.getSize(); i++) {
            if (inventory.getItem(i) != null) {
                shown.append(" | ").append(i).append(": ").append(inventory.getItem(i).getItemMeta().getDisplayName());
            }
        }
        received.add(shown.toString());
    }
}
