/*
 * Cancels inventory clicks server-wide or in the listed worlds, and only where the clicked
 * inventory's title equals "container.crafting". The server-wide flag takes precedence over the
 * world list.
 */
package com.dalranor.gamelobbymanager.Listener;

import com.dalranor.gamelobbymanager.Config.Config;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class PlayerMoveItem implements Listener{
	
    @EventHandler
    public void move(InventoryClickEvent event) {
        if (Config.isNoMoveItemServer) {
        	String title = event.getInventory().getTitle();
		    if (title.equals("container.crafting")) {
		    	// getWhoClicked returns a HumanEntity, and the cast assumes it is a Player.
		    	Player p = (Player) event.getWhoClicked();
	            event.setCancelled(true);
	            // updateInventory resends the inventory so the client shows the item back in its
	            // original slot after the cancel.
	            p.updateInventory();
		    }
        }else if (Config.isNoMoveItemWorld) {
        	String title = event.getInventory().getTitle();
		    if (title.equals("container.crafting")) {
		    	Player p = (Player) event.getWhoClicked();
		    	String moveworld = p.getWorld().getName();
		    	// Each matching world name cancels the click again, which does no harm.
		    	for (String worldname : Config.NoMoveItemWorldList) {
					if (moveworld.equals(worldname)) {
						event.setCancelled(true);
		            	p.updateInventory();
					}
				}
		    }
        }
    }
}
