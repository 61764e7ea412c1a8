/*
 * Plugin entry point that registers the ice-click listener on enable and then overwrites the
 * stored maximum with 25, replacing any saved value at every start.
 */
package me.raltato.events.sommer;

import me.raltato.events.sommer.listeners.Interact;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

    public void onEnable() {
        loadEvents();
        EisHandler.setMax(25); //Anpassen für die Anzahl/Max der Eis
        Bukkit.getConsoleSender().sendMessage("§cPlugin by PluginAuthor (YT)");
    }

    private void loadEvents(){
        register(new Interact());
    }

    private void register(Listener l){
        Bukkit.getPluginManager().registerEvents(l, this);
    }

}
