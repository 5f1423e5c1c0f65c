/*
 * The GR window is recognised by comparing its title with the formatted GRTitle. Clicks in it are
 * cancelled, and the clicked action runs on a later tick. Closing it reopens it until the player
 * counts as passed. In every-join mode, passing is tracked by the Session key "GR_"+name, which is
 * reset to false on quit. Otherwise it is tracked by GRAPI.ischeckGR.
 */
package com.dalranor.gamelobbymanager.Listener;

import com.dalranor.gamelobbymanager.Cache.Session;
import com.dalranor.gamelobbymanager.Config.Config;
import com.dalranor.gamelobbymanager.Config.Config_GR;
import com.dalranor.gamelobbymanager.apis.GRAPI;
import com.dalranor.gamelobbymanager.apis.Gui_Box;
import com.dalranor.gamelobbymanager.apis.SmallPanda;
import com.dalranor.gamelobbymanager.apis.TimerTPAPI;
import com.dalranor.gamelobbymanager.apis.TipMessage;
import com.dalranor.gamelobbymanager.gamelobbymanager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * GR窗口的监听，
 * 窗口的内容与点击行为由配置文件决定。
 */
public class GR implements Listener {

    @EventHandler
    public void playerquit(PlayerQuitEvent event)
    {
        // Resetting the flag on quit makes the player pass GR again on the next join.
        if (Config_GR.isEveryJoinKey)
        {
            Session.Set("GR_" + event.getPlayer().getName(), false);
        }
    }

    @EventHandler
    public void Click(InventoryClickEvent event)
    {
        //先判断GR插件功能是否开启
        if (Config_GR.isGR)
        {
            //先判断点击事件的对象是否是玩家实体
            if (!(event.getWhoClicked() instanceof  Player))
            {
                return;
            }
            //获取点击玩家
            final Player p = (Player)event.getWhoClicked();
            //判断点击窗口的标题是否是预先设置好的
            if (event.getInventory().getTitle().equalsIgnoreCase(SmallPanda.FormatText(Config_GR.GRTitle)))
            {
                event.setCancelled(true); //取消点击事件
                p.updateInventory(); //更新玩家的包裹，防止客户端出现拿取图标的BUG
                // The Thread subclass is only used as a Runnable: the scheduler runs it on the
                // main thread after the click event has finished, and start() is never called. The
                // raw slot counts the top window's slots from 0.
                Gui_Box_ClickThread gui_box_clickThread = new Gui_Box_ClickThread(p, event.getRawSlot());
                Bukkit.getScheduler().scheduleSyncDelayedTask(gamelobbymanager.glm, gui_box_clickThread);
            }
        }
    }

    /**
     * Each GRItemClick entry is split on a comma: the first field names a slot and the second
     * names the action, either "play" or "quit".
     */
    class Gui_Box_ClickThread extends Thread
    {
        public Player player;
        public int location;
        public Gui_Box_ClickThread(Player player, int location)
        {
            this.player = player;
            this.location = location;
        }
        @Override
        public void run() {
            //遍历配置的格子点击行为
            for (String getclickstr : Config_GR.GRItemClick)
            {
                //如果获取的格子为当前点击的格子
                if (Gui_Box.GetLocationForListID(getclickstr.split(",")[0]) == location)
                {
                    //获取点击的代表命令Click
                    String click = getclickstr.split(",")[1];
                    // An action name other than "play" or "quit" does nothing, but the break below
                    // still ends the search.
                    switch (click)
                    {
                        //代表的命令是play
                        case "play":
                            // Marking the player as passed before closeInventory matters: closing
                            // fires Close, and in the ischeckGR mode Close would otherwise reopen
                            // the window.
                            GRAPI.checkGR(player);
                            //关闭物品领取窗口
                            player.closeInventory();
                            //发送提示消息
                            TipMessage.Show(player, Config_GR.isGRplayTipmsg, Config_GR.GRplaytipmsgtype, Config_GR.GRplaytipmsgContent, Config_GR.GRplaytipmsgSubContent, Config_GR.GRplaytipmsgTitleconfig);
                            //判断是否开启了传送
                            if (Config.isTimerTPServer)
                            {
                                //判断是否开启了进服提示信息，如果有就在延迟
                                //后传送
                                if (Config_GR.isGRplayTipmsg)
                                {
                                    // The delay in ticks is the second comma field of
                                    // GRplaytipmsgTitleconfig, so a value of 40 starts the timer
                                    // 40 ticks later, after the tip has shown. A non-numeric field
                                    // throws NumberFormatException.
                                    new BukkitRunnable()
                                    {
                                        @Override
                                        public void run() {
                                            TimerTPAPI timerTPAPI = new TimerTPAPI(gamelobbymanager.glm);
                                            timerTPAPI.Start(player);
                                        }
                                    }.runTaskLater(gamelobbymanager.glm, Integer.parseInt(Config_GR.GRplaytipmsgTitleconfig.split(",")[1]));
                                }else
                                {
                                    // Calling run() directly starts the timer at once on the
                                    // current thread; nothing is scheduled.
                                    new BukkitRunnable()
                                    {
                                        @Override
                                        public void run() {
                                            TimerTPAPI timerTPAPI = new TimerTPAPI(gamelobbymanager.glm);
                                            timerTPAPI.Start(player);
                                        }
                                    }.run();
                                }
                            }
                            break;
                        //代表的命令是quit
                        case "quit":
                            //踢出玩家
                            SmallPanda.KickPlayer(player, SmallPanda.FormatText(Config_GR.GRquittipmsgContent));
                            break;
                    }
                    //只处理第一个匹配的格子
                    break;
                }
            }
        }
    }

    /**
     * event.getPlayer() is cast to Player without a type check. Reopening is queued as a scheduler
     * task rather than done inside the close handler.
     */
    @EventHandler
    public void Close(final InventoryCloseEvent event)
    {
        if (Config_GR.isGR)
        {
            //判断当前关闭的窗口，标题为我们GR窗口
            if (event.getInventory().getTitle().equalsIgnoreCase(SmallPanda.FormatText(Config_GR.GRTitle)))
            {
                //获取关闭窗口的玩家
                Player p = (Player)event.getPlayer();
                // Every-join mode checks the Session flag, which is reset on quit. The other mode
                // uses the persistent GRAPI check.
                if (Config_GR.isEveryJoinKey)
                {
                    if (!Session.Get("GR_" + p.getName()))
                    {
                        Gui_Box_Thread gui_box_thread = new Gui_Box_Thread(p);
                        Bukkit.getScheduler().scheduleSyncDelayedTask(gamelobbymanager.glm, gui_box_thread);
                    }
                }else
                {
                    if (!GRAPI.ischeckGR(p))
                    {
                        //下一刻在主线程
                        Gui_Box_Thread gui_box_thread = new Gui_Box_Thread(p);
                        Bukkit.getScheduler().scheduleSyncDelayedTask(gamelobbymanager.glm, gui_box_thread);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the window from the same config fields that AuthmeLogin uses at login.
     */
    class Gui_Box_Thread extends Thread
    {
        public Player player;
        public Gui_Box_Thread(Player player)
        {
            this.player = player;
        }
        @Override
        public void run()
        {
            //再次打开我们GR窗口
            Inventory get_inventory = Gui_Box.GetInventory(Config_GR.GRTitle,Config_GR.GRLine,Config_GR.GRItems,Config_GR.GRItemLore);
            player.openInventory(get_inventory);
        }
    }

}
