/*
 * Plugin entry point that registers the sign, interaction and inventory-click listeners on enable.
 * The static inCookie list holds the players currently playing, and those listeners read and
 * change it.
 */
package me.raltato;

import java.util.ArrayList;

import me.raltato.events.Interact;
import me.raltato.events.InventoryClick;
import me.raltato.events.Signs;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class CC extends JavaPlugin {
	
	/**
	 * Players are added only when not already contained, so each player appears at most once.
	 */
	public static ArrayList<Player> inCookie = new ArrayList<Player>();
	
	public void onEnable() {
		loadEvents();
		loadCommands();
	}
	
	private void loadEvents() {
		register(new Signs());
		register(new Interact());
		register(new InventoryClick());
	}
	
	private void loadCommands() {
		
	}
	
	private void register(Listener listener) {
		Bukkit.getPluginManager().registerEvents(listener, this);
	}

}
