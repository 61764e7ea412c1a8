// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Extends Event directly here, unlike Bukkit, where it extends PlayerEvent.
 */
public class PlayerInteractEntityEvent extends Event {
    private final Player player;
    private final Entity entity;

    public PlayerInteractEntityEvent(Player player, Entity entity) {
        this.player = player;
        this.entity = entity;
    }

    public Player getPlayer() { return player; }
    public Entity getRightClicked() { return entity; }
}
