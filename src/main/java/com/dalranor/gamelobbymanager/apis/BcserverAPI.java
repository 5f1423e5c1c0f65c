/*
 * Moves players between BungeeCord servers through the "BungeeCord" plugin-message channel.
 * isCanJoinServer clears the cached player count for a server and sends a PlayerCount request. Two
 * ticks later it reads the count back from the shared serverinfo map, which setserverinfo fills.
 * It then either sends a Connect message through TPserver or applies the configured fallback and
 * shows a tip.
 */
package com.dalranor.gamelobbymanager.apis;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;
import com.dalranor.gamelobbymanager.Config.Config;
import com.dalranor.gamelobbymanager.gamelobbymanager;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 *BC 服务器
 */
public class BcserverAPI {
    /**
     * Last reported player count per server name, shared between setserverinfo and the delayed
     * check in isCanJoinServer.
     */
    private static ConcurrentHashMap<String, Integer> serverinfo = new ConcurrentHashMap<>();

    public static void setserverinfo(String server, int data) {
        serverinfo.put(server, data);
    }

    /**
     * TP 服务器
     *
     * @param ServerName 服务器名
     * @param player     Player
     */
    public static void TPserver(String ServerName, Player player) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            // Connect followed by the target server name is the BungeeCord request that moves this
            // player.
            dataOutputStream.writeUTF("Connect");
            dataOutputStream.writeUTF(ServerName);
        } catch (IOException ignored) {
        }
        player.sendPluginMessage(gamelobbymanager.glm, "BungeeCord", byteArrayOutputStream.toByteArray());

    }

    /**
     * 服务器是否可以加入？
     *
     * @param servername    服务器名
     * @param servermaxjoin 最大人数
     * @param player        Player
     * @param plugin        Plugin
     */
    public static void isCanJoinServer(final String servername, final int servermaxjoin, final Player player, final Plugin plugin) {
        // Dropping the old count first means the check below only succeeds if a fresh count
        // arrives within the two-tick wait.
        serverinfo.remove(servername);
        try {
            new BukkitRunnable() {
                public void run() {
                    ByteArrayDataOutput out = ByteStreams.newDataOutput();
                    out.writeUTF("PlayerCount");
                    out.writeUTF(servername);
                    player.sendPluginMessage(plugin, "BungeeCord", out.toByteArray());
                    SmallPanda.Response("已发送请求_server:" + servername + "_maxjoin:" + servermaxjoin + "_player:" + player.getName(),true);
                }
            }.run();
            new BukkitRunnable() {
                @Override
                public void run() {
                    // A missing entry counts as failure, as does a full server: with servermaxjoin
                    // 20, a reported count of 20 is rejected.
                    if (!serverinfo.containsKey(servername) || serverinfo.get(servername) >= servermaxjoin) {
                        SmallPanda.Response("!已获得失败的请求_server:" + servername + "_maxjoin:" + servermaxjoin + "_player:" + player.getName(),true);
                        // EveryServerIsNotJoin is either "no" or "type,seconds". For example,
                        // "kick,5" kicks the player after 5*20 = 100 ticks, while "re" restarts
                        // the timed teleport through TimerTPAPI instead.
                        if (!Config.EveryServerIsNotJoin.equals("no")) {
                            final String esinjType = Config.EveryServerIsNotJoin.split(",")[0];
                            final Integer esinjS = Integer.parseInt(Config.EveryServerIsNotJoin.split(",")[1]);
                            new BukkitRunnable() {
                                @Override
                                public void run() {
                                    if (esinjType.equals("re")) {
                                        TimerTPAPI timerTPAPI = new TimerTPAPI((gamelobbymanager) plugin);
                                        timerTPAPI.Start(player);
                                    } else if (esinjType.equals("kick")) {
                                        player.kickPlayer(Config.EveryServerIsNotJoinKickTipmsg);
                                    }
                                }
                            }.runTaskLater(plugin, esinjS * 20);
                        }


                        TipMessage.Show(player, Config.isOpenEveryServerNotJoinTipmessage, Config.EveryServerNotJointipmsgtype, Config.EveryServerNotJointipmsgContent, Config.EveryServerNotJointipmsgSubContent, Config.EveryServerNotJointipmsgTitleConfig);

                    } else {
                        SmallPanda.Response("!已获得成功的请求_server:" + servername + "_maxjoin:" + servermaxjoin + "_player:" + player.getName(),true);
                        TPserver(servername, player);
                    }
                }
            }.runTaskLater(plugin, 2);
        } catch (Exception ec) {
            SmallPanda.Response("!ERROR请求:" + ec + "_server:" + servername + "_maxjoin:" + servermaxjoin + "_player:" + player.getName(),true);
        }
    }
}
