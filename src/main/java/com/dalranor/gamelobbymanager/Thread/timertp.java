/*
 * Counts down once per second for one player on its own thread and shows the remaining seconds
 * through TipMessage. When the count reaches the total, it asks BcserverAPI to check and send the
 * player to each server in Config.TimerTPServerList. The loop ends early when the player goes
 * offline or Close is called with the same player name.
 */
package com.dalranor.gamelobbymanager.Thread;

import com.dalranor.gamelobbymanager.Config.Config;
import com.dalranor.gamelobbymanager.apis.BcserverAPI;
import com.dalranor.gamelobbymanager.apis.SmallPanda;
import com.dalranor.gamelobbymanager.apis.TipMessage;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

//记时传送
public class timertp extends Thread {
    public Player player;
    public boolean isTimersTIP;
    /**
     * Loop flag: true keeps the countdown running; it is set false both when the countdown
     * finishes and by Close.
     */
    public boolean stop;
    public Integer gettimerS;
    public Plugin plugin;

    public timertp(String name, Integer gettimerS, Player player, boolean isTimersTIP, Plugin plugin) {
        super(name);
        this.gettimerS = gettimerS;
        this.player = player;
        this.isTimersTIP = isTimersTIP;
        this.stop = true;
        this.plugin = plugin;
    }

    @Override
    public void run() {

        synchronized (this) {
            Integer passS = 0;
            Integer leftS = gettimerS;
            try {
                while (stop && player.isOnline()) {
                    passS++;
                    leftS--;
                    SmallPanda.Response("传送时间：" + passS + "_" + stop,true);

                    TipMessage.Show("%s%,"+leftS, player, isTimersTIP, Config.TimerStipmsgtype, Config.TimerStipmsgContent, Config.TimerStipmsgSubContent, "5,100,5");
                    // With gettimerS of 5 the tips show 4, 3, 2, 1, 0 and the fifth pass triggers
                    // the transfer; the loop then sleeps once more and exits because stop is
                    // false.
                    if (passS >= gettimerS) {
                        stop = false;
                        SmallPanda.Response("正在传送时间：" + passS + ">=" + gettimerS,true);
                        for (String server : Config.TimerTPServerList) {
                            // Each entry must be "servername,maxjoin"; a missing or non-numeric
                            // count throws and ends the loop through the catch below.
                            String servername = server.split(",")[0];
                            Integer maxjoin = Integer.parseInt(server.split(",")[1]);
                            BcserverAPI.isCanJoinServer(servername, maxjoin, player, plugin);
                        }
                    }
                    Thread.sleep(1000);
                }
            } catch (Exception ec) {
                SmallPanda.Response("在Thread_timertp_run中错误1：" + ec,true);
            }
        }
        super.run();
    }

    public void Close(Player player) {
        if (player.getName().equals(this.player.getName())) {//如果是自己
            {
                stop = false;
                // Interrupting wakes the thread from Thread.sleep so it stops at once; the
                // resulting InterruptedException lands in the catch in run and is logged.
                this.interrupt();
            }
        }
    }
}
