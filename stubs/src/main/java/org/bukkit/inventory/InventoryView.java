/* Stand-in for the Bukkit API's InventoryView: what openInventory hands back. */
package org.bukkit.inventory;

public abstract class InventoryView {
}
