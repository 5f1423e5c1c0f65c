/*
 * Stand-in for the server's inventories: a row of slots with a title, for a window and for a
 * player's own inventory, whose changes it prints.
 */
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Arrays;
import java.util.ListIterator;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventory implements PlayerInventory {
    private final Player owner;
    private final ItemStack[] items;
    private final String title;

    public CraftInventory(Player owner, int size, String title) {
        this.owner = owner;
        this.items = new ItemStack[size];
        this.title = title;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
        // Unlike Bukkit, where setItem and clear only change the contents, this stub also passes
        // each change of an inventory that has an owner to CraftServer.show.
        if (owner != null) {
            CraftServer.show(owner, "slot " + index + ": " + item);
        }
    }

    @Override
    public void clear() {
        Arrays.fill(items, null);
        if (owner != null) {
            CraftServer.show(owner, "inventory cleared");
        }
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public ListIterator<ItemStack> iterator() {
        return Arrays.asList(items).listIterator();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(title + " (" + items.length + " slots)");
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                text.append(" | ").append(i).append(": ").append(items[i]);
            }
        }
        return text.toString();
    }
}
