/* Stand-in for the Bukkit API's Bukkit class: static access to the one running server. */
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Each static call forwards to the stored Server. setServer may replace that server at any time,
 * unlike Bukkit, which throws UnsupportedOperationException once a server is set.
 */
public final class Bukkit {
    private static Server server;

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static World getWorld(String name) {
        return server.getWorld(name);
    }

    public static Messenger getMessenger() {
        return server.getMessenger();
    }

    public static int broadcastMessage(String message) {
        return server.broadcastMessage(message);
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return server.createInventory(owner, size, title);
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }
}
