/*
 * Toggles whether the player sees other players, using a configured hotbar item. A left click with
 * either configured item hides everyone and puts the second item in the slot, and any other action
 * shows everyone and puts the first item back. A per-player cooldown in Smcache, keyed by the bare
 * player name, gates each toggle for HideShowCD seconds.
 */
package com.dalranor.gamelobbymanager.Listener;

import com.dalranor.gamelobbymanager.Cache.Smcache;
import com.dalranor.gamelobbymanager.Config.Config_showhideplayer;
import com.dalranor.gamelobbymanager.apis.SmallPanda;
import com.dalranor.gamelobbymanager.apis.TipMessage;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerRightClickItem implements Listener{

    @EventHandler
    public void click(PlayerInteractEvent event) {
    	if (Config_showhideplayer.isHideShow) {
    		Player player = event.getPlayer();
    		// One-line lore lists are built on each event so that the held item can be matched
    		// against either configured item.
    		ArrayList<String> lores = new ArrayList<String>();
    		lores.add(Config_showhideplayer.HideShowItemDisplayLore);
    		ArrayList<String> lores2 = new ArrayList<String>();
    		lores2.add(Config_showhideplayer.HideShowItemDisplayLore2);
			if (SmallPanda.isplayerhanditem(event.getPlayer(), Config_showhideplayer.HideShowItem, lores, Config_showhideplayer.HideShowItemDisplayName) || SmallPanda.isplayerhanditem(event.getPlayer(), Config_showhideplayer.HideShowItem2, lores2, Config_showhideplayer.HideShowItemDisplayName2)) {
				// A Smcache value of 0 or 1 lets the toggle through, and both branches act the
				// same way. Any other value shows the cooldown tip.
				int session = Smcache.Get(player.getName());
				if (session == 0) {
					// The cooldown is stored in milliseconds before the toggle, so HideShowCD 5
					// stores 5000.
					Smcache.Set(player.getName(), Config_showhideplayer.HideShowCD*1000);
					// Only actions whose name contains "LEFT", such as LEFT_CLICK_AIR and
					// LEFT_CLICK_BLOCK, hide players, while right clicks and PHYSICAL take the
					// show branch.
					if (event.getAction().toString().indexOf("LEFT") != -1) {
						ItemStack giveitem = SmallPanda.GetItem(Config_showhideplayer.HideShowItem2, Config_showhideplayer.HideShowItemDisplayName2, Config_showhideplayer.HideShowItemDisplayLore2);
						// ItemLocation counts from 1, so slot 1 is inventory index 0.
						player.getInventory().setItem(Config_showhideplayer.ItemLocation - 1, giveitem);
						TipMessage.Show(event.getPlayer(), Config_showhideplayer.isHidePlayerTipmsg, Config_showhideplayer.HidePlayerTipmsgType, Config_showhideplayer.HidePlayerTipmsg, Config_showhideplayer.HidePlayerTipsubmsg, Config_showhideplayer.HidePlayerTipmsgTime);
						SmallPanda.HideEveryOne(event.getPlayer());
					}else {
						ItemStack giveitem = SmallPanda.GetItem(Config_showhideplayer.HideShowItem, Config_showhideplayer.HideShowItemDisplayName, Config_showhideplayer.HideShowItemDisplayLore);
						player.getInventory().setItem(Config_showhideplayer.ItemLocation - 1, giveitem);
						SmallPanda.ShowEveryOne(event.getPlayer());
						TipMessage.Show(event.getPlayer(), Config_showhideplayer.isShowPlayerTipmsg, Config_showhideplayer.ShowPlayerTipmsgType, Config_showhideplayer.ShowPlayerTipmsg, Config_showhideplayer.ShowPlayerTipsubmsg, Config_showhideplayer.ShowPlayerTipmsgTime);
					}
				}else if (session == 1) {
					Smcache.Set(player.getName(), Config_showhideplayer.HideShowCD*1000);
					if (event.getAction().toString().indexOf("LEFT") != -1) {
						ItemStack giveitem = SmallPanda.GetItem(Config_showhideplayer.HideShowItem2, Config_showhideplayer.HideShowItemDisplayName2, Config_showhideplayer.HideShowItemDisplayLore2);
						player.getInventory().setItem(Config_showhideplayer.ItemLocation - 1, giveitem);
						TipMessage.Show(event.getPlayer(), Config_showhideplayer.isHidePlayerTipmsg, Config_showhideplayer.HidePlayerTipmsgType, Config_showhideplayer.HidePlayerTipmsg, Config_showhideplayer.HidePlayerTipsubmsg, Config_showhideplayer.HidePlayerTipmsgTime);
						SmallPanda.HideEveryOne(event.getPlayer());
					}else {
						ItemStack giveitem = SmallPanda.GetItem(Config_showhideplayer.HideShowItem, Config_showhideplayer.HideShowItemDisplayName, Config_showhideplayer.HideShowItemDisplayLore);
						player.getInventory().setItem(Config_showhideplayer.ItemLocation - 1, giveitem);
						SmallPanda.ShowEveryOne(event.getPlayer());
						TipMessage.Show(event.getPlayer(), Config_showhideplayer.isShowPlayerTipmsg, Config_showhideplayer.ShowPlayerTipmsgType, Config_showhideplayer.ShowPlayerTipmsg, Config_showhideplayer.ShowPlayerTipsubmsg, Config_showhideplayer.ShowPlayerTipmsgTime);
					}
				}else {
					TipMessage.Show(player, Config_showhideplayer.isCDTipmsg, Config_showhideplayer.CDTipmsgType, Config_showhideplayer.CDTipmsg, Config_showhideplayer.CDTipsubmsg, Config_showhideplayer.CDTipmsgTime);
				}
			}
		}
    }
}
