/*
 * Stores each player's found ice blocks in plugins/SommerEvent/datas.yml, keyed by player name.
 * Each find is kept as an "x-y-z" string in a list, beside a separate running count, and one
 * shared maximum applies to all players. Every method uses the static cfg, loaded once when the
 * class is first used, and each setter saves the whole file after changing it.
 */
package me.raltato.events.sommer;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class EisHandler {

    public static File file = new File("plugins/SommerEvent", "datas.yml");
    public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);


    /**
     * Returns the stored list when the key exists, otherwise a new empty list, so callers can
     * always add to the result.
     */
    public static ArrayList<String> getAlreadyFound(Player player){
        return (cfg.get("Datas." + player.getName() + ".Found") != null) ? (ArrayList<String>) cfg.getStringList("Datas." + player.getName() + ".Found") : new ArrayList<>();
    }
    public static boolean hasAlreadyFound(Player player, Location loc){

        boolean found = false;

        double xL = loc.getX();
        double yL = loc.getY();
        double zL = loc.getZ();

        ArrayList<String> alreadyFound = getAlreadyFound(player);

        // Checks every entry without stopping early, so the result is true if any entry matches.
        // For example, "10.0-64.0--3.0" splits into "10.0", "64.0" and "-3.0".
        for(String a : alreadyFound){
            // Only a "-" right after a digit separates values; any other "-" is a minus sign
            String[] split = a.split("(?<=\\d)-");

            double x = Double.valueOf(split[0]);
            double y = Double.valueOf(split[1]);
            double z = Double.valueOf(split[2]);

            // Exact double comparison works because entries are written from the same
            // getX/getY/getZ values that are compared here.
            if(x == xL && y == yL && z == zL){
                found = true;
            }

        }

        return found;

    }

    public static void setFound(Player player, Location loc){
        try {
            ArrayList<String> found = getAlreadyFound(player);

            // The string layout must match the split pattern in hasAlreadyFound.
            found.add(loc.getX() + "-" + loc.getY() + "-" + loc.getZ());

            cfg.set("Datas." + player.getName() + ".Found", found);

            // The count is read before the new value is written, and getInt gives 0 for a missing
            // key, so a player's first find stores 1.
            cfg.set("Datas." + player.getName() + ".IntFound", getFound(player) + 1);

            // If saving fails, the exception is only printed, and the in-memory changes stay in
            // place.
            cfg.save(file);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static int getFound(Player player){
        return cfg.getInt("Datas." + player.getName() + ".IntFound");
    }

    public static int getMax(){
        // Falls back to 50 when no maximum has been stored yet.
        return (cfg.get("Datas.Max") != null) ? cfg.getInt("Datas.Max") : 50;
    }

    public static void setMax(int max) {
        try {
            cfg.set("Datas.Max", max);

            cfg.save(file);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
