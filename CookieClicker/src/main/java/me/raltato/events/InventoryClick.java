/*
 * Applies shop purchases to the clicking player's entries in stats.yml, picking the action by the
 * clicked item's display name. Every click inside the Clicker Shop is cancelled so items can't be
 * taken. Any exception thrown while handling a click is caught and ignored.
 */
package me.raltato.events;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClick implements Listener {

	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		Player p = (Player)e.getWhoClicked();
		File file = new File("plugins/CookieClicker", "stats.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		try {
			if(e.getInventory().getName().equalsIgnoreCase("§eClicker §bShop")) {
				e.setCancelled(true);
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§3Increase Cookies per Click")) {
					int current = cfg.getInt("Stats." + p.getName() + ".CPC");
					int coins = cfg.getInt("Stats." + p.getName() + ".Cookies");
					if(coins > 249) {
						int increased = 0;
						// Spends cookies in blocks of 250 until fewer than 250 remain. For
						// example, 620 cookies with CPC 2 gives CPC 4, 120 cookies left, and "+2".
						while(coins > 249) {
							current = current+1;
							increased = increased+1;
							coins = coins-250;
						}
						cfg.set("Stats." + p.getName() + ".Cookies", coins);	
						cfg.set("Stats." + p.getName() + ".CPC", current);
						cfg.save(file);
						p.sendMessage("§eIncreased the Cookies per Click §b+" + increased + "§e!");
					}else {
						p.sendMessage("§cYou dont have enough Cookies! §eYou need: §b250");
					}
				}
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§dReset your Stats")) {
					// Only Cookies and CPC are cleared; the Level entry is kept.
					cfg.set("Stats." + p.getName() + ".Cookies", 0);	
					cfg.set("Stats." + p.getName() + ".CPC", 0);
					cfg.save(file);
					p.sendMessage("§eResettet your Cookies!");
				}
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§1Level Up!")) {
					int level = cfg.getInt("Stats." + p.getName() + ".Level");
					// The cost is 25000 × (level + 1) and needs strictly more than cost minus 1.
					// For example, level 1 needs at least 50000 cookies, and both branches below
					// subtract that same amount.
					if(cfg.getInt("Stats." + p.getName() + ".Cookies") > 24999+level*25000) {						
						if(level == 0) {
							cfg.set("Stats." + p.getName() + ".Cookies", cfg.getInt("Stats." + p.getName() + ".Cookies")-25000);
						}else {
							cfg.set("Stats." + p.getName() + ".Cookies", cfg.getInt("Stats." + p.getName() + ".Cookies")-25000-(25000*level));
						}
						// Leveling resets CPC to 0, which the next button click in Interact turns
						// back into 1.
						cfg.set("Stats." + p.getName() + ".CPC", 0);
						cfg.set("Stats." + p.getName() + ".Level", level + 1);
						cfg.save(file);
					}else {
						p.sendMessage("§cYou dont have enough Cookies! §eYou need: §b" + (25000+(level*25000)));
					}
				}
			}
		}catch(Exception e1) {
			
		}
	}
	
}
