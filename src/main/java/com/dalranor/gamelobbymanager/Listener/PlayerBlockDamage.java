/*
 * Placing and breaking blocks go through the same two checks. First, players who are not op are
 * blocked in worlds listed in WorlddisabledamageList and shown the configured tip. Second, anyone
 * holding the hide/show toggle item is blocked, checked through SmallPanda.isplayerhanditem. Each
 * step logs through SmallPanda.Response.
 */
package com.dalranor.gamelobbymanager.Listener;

import com.dalranor.gamelobbymanager.Config.Config;
import com.dalranor.gamelobbymanager.Config.Config_showhideplayer;
import com.dalranor.gamelobbymanager.apis.SmallPanda;
import com.dalranor.gamelobbymanager.apis.TipMessage;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class PlayerBlockDamage implements Listener {

    //处理放方块时取消事件/PlaceBlock
    @EventHandler
    public void PlaceBlock(BlockPlaceEvent e)
    {
        final Player player = e.getPlayer();
        SmallPanda.Response("检测到世界破坏1_" + player.getWorld().getName(),true);
        // The op bypass applies only to the world check; the toggle-item check below applies to
        // every player.
        if (Config.isWorldDisableDamage && !player.isOp())
        {
            SmallPanda.Response("开启了世界禁止破坏功能1_" + player.getWorld().getName(),true);
            // The loop keeps going after a match, so a world listed twice shows the tip twice.
            for (int i = 0; i < Config.WorlddisabledamageList.size(); i++)
            {
                if (player.getWorld().getName().equals(Config.WorlddisabledamageList.get(i)))
                {
                    SmallPanda.Response("世界禁止破坏1_" + player.getWorld().getName(),true);
                    TipMessage.Show(e.getPlayer(), Config.isDisableDamageTipmsg, Config.disabledamagetipmsgtype, Config.disabledamagetipmsgContent, Config.disabledamagetipmsgSubContent, Config.disabledamagetipmsgTitleconfig);
                    e.setCancelled(true);
                    // Resending the inventory brings the client's view back in line after the
                    // cancelled action.
                    player.updateInventory();
                }
            }
        }
        if (Config_showhideplayer.isHideShow)
        {
            // The config holds a single lore line, so it is wrapped in a one-element list for
            // isplayerhanditem.
            ArrayList<String> lores = new ArrayList<>();
            lores.add(Config_showhideplayer.HideShowItemDisplayLore);
            // The toggle item is checked even if the world check has already cancelled the event.
            if (SmallPanda.isplayerhanditem(e.getPlayer(), Config_showhideplayer.HideShowItem, lores, Config_showhideplayer.HideShowItemDisplayName))
            {
                e.setCancelled(true);
                player.updateInventory();
            }
        }
    }

    //处理破坏方块时取消事件/BreakBlock
    @EventHandler
    public void BreakBlock(BlockBreakEvent e)
    {
        final Player player = e.getPlayer();
        SmallPanda.Response("检测到世界破坏2_" + player.getWorld().getName(),true);
        // Same rule as placing: ops skip only the world protection.
        if (Config.isWorldDisableDamage && !player.isOp())
        {
            SmallPanda.Response("开启了世界禁止破坏功能2_" + player.getWorld().getName(),true);
            for (int i = 0; i < Config.WorlddisabledamageList.size(); i++)
            {
                if (e.getPlayer().getWorld().getName().equals(Config.WorlddisabledamageList.get(i)))
                {
                    SmallPanda.Response("世界禁止破坏2_" + player.getWorld().getName(),true);
                    TipMessage.Show(e.getPlayer(), Config.isDisableDamageTipmsg, Config.disabledamagetipmsgtype, Config.disabledamagetipmsgContent, Config.disabledamagetipmsgSubContent, Config.disabledamagetipmsgTitleconfig);
                    e.setCancelled(true);
                    player.updateInventory();
                }
            }
        }
        if (Config_showhideplayer.isHideShow)
        {
            ArrayList<String> lores = new ArrayList<>();
            lores.add(Config_showhideplayer.HideShowItemDisplayLore);
            // Breaking a block while holding the toggle item is cancelled in any world.
            if (SmallPanda.isplayerhanditem(e.getPlayer(), Config_showhideplayer.HideShowItem, lores, Config_showhideplayer.HideShowItemDisplayName))
            {
                e.setCancelled(true);
                player.updateInventory();
            }
        }
    }

}
