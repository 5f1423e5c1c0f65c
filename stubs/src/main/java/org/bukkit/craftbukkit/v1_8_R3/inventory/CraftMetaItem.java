/* Stand-in for the server's item meta: a display name and lore lines. */
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements ItemMeta {
    private String displayName;
    private List<String> lore;

    public CraftMetaItem(ItemMeta meta) {
        if (meta != null) {
            displayName = meta.getDisplayName();
            setLore(meta.getLore());
        }
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public String toString() {
        // Bukkit prints meta as its type and serialized map, but this stub prints just the display
        // name and the lore list.
        return displayName + (lore == null ? "" : " " + lore);
    }
}
