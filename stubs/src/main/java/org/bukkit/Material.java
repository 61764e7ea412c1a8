// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material { STONE, SIGN, STONE_BUTTON, ICE, STAINED_GLASS_PANE, GOLD_INGOT, DEAD_BUSH, ARROW }
