// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
    private final Material type;
    private final Location location;
    private final BlockState state;

    public Block(Material type, Location location, BlockState state) {
        this.type = type;
        this.location = location;
        this.state = state;
    }

    public Material getType() { return type; }
    public Location getLocation() { return location; }
    /**
     * Same object every call, where Bukkit returns a fresh snapshot.
     */
    public BlockState getState() { return state; }
}
