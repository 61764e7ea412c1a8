/*
 * Checks the SommerEvent ice listener against plugins/SommerEvent/datas.yml. That file is deleted
 * once before the plugins are enabled and is then shared by all tests here. Finds are stored under
 * each player's name, so each test uses its own names to start from zero. A block at x, -64, x is
 * a distinct location for each x.
 */
package me.raltato.events.sommer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Server;

class SommerEventTest {
    private static final File DATAS = new File("plugins/SommerEvent", "datas.yml");
    private static final String FOUND = "§6Sommer§aEvent §7| §aDu hast ein Eis gefunden! Du hast nun §b";

    @BeforeAll
    static void enableOnEmptyDataFolder() throws Exception {
        Files.deleteIfExists(DATAS.toPath());
        Server.loadPlugins();
    }

    @Test
    void enableSetsMax() {
        // Enabling on an empty folder writes a Max of 25, the count findingAllSaysSoOnce relies
        // on.
        assertEquals(25, YamlConfiguration.loadConfiguration(DATAS).getInt("Datas.Max"));
    }

    @Test
    void rightClickOnIceCountsEachBlockOncePerPlayer() {
        Player anna = new Player("Anna");
        Player ben = new Player("Ben");
        // A left click on ice and a right click on stone both produce no reply.
        click(anna, Action.LEFT_CLICK_BLOCK, Material.ICE, -3);
        click(anna, Action.RIGHT_CLICK_BLOCK, Material.STONE, -3);
        assertEquals(List.of(), anna.received);
        click(anna, Action.RIGHT_CLICK_BLOCK, Material.ICE, -3);
        // Anna's repeat click is refused, while Ben's click on the same block counts as his first.
        click(anna, Action.RIGHT_CLICK_BLOCK, Material.ICE, -3);
        click(ben, Action.RIGHT_CLICK_BLOCK, Material.ICE, -3);
        assertEquals(List.of(FOUND + "1 §aEis gefunden!", "§6Sommer§aEvent §7| §cDu hast dieses Eis bereits gefunden!"), anna.received);
        assertEquals(List.of(FOUND + "1 §aEis gefunden!"), ben.received);
        // The location is stored as its three coordinates joined by hyphens, so negative values
        // give doubled hyphens.
        assertEquals(List.of("-3.0--64.0--3.0"), YamlConfiguration.loadConfiguration(DATAS).getStringList("Datas.Anna.Found"));
    }

    @Test
    void findingAllSaysSoOnce() {
        Player cara = new Player("Cara");
        for (int x = 1; x <= 25; x++) {
            // Each earlier find sends one message, so the 25th find's reply is at index 24.
            click(cara, Action.RIGHT_CLICK_BLOCK, Material.ICE, x);
        }
        String line = "§e§kuhjdshjahjdhjasjhdjhashjdhjashjdjhas";
        assertEquals(List.of(FOUND + "25 §aEis gefunden!", line, "§6Sommer§aEvent §7| §eDu hast alle Eis gefunden!", line, "sound LEVEL_UP"),
                cara.received.subList(24, cara.received.size()));
        cara.received.clear();
        // A 26th find is counted, but the completion text needs the count to equal Max, so it does
        // not repeat.
        click(cara, Action.RIGHT_CLICK_BLOCK, Material.ICE, 26);
        assertEquals(List.of(FOUND + "26 §aEis gefunden!"), cara.received);
    }

    /** Clicks the block at x, -64, x. */
    private static void click(Player player, Action action, Material type, int x) {
        Block block = new Block(type, new Location(x, -64, x), new BlockState());
        Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, action, block));
    }
}
