/* Stand-in for the Bukkit API's Server interface: the members the plug-in calls. */
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Declares only the Server methods the plug-in calls, far fewer than Bukkit's interface.
 */
public interface Server {
    List<World> getWorlds();

    World getWorld(String name);

    Collection<? extends Player> getOnlinePlayers();

    int broadcastMessage(String message);

    PluginManager getPluginManager();

    Messenger getMessenger();

    BukkitScheduler getScheduler();

    Inventory createInventory(InventoryHolder owner, int size, String title);
}
