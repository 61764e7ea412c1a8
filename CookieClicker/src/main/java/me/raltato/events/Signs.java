/*
 * Rewrites a new sign whose first line is "[clicker]" and whose second is "join" or "leave", in
 * any case, into the colored lines that Interact matches when the sign is right-clicked.
 */
package me.raltato.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class Signs implements Listener {

	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		if(e.getLine(0).equalsIgnoreCase("[clicker]")) {
            if(e.getLine(1).equalsIgnoreCase("join")) {
            	e.setLine(0, "§b[§eClicker§b]");
    			e.setLine(1, "§e- §bJoin §e-");
            } else if(e.getLine(1).equalsIgnoreCase("leave")) {
            	e.setLine(0, "§b[§eClicker§b]");
    			e.setLine(1, "§e- §bLeave §e-");
            }
		}
	}
	
}
