/* Stand-in for the Bukkit API's InventoryClickEvent. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

/**
 * Bukkit's event takes an InventoryView and also reports click and slot types.
 */
public class InventoryClickEvent extends Event implements Cancellable {
    private final Inventory inventory;
    private final HumanEntity whoClicked;
    private final int rawSlot;

    public InventoryClickEvent(Inventory inventory, HumanEntity whoClicked, int rawSlot) {
        this.inventory = inventory;
        this.whoClicked = whoClicked;
        this.rawSlot = rawSlot;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    private boolean cancel;

    public boolean isCancelled() {
        return cancel;
    }

    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
