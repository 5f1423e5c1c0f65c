/* Stand-in for the Bukkit API's PlayerInventory interface. */
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
}
