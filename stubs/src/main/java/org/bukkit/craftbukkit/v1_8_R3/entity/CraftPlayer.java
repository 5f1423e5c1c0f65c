/*
 * Stand-in for a player on the server: name, op and permissions, place, game mode, inventory and
 * held slot, open window, and whom they see. It prints what the player is shown or undergoes.
 */
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.Set;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;

/**
 * Bukkit's server also changes the player's state where this stub only prints a line, as these
 * methods show.
 */
public class CraftPlayer implements Player {
    private final CraftServer server;
    private final String name;
    private final boolean op;
    private final Set<String> permissions;
    private final boolean playedBefore;
    private final EntityPlayer handle = new EntityPlayer(this);
    private final CraftInventory inventory = new CraftInventory(this, 36, "container.inventory");
    private Location location;
    public int heldSlot;
    public Inventory window;
    public boolean online = true;

    public CraftPlayer(CraftServer server, String name, boolean op, Set<String> permissions, boolean playedBefore, Location location) {
        this.server = server;
        this.name = name;
        this.op = op;
        this.permissions = permissions;
        this.playedBefore = playedBefore;
        this.location = location;
    }

    /** The server-side entity, through which packets reach the player. */
    public EntityPlayer getHandle() {
        return handle;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    /** Ops hold every permission, as with the server's default permissions. */
    @Override
    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        CraftServer.show(this, "chat: " + message);
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Always succeeds; Bukkit's teleport fires a PlayerTeleportEvent and returns false if it is
     * cancelled.
     */
    @Override
    public boolean teleport(Location to) {
        location = to;
        CraftServer.show(this, "teleport: " + to);
        return true;
    }

    @Override
    public void setGameMode(GameMode mode) {
        // Only prints; Bukkit's changes the player's game mode.
        CraftServer.show(this, "gamemode: " + mode);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemInHand() {
        ItemStack item = inventory.getItem(heldSlot);
        return item == null ? new ItemStack(0, 0, (short) 0) : item;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        window = inventory;
        CraftServer.show(this, "window opened: " + inventory);
        return new InventoryView() {
        };
    }

    @Override
    public void closeInventory() {
        Inventory closed = window;
        if (closed == null) {
            return;
        }
        window = null;
        CraftServer.show(this, "window closed: " + closed.getTitle());
        server.callEvent(new InventoryCloseEvent(closed, this));
    }

    /**
     * Empty, whereas Bukkit resends the inventory to the client.
     */
    @Override
    public void updateInventory() {
    }

    @Override
    public void kickPlayer(String message) {
        CraftServer.show(this, "kicked: " + message);
        server.quit(this);
    }

    /**
     * Only prints; Bukkit's hides the other player from this one.
     */
    @Override
    public void hidePlayer(Player player) {
        CraftServer.show(this, "hides " + player.getName());
    }

    @Override
    public void showPlayer(Player player) {
        CraftServer.show(this, "shows " + player.getName());
    }

    @Override
    public void chat(String message) {
        server.chat(this, message);
    }

    /**
     * The source is ignored; Bukkit checks that it registered the channel for outgoing messages.
     */
    @Override
    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        server.pluginMessage(this, channel, message);
    }
}
