/*
 * Runs lobby set-up when a player logs in through AuthMe and tidies up when a player quits. All
 * behaviour is switched by static flags in Config, Config_GR and Config_showhideplayer. On login
 * it may start a timed teleport, open the GR window for players who have not passed GR, clear the
 * inventory server-wide or in listed worlds, and put the hide/show toggle item into a configured
 * slot. Teleport timers started here are kept in timerTPAPI by player name, so Quit can find,
 * remove and close the one that belongs to the leaving player.
 */
package com.dalranor.gamelobbymanager.Listener;

import com.dalranor.gamelobbymanager.Config.Config;
import com.dalranor.gamelobbymanager.Config.Config_GR;
import com.dalranor.gamelobbymanager.Config.Config_showhideplayer;
import com.dalranor.gamelobbymanager.apis.GRAPI;
import com.dalranor.gamelobbymanager.apis.Gui_Box;
import com.dalranor.gamelobbymanager.apis.SmallPanda;
import com.dalranor.gamelobbymanager.apis.TimerTPAPI;
import com.dalranor.gamelobbymanager.gamelobbymanager;

import fr.xephi.authme.events.LoginEvent;

import java.util.HashMap;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class AuthmeLogin implements Listener{

    private final gamelobbymanager plugin;
    public AuthmeLogin(gamelobbymanager plugin)
    {
        this.plugin = plugin;
    }

    /**
     * Keyed by player name; login adds entries and Quit removes them.
     */
    public HashMap<String, TimerTPAPI> timerTPAPI = new HashMap<>();

    @EventHandler
    public void login(LoginEvent event)
    {
        //登录自动TP
        if (Config.isTimerTPServer)
        {
            // With GR on, only players who already passed GR get the timer here; the others get
            // one from GR's "play" click handler instead.
            if (Config_GR.isGR)
            {
                if (GRAPI.ischeckGR(event.getPlayer()))
                {
                    timerTPAPI.put(event.getPlayer().getName(), new TimerTPAPI(plugin));
                    timerTPAPI.get(event.getPlayer().getName()).Start(event.getPlayer());
                }
            }else
            {
                timerTPAPI.put(event.getPlayer().getName(), new TimerTPAPI(plugin));
                timerTPAPI.get(event.getPlayer().getName()).Start(event.getPlayer());
            }
        }
        //显示GR窗口
        if (Config_GR.isGR)
        {
            // Closing this window is handled by GR.Close, which reopens it until the player
            // passes.
            if (!GRAPI.ischeckGR(event.getPlayer()))
            {
                Inventory get_inventory = Gui_Box.GetInventory(Config_GR.GRTitle, Config_GR.GRLine, Config_GR.GRItems, Config_GR.GRItemLore);
                event.getPlayer().openInventory(get_inventory);
            }
        }
        //进服清理物品
        if (Config.isJoinClearItemsServer)
        {
            // The server-wide clear wins; the per-world list is only checked when the server-wide
            // flag is off.
            event.getPlayer().getInventory().clear();
        }
        else if (Config.isJoinClearItemsWorld)
        {
            String nowworldname = event.getPlayer().getWorld().getName();
            for (String getworldname :Config.JoinClearItemsWorldList)
            {
                if (nowworldname.equals(getworldname))
                {
                    event.getPlayer().getInventory().clear();
                }
            }
        }
        //进服给予隐身开关物品
        if (Config_showhideplayer.isHideShow)
        {
            if (Config_showhideplayer.isJoinGive)
            {
                ItemStack giveitem = SmallPanda.GetItem(Config_showhideplayer.HideShowItem,Config_showhideplayer.HideShowItemDisplayName, Config_showhideplayer.HideShowItemDisplayLore);
                // ItemLocation counts from 1 in config, so a value of 1 becomes slot index 0.
                event.getPlayer().getInventory().setItem(Config_showhideplayer.ItemLocation - 1, giveitem);
            }
        }
    }

    @EventHandler
    public void Quit(PlayerQuitEvent event)
    {
        SmallPanda.Response("已获取断开连接的玩家：" + event.getPlayer().getName(),true);
        //如果开启了定时TP服务且玩家已通过GR，则关闭玩家的定时传送
        if (Config.isTimerTPServer)
        {
            // Only timers for players who pass the GR check and have an entry in the map are
            // closed.
            if (GRAPI.ischeckGR(event.getPlayer()) && timerTPAPI.containsKey(event.getPlayer().getName()))
            {
                // remove returns the stored timer, so it leaves the map and is closed in one step.
                timerTPAPI.remove(event.getPlayer().getName()).Close(event.getPlayer());
            }
        }
    }
}
