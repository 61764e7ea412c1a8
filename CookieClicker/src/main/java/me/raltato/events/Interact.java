/*
 * Handles right-clicks for the clicker game. Join and leave signs add the player to or remove them
 * from CC.inCookie. A stone button adds the player's cookies-per-click to their cookie count in
 * stats.yml. Right-clicking a villager while joined opens a nine-slot shop. The shop title and
 * item names must match the strings InventoryClick compares against, and the sign lines must match
 * what Signs writes.
 */
package me.raltato.events;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import me.raltato.CC;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Interact implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if(e.getClickedBlock().getState() instanceof Sign) {
				Sign s = (Sign)e.getClickedBlock().getState();
				// Compared against the colored text that Signs writes, so a sign carrying the
				// plain typed text is ignored here.
				if(s.getLine(0).equalsIgnoreCase("§b[§eClicker§b]")) {
					if(s.getLine(1).equalsIgnoreCase("§e- §bJoin §e-")) {
						if(CC.inCookie.contains(p)) {
							p.sendMessage("§cYou are already in Clicker!");
						}else {
							CC.inCookie.add(p);
							p.sendMessage("§aYou joined Clicker!");
						}
					} else if(s.getLine(1).equalsIgnoreCase("§e- §bLeave §e-")) {
						if(CC.inCookie.contains(p)) {
							CC.inCookie.remove(p);
							p.sendMessage("§aYou left Clicker!");
						}else {
							p.sendMessage("§cYou arent in Clicker!");
						}
					}
				}
			}
			// This check is separate from the sign branch and runs for every right-clicked block.
			if(e.getClickedBlock().getType().equals(Material.STONE_BUTTON)) {
				if(CC.inCookie.contains(p)) {
					// The file is re-read from disk on each click, so it reflects any change
					// InventoryClick saved.
					File file = new File("plugins/CookieClicker", "stats.yml");
					FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					int coins = cfg.getInt("Stats." + p.getName() + ".Cookies");
					// A missing or zero CPC is stored as 1 before adding. For example, a new
					// player with Cookies 0 and no CPC ends this click with CPC 1 and Cookies 1.
					// It also restores clicking after a reset or level-up sets CPC to 0.
					if(cfg.getInt("Stats." + p.getName() + ".CPC") == 0) {
						cfg.set("Stats." + p.getName() + ".CPC", 1);
					    try {
							cfg.save(file);
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					}
					coins = coins + cfg.getInt("Stats." + p.getName() + ".CPC");
					cfg.set("Stats." + p.getName() + ".Cookies", coins);	
				    try {
						cfg.save(file);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				    
					p.sendMessage("§eYour current Cookies: §b" + coins + "§e!");
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 13.0F, 13.0F);
				}
			}
		}
	}
	
	/**
	 * Shared by every instance of this listener; each villager click replaces it with a fresh
	 * inventory.
	 */
	static Inventory inv;
	@EventHandler
	public void onInteractWithEntity(PlayerInteractEntityEvent e) {
		if(e.getRightClicked().getType().equals(EntityType.VILLAGER)) {
			if(CC.inCookie.contains(e.getPlayer())) {
				// Cancelling keeps the villager's own trade window from opening in place of the
				// shop.
				e.setCancelled(true);
				// InventoryClick recognizes the shop by this exact title.
				inv = Bukkit.createInventory(null, 9, "§eClicker §bShop");
				for(int slot = 0; slot < 9; slot++) {
					Random random = new Random();
					// Each slot gets a pane with a random data value from 0 to 13. Slots 0, 4 and
					// 8 are then overwritten by the shop items below.
					ItemStack filler = new ItemStack(Material.STAINED_GLASS_PANE, 1, (byte)random.nextInt(14));
					ItemMeta fillerM = filler.getItemMeta();
					fillerM.setDisplayName("§7");
					filler.setItemMeta(fillerM);
					inv.setItem(slot, filler);
				}
				ItemStack increase = new ItemStack(Material.GOLD_INGOT);
				ItemMeta iM = increase.getItemMeta();
				iM.setDisplayName("§3Increase Cookies per Click");
				increase.setItemMeta(iM);
				ItemStack reset = new ItemStack(Material.DEAD_BUSH);
				ItemMeta rM = reset.getItemMeta();
				rM.setDisplayName("§dReset your Stats");
				reset.setItemMeta(rM);
				ItemStack lvlup = new ItemStack(Material.ARROW);
				ItemMeta lM = lvlup.getItemMeta();
				lM.setDisplayName("§1Level Up!");
				lvlup.setItemMeta(lM);
				
				inv.setItem(0, lvlup);
				inv.setItem(4, increase);
				inv.setItem(8, reset);
				e.getPlayer().openInventory(inv);
			}
		}
	}

}
