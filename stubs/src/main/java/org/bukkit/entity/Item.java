/* Stand-in for the Bukkit API's dropped Item entity. */
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item {
    ItemStack getItemStack();
}
