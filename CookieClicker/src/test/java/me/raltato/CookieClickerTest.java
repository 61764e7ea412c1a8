/*
 * Drives the CookieClicker listeners by posting events to Bukkit's plugin manager. Each test then
 * checks the messages and sounds the Player records in received, and the numbers in
 * plugins/CookieClicker/stats.yml. The plugins are enabled once for the class, and the stats file
 * is deleted before each test, so every stat starts at 0. Sign blocks share one lines array with
 * the SignChangeEvent fired first, so the sign listener's rewrite shows on the block.
 */
package me.raltato;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Server;

class CookieClickerTest {
	private static final Path STATS = Path.of("plugins/CookieClicker/stats.yml");
	/**
	 * JUnit makes a new Steve for each test, but the listeners key stats by name in the file, so
	 * the file reset is what keeps the tests apart.
	 */
	private final Player steve = new Player("Steve");

	@BeforeAll
	static void enable() throws Exception {
		Server.loadPlugins();
	}

	@BeforeEach
	void emptyDataFolder() throws IOException {
		Files.deleteIfExists(STATS);
	}

	@Test
	void signsBecomeJoinAndLeaveSigns() {
		// Tag and action match without regard to case; any other action, or a tag without
		// brackets, leaves the text unchanged.
		assertEquals("§b[§eClicker§b] §e- §bJoin §e-", text(sign("[clicker]", "join")));
		assertEquals("§b[§eClicker§b] §e- §bLeave §e-", text(sign("[Clicker]", "LEAVE")));
		assertEquals("[clicker] other", text(sign("[clicker]", "other")));
		assertEquals("clicker join", text(sign("clicker", "join")));
	}

	@Test
	void rightClickingSignsJoinsAndLeaves() {
		Block join = sign("[clicker]", "join");
		Block leave = sign("[clicker]", "leave");
		click(Action.LEFT_CLICK_BLOCK, join);
		// Leave before joining, join, join again, then leave; the left click above adds no reply.
		for(Block sign : List.of(leave, join, join, leave)) {
			click(Action.RIGHT_CLICK_BLOCK, sign);
		}
		assertEquals(List.of("§cYou arent in Clicker!", "§aYou joined Clicker!", "§cYou are already in Clicker!", "§aYou left Clicker!"), steve.received);
	}

	@Test
	void stoneButtonAddsCpcInClicker() throws IOException {
		Block button = new Block(Material.STONE_BUTTON, null, new BlockState());
		// Not in Clicker yet, so nothing is sent or saved.
		click(Action.RIGHT_CLICK_BLOCK, button);
		joinClicker();
		click(Action.LEFT_CLICK_BLOCK, button);
		click(Action.RIGHT_CLICK_BLOCK, button);
		// The one counted press found a CPC of 0, stored 1, then added it: 0 + 1 = 1.
		assertEquals(List.of(1, 1, 0), stats());
		// The listener reloads the file on each press, so the next press gives 10 + 3 = 13.
		writeStats(10, 3, 0);
		click(Action.RIGHT_CLICK_BLOCK, button);
		assertEquals(List.of("§aYou joined Clicker!", "§eYour current Cookies: §b1§e!", "sound LEVEL_UP", "§eYour current Cookies: §b13§e!", "sound LEVEL_UP"), steve.received);
	}

	@Test
	void villagerOpensShopInClicker() {
		assertFalse(villager().isCancelled());
		assertNull(steve.getOpenInventory());
		joinClicker();
		assertTrue(villager().isCancelled());
		Inventory shop = steve.getOpenInventory();
		assertEquals("§eClicker §bShop", shop.getName());
		assertEquals(List.of("§1Level Up!", "§3Increase Cookies per Click", "§dReset your Stats"),
				List.of(0, 4, 8).stream().map(slot -> shop.getItem(slot).getItemMeta().getDisplayName()).toList());
	}

	@Test
	void increaseBuysEveryAffordableCpc() throws IOException {
		writeStats(600, 1, 0);
		// 600 cookies buy two CPC steps, leaving 100 and a CPC of 3, and the handler cancels the
		// click.
		assertTrue(clickShop(4).isCancelled());
		assertEquals(List.of(100, 3, 0), stats());
		// The next step costs 250, more than the 100 left, so nothing changes.
		clickShop(4);
		assertEquals(List.of(100, 3, 0), stats());
		assertEquals(List.of("§eIncreased the Cookies per Click §b+2§e!", "§cYou dont have enough Cookies! §eYou need: §b250"), steve.received);
	}

	@Test
	void resetClearsCookiesAndCpc() throws IOException {
		writeStats(500, 4, 2);
		clickShop(8);
		// Level survives the reset.
		assertEquals(List.of(0, 0, 2), stats());
		assertEquals(List.of("§eResettet your Cookies!"), steve.received);
	}

	@Test
	void levelUpCostsMoreEachLevel() throws IOException {
		writeStats(26000, 5, 0);
		// Level 1 costs 25000, leaving 1000, and sets CPC back to 0.
		clickShop(0);
		assertEquals(List.of(1000, 0, 1), stats());
		writeStats(30000, 0, 1);
		// Level 2 costs 50000: 30000 is refused, and 60000 leaves 10000.
		clickShop(0);
		assertEquals(List.of(30000, 0, 1), stats());
		assertEquals(List.of("§cYou dont have enough Cookies! §eYou need: §b50000"), steve.received);
		writeStats(60000, 0, 1);
		clickShop(0);
		assertEquals(List.of(10000, 0, 2), stats());
	}

	private static void call(Event event) {
		Bukkit.getPluginManager().callEvent(event);
	}

	private static Block sign(String line0, String line1) {
		String[] lines = {line0, line1, "", ""};
		call(new SignChangeEvent(lines));
		return new Block(Material.SIGN, null, new Sign(lines));
	}

	private static String text(Block sign) {
		return ((Sign)sign.getState()).getLine(0) + " " + ((Sign)sign.getState()).getLine(1);
	}

	private void click(Action action, Block block) {
		call(new PlayerInteractEvent(steve, action, block));
	}

	private void joinClicker() {
		click(Action.RIGHT_CLICK_BLOCK, sign("[clicker]", "join"));
	}

	private PlayerInteractEntityEvent villager() {
		PlayerInteractEntityEvent event = new PlayerInteractEntityEvent(steve, new Entity(EntityType.VILLAGER));
		call(event);
		return event;
	}

	private InventoryClickEvent clickShop(int slot) {
		// Opens the shop once per test, then clears received so only the replies to slot clicks
		// remain.
		if(steve.getOpenInventory() == null) {
			joinClicker();
			villager();
			steve.received.clear();
		}
		Inventory shop = steve.getOpenInventory();
		InventoryClickEvent event = new InventoryClickEvent(steve, shop, shop.getItem(slot));
		call(event);
		return event;
	}

	/** Cookies, CPC and Level in stats.yml. */
	private static List<Integer> stats() {
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(STATS.toFile());
		// Missing keys read as 0.
		return List.of(cfg.getInt("Stats.Steve.Cookies"), cfg.getInt("Stats.Steve.CPC"), cfg.getInt("Stats.Steve.Level"));
	}

	private static void writeStats(int cookies, int cpc, int level) throws IOException {
		// Only the file is deleted between tests, and the folder may not exist yet on a first run.
		Files.createDirectories(STATS.getParent());
		Files.writeString(STATS, String.format("Stats:%n  Steve:%n    Cookies: %d%n    CPC: %d%n    Level: %d%n", cookies, cpc, level));
	}
}
