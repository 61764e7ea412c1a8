/*
 * Reacts to right-clicks on ice blocks. A block the player has not clicked before is recorded
 * through EisHandler, and the player is told the new count. Reaching exactly the maximum also
 * triggers a completion message and a sound.
 */
package me.raltato.events.sommer.listeners;

import me.raltato.events.sommer.EisHandler;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Interact implements Listener {



    @EventHandler
    public void onInteract(PlayerInteractEvent e){
        Player p = e.getPlayer();

       // Only right-clicks on a block count; left-clicks and clicks in the air are ignored.
       if(e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
           Block block = e.getClickedBlock();
           if(block.getType() != null) {
               if (block.getType().equals(Material.ICE)) {

                   //EIS GEKLICKT
                   //Falls noch nicht in der Datei -> Hinzufügen
                   if (!EisHandler.hasAlreadyFound(p, block.getLocation())) {
                       // Recording comes first so the following getFound calls return the updated
                       // count, for example 25 after the 25th find.
                       EisHandler.setFound(p, block.getLocation());

                       //NACHRICHT AN PLAYER
                       p.sendMessage("§6Sommer§aEvent §7| §aDu hast ein Eis gefunden! Du hast nun §b" + EisHandler.getFound(p) + " §aEis gefunden!");

                       // Uses equality, so the completion message appears only when the count
                       // lands exactly on the maximum.
                       if(EisHandler.getFound(p) == EisHandler.getMax()){
                           p.sendMessage("§e§kuhjdshjahjdhjasjhdjhashjdhjashjdjhas");
                           p.sendMessage("§6Sommer§aEvent §7| §eDu hast alle Eis gefunden!");
                           p.sendMessage("§e§kuhjdshjahjdhjasjhdjhashjdhjashjdjhas");
                           p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 3);
                       }
                   } else {
                       //EIS SCHON GEKLICKT
                       p.sendMessage("§6Sommer§aEvent §7| §cDu hast dieses Eis bereits gefunden!");
                   }
               }
           }
       }
    }


}
