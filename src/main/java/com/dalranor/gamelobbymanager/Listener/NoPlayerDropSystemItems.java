/*
 * Stops anyone, ops included, from dropping the hide/show toggle item that is handed out at login.
 * It compares the dropped item's type id, durability and display name with an item rebuilt from
 * Config_showhideplayer.
 */
package com.dalranor.gamelobbymanager.Listener;

import com.dalranor.gamelobbymanager.Config.Config_showhideplayer;
import com.dalranor.gamelobbymanager.apis.SmallPanda;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;

public class NoPlayerDropSystemItems implements Listener {

    //丢弃系统物品，来自隐藏开关物品的监听
    @EventHandler
    public void PlayerDropItem(PlayerDropItemEvent event)
    {
        if (Config_showhideplayer.isHideShow)
        {
            // The reference item is built again from config on every drop, so the check always
            // follows the current config fields.
            ItemStack hideshowitem = SmallPanda.GetItem(Config_showhideplayer.HideShowItem,
                    Config_showhideplayer.HideShowItemDisplayName,
                    Config_showhideplayer.HideShowItemDisplayLore);
            // All three properties must match before the drop is cancelled; lore is not compared.
            if (event.getItemDrop().getItemStack().getTypeId() == hideshowitem.getTypeId())
                if (event.getItemDrop().getItemStack().getDurability() == hideshowitem.getDurability())
                    if (hideshowitem.getItemMeta().getDisplayName().equals(event.getItemDrop().getItemStack().getItemMeta().getDisplayName()))
                        event.setCancelled(true);
        }
    }

}
