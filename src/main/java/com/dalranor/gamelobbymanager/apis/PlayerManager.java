/*
 * Shows or hides every online player to one given player by scheduling a task on the server's main
 * thread. Both inner classes extend Thread, but they are only passed to scheduleSyncDelayedTask as
 * a Runnable. Their run methods therefore execute on the next server tick rather than as separate
 * threads.
 */
package com.dalranor.gamelobbymanager.apis;

import com.dalranor.gamelobbymanager.gamelobbymanager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * 玩家管理器：用于对玩家显示或隐藏全服玩家
 */
public class PlayerManager {

    /**
     * 将全服玩家显示给玩家
     *
     * @param player 接收显示的玩家
     */
    public void ShowEveryPlayer(Player player) {
        ShowEveryPlayerThread showEveryPlayerThread = new ShowEveryPlayerThread(player);
        Bukkit.getScheduler().scheduleSyncDelayedTask(gamelobbymanager.glm, showEveryPlayerThread);

    }

    class ShowEveryPlayerThread extends Thread {
        public Player player;

        public ShowEveryPlayerThread(Player player) {
            this.player = player;
        }

        @Override
        public void run() {

            // The player list is read when the task runs, not when it was scheduled, so players
            // who join in between are also shown.
            for (Player showplayer : Bukkit.getServer().getOnlinePlayers()) {
                if (showplayer != null) {
                    SmallPanda.ShowPlayerOfPlayer(player, showplayer);
                }
            }
        }
    }

    /**
     * 将全服玩家隐藏给玩家
     *
     * @param player 接收隐藏的玩家
     */
    public void HideEveryPlayer(Player player) {
        HideEveryPlayerThread hideEveryPlayerThread = new HideEveryPlayerThread(player);
        Bukkit.getScheduler().scheduleSyncDelayedTask(gamelobbymanager.glm, hideEveryPlayerThread);

    }

    class HideEveryPlayerThread extends Thread {
        public Player player;

        public HideEveryPlayerThread(Player player) {
            this.player = player;
        }

        @Override
        public void run() {
            // As with showing, the list is read at run time and includes the target player, who is
            // also handed to SmallPanda.HidePlayerOfPlayer.
            for (Player hideplayer : Bukkit.getServer().getOnlinePlayers()) {
                if (hideplayer != null) {
                    SmallPanda.HidePlayerOfPlayer(player, hideplayer);
                }
            }
        }
    }
}
