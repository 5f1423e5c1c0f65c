/*
 * Builds the GR chest menu from config strings and maps an item id to its slot. Each item entry
 * reads "id,line,position,itemid:data,amount,displayname" and each lore entry reads "id,text".
 * Lore lines are attached to the item with the matching id, in list order.
 */
package com.dalranor.gamelobbymanager.apis;

import com.dalranor.gamelobbymanager.Config.Config_GR;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Gui_Box {
    /**
     * Returns the slot of the first GRItems entry whose id matches; if none matches it returns 0,
     * the same value as the first slot.
     */
    public static int GetLocationForListID(String id) {
        int location = 0;
        for (String itemsdata : Config_GR.GRItems) {
            String id_ = itemsdata.split(",")[0];
            if (id_.equals(id)) {
                int inline = Integer.parseInt(itemsdata.split(",")[1]);
                int inlocation = Integer.parseInt(itemsdata.split(",")[2]);
                if (inline == 1) {
                    location = inlocation - 1;
                } else {
                    location = ((inline - 1) * 9) + (inlocation - 1);
                }
                break;
            }
        }
        return location;
    }

    public static Inventory GetInventory(String GRTitle, int GRLine, ArrayList<String> GRItems, ArrayList<String> GRItemLore) {
        try {


            // The size is 9 times GRLine, so item entries must use lines from 1 to GRLine.
            Inventory get_inventory = Bukkit.createInventory(null, 9 * GRLine, SmallPanda.FormatText(GRTitle));
            for (String itemsdata : GRItems) {
                String listID = itemsdata.split(",")[0];
                int inline = Integer.parseInt(itemsdata.split(",")[1]);
                int inlocation = Integer.parseInt(itemsdata.split(",")[2]);
                String itemname = itemsdata.split(",")[3];
                String items = itemsdata.split(",")[4];
                String itemdisplayname = itemsdata.split(",")[5];
                List<String> lores = new ArrayList<String>();
                for (String itemslore : GRItemLore) {
                    if (itemslore.split(",")[0].equals(listID)) {
                        lores.add(SmallPanda.FormatText(itemslore.split(",")[1]));
                    }
                }
                int itemid = Integer.parseInt(itemname.split(":")[0]);
                int itemdata = Integer.parseInt(itemname.split(":")[1]);

                // Uses the numeric id and data value parsed above; for example "35:14" gives id 35
                // with data 14.
                ItemStack Item = new ItemStack(itemid, Integer.parseInt(items), (short) itemdata);


                ItemMeta im = Item.getItemMeta();
                im.setDisplayName(SmallPanda.FormatText(itemdisplayname));
                im.setLore(lores);
                Item.setItemMeta(im);
                if (inline == 1) {
                    get_inventory.setItem(inlocation - 1, Item);
                } else {
                    get_inventory.setItem(((inline - 1) * 9) + (inlocation - 1), Item);
                }
            }
            return get_inventory;
        } catch (Exception ec) {
            System.out.print("插件错误："+ec);
            return Bukkit.createInventory(null, 9, "插件GR内部错误无法获取！");
        }
    }
}
