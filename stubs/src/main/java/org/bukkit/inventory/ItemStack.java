/* Stand-in for the Bukkit API's ItemStack of 1.8: type id, amount, data value and meta. */
package org.bukkit.inventory;

import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftMetaItem;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final int type;
    private final int amount;
    private final short durability;
    private ItemMeta meta;

    public ItemStack(int type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public int getTypeId() {
        return type;
    }

    public short getDurability() {
        return durability;
    }

    /** A copy of the meta, as Bukkit gives; air has none. */
    public ItemMeta getItemMeta() {
        return type == 0 ? null : new CraftMetaItem(meta);
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : new CraftMetaItem(itemMeta);
        return true;
    }

    @Override
    public String toString() {
        return type + ":" + durability + " x" + amount + (meta == null ? "" : " " + meta);
    }
}
