// Stand-in for the game server, which is not rebuilt here: it enables each plug-in whose plugin.yml
// is on the class path and turns player actions typed at the console into the server's events.
package standin;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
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
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private static final Map<String, Player> players = new HashMap<>();
    private static final Map<String, Block> blocks = new HashMap<>();

    public static void loadPlugins() throws Exception {
        for (URL url : Collections.list(Server.class.getClassLoader().getResources("plugin.yml"))) {
            // Each plugin.yml found is enabled straight from its main class, with no onLoad call
            // or dependency ordering, unlike a Bukkit server.
            try (InputStream in = url.openStream()) {
                Map<String, Object> description = new Yaml().load(in);
                ((JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance()).onEnable();
                System.out.println("Enabled " + description.get("name"));
            }
        }
    }

    /**
     * Console lines are read as player actions, where a Bukkit server reads commands.
     */
    public static void main(String[] args) throws Exception {
        loadPlugins();
        Scanner in = new Scanner(System.in, StandardCharsets.UTF_8);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            if (line.isEmpty()) {
                continue;
            }
            String[] words = line.split("\\s+", 6);
            // Players appear when first named, with no join event.
            Player player = players.computeIfAbsent(words[0], Player::new);
            int seen = player.received.size();
            try {
                run(player, words);
            } catch (RuntimeException e) {
                System.out.println("no such action, block or slot: " + line);
            }
            player.received.subList(seen, player.received.size()).forEach(shown -> System.out.println("[" + words[0] + "] " + shown));
        }
    }

    private static void run(Player player, String[] words) {
        Location at = words.length > 4 ? new Location(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4])) : null;
        if (at == null && !words[1].matches("entity|slot")) {
            throw new IllegalArgumentException();
        }
        String key = at == null ? null : at.getX() + " " + at.getY() + " " + at.getZ();
        switch (words[1]) {
            case "place" -> blocks.put(key, new Block(Material.valueOf(words[5].toUpperCase()), at, new BlockState()));
            case "sign" -> {
                String[] lines = Arrays.copyOf((words.length > 5 ? words[5] + "|||" : "|||").split("\\|", -1), 4);
                call(new SignChangeEvent(lines));
                blocks.put(key, new Block(Material.SIGN, at, new Sign(lines)));
                System.out.println("sign: " + String.join(" | ", lines));
            }
            case "right", "left" -> call(new PlayerInteractEvent(player, words[1].equals("right") ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK,
                    Objects.requireNonNull(blocks.get(key))));
            case "entity" -> call(new PlayerInteractEntityEvent(player, new Entity(EntityType.valueOf(words[2].toUpperCase()))));
            case "slot" -> {
                Inventory inventory = player.getOpenInventory();
                // No item is picked up here, even when the click is left uncancelled.
                call(new InventoryClickEvent(player, inventory, Objects.requireNonNull(inventory.getItem(Integer.parseInt(words[2])))));
            }
            default -> throw new IllegalArgumentException(words[1]);
        }
    }

    private static void call(Event event) { Bukkit.getPluginManager().callEvent(event); }
}
