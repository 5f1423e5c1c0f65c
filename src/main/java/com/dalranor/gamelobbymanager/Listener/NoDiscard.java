/*
 * Cancels item drops by players who are not op. In server mode it checks every drop; in world mode
 * it checks only drops made in worlds listed in NoDropWorldList. An item is matched by a
 * "typeId:durability" key plus its display name against the comma-separated entries in
 * NoDropItems. The special value "-debug" blocks all drops server-wide. Each cancelled drop shows
 * the configured tip.
 */
package com.dalranor.gamelobbymanager.Listener;

import com.dalranor.gamelobbymanager.Config.Config;
import com.dalranor.gamelobbymanager.apis.TipMessage;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class NoDiscard implements Listener {

    @EventHandler
    public void PlayerDropItem(PlayerDropItemEvent event)
    {
        // Builds a key such as "35:14" from the numeric id and the durability.
        String itemname = event.getItemDrop().getItemStack().getTypeId() + ":" + event.getItemDrop().getItemStack().getDurability();
        // An item with no custom name gives null here, which never equals an entry's name, so
        // unnamed items are not blocked by the list.
        String itemdisplayname = event.getItemDrop().getItemStack().getItemMeta().getDisplayName();
        if (Config.isNoDropServer && !event.getPlayer().isOp())
        {
            // The literal "-debug" skips the item list and cancels every drop by a non-op.
            if (!Config.NoDropItems.equals("-debug"))
            {
                for (int i = 0; i < Config.NoDropItems.split(",").length; i++)
                {
                    // Each entry is split on "-": the part before it is the key and the part after
                    // is the display name. For example, "35:14-Menu" blocks id 35, durability 14,
                    // named Menu. A name that contains "-" is cut at that "-" and so cannot match.
                    if (itemname.equals(Config.NoDropItems.split(",")[i].split("-")[0]))
                    {
                        if (Config.NoDropItems.split(",")[i].split("-")[1].equals(itemdisplayname))
                        {
                            TipMessage.Show(event.getPlayer(), Config.isNodropTipmsg, Config.Nodroptipmsgtype, Config.NodropTipmsgcontent, Config.NodropTipmsgsubcontent, Config.NodropTipmsgtitleconfig);
                            event.setCancelled(true);
                            return;
                        }
                    }
                }
            }else
            {
                TipMessage.Show(event.getPlayer(), Config.isNodropTipmsg, Config.Nodroptipmsgtype, Config.NodropTipmsgcontent, Config.NodropTipmsgsubcontent, Config.NodropTipmsgtitleconfig);
                event.setCancelled(true);
            }
        }else if (Config.isNoDropWorld && !event.getPlayer().isOp())
        {
            // World mode has no "-debug" shortcut and always uses the item list.
            for (int i = 0; i < Config.NoDropWorldList.split(",").length; i++)
            {
                if (Config.NoDropWorldList.split(",")[i].equals(event.getPlayer().getWorld().getName()))
                {
                    for (int i2 = 0; i2 < Config.NoDropItems.split(",").length; i2++)
                    {
                        if (itemname.equals(Config.NoDropItems.split(",")[i2].split("-")[0]))
                        {
                            if (Config.NoDropItems.split(",")[i2].split("-")[1].equals(itemdisplayname))
                            {
                                TipMessage.Show(event.getPlayer(), Config.isNodropTipmsg, Config.Nodroptipmsgtype, Config.NodropTipmsgcontent, Config.NodropTipmsgsubcontent, Config.NodropTipmsgtitleconfig);
                                event.setCancelled(true);
                                return;
                            }
                        }
                    }
                    // Stops after the first matching world, whether or not any item matched.
                    return;
                }
            }
        }
    }
}
