/* Stand-in for the Bukkit API's Inventory interface. */
package org.bukkit.inventory;

import java.util.ListIterator;

public interface Inventory extends Iterable<ItemStack> {
    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    void clear();

    String getTitle();

    @Override
    ListIterator<ItemStack> iterator();
}
