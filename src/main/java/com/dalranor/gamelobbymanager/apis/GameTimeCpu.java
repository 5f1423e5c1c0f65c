/*
 * Pauses or resumes the day-night cycle by setting the doDaylightCycle game rule, either on every
 * loaded world or on single worlds. ConfigTimeHandle picks one mode from the config: a server-wide
 * stop wins over a per-world stop, and with neither flag set every world is resumed.
 */
package com.dalranor.gamelobbymanager.apis;

import com.dalranor.gamelobbymanager.Config.Config;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;

/**
 * 世界时间控制类
 */
public class GameTimeCpu {
    /**
     * 暂停全服务器时间
     *
     * @param server Server
     */
    public static void StopServerTime(Server server) {
        for (World world : server.getWorlds()) {
            SmallPanda.Response("暂停时间_" + world.getName(),true);
            world.setGameRuleValue("doDaylightCycle", "false");
        }
    }

    /**
     * 恢复全服务器时间
     *
     * @param server Server
     */
    public static void StartServerTime(Server server) {
        for (World world : server.getWorlds()) {
            SmallPanda.Response("恢复时间_" + world.getName(),true);
            world.setGameRuleValue("doDaylightCycle", "true");
        }
    }

    /**
     * 暂停世界时间
     *
     * @param world World
     */
    public static void StopWorldTime(World world) {
        world.setGameRuleValue("doDaylightCycle", "false");

    }

    /**
     * 恢复世界时间
     *
     * @param world World
     */
    public static void StartWorldTime(World world) {
        world.setGameRuleValue("doDaylightCycle", "true");

    }

    public void ConfigTimeHandle(Server server) {
        if (Config.isStopServerTime) {
            StopServerTime(server);
            SmallPanda.Response("暂停整个服务器时间",true);
        } else if (Config.isStopWorldTime) {
            SmallPanda.Response("暂停世界时间",true);
            // Only the listed worlds are paused; worlds not in the list keep whatever rule value
            // they already had, and names that are not loaded are skipped by the null check.
            for (String worldname : Config.StopWorldTimeList) {
                SmallPanda.Response("暂停时间世界于_" + worldname,true);
                if (Bukkit.getWorld(worldname) != null) {
                    StopWorldTime(Bukkit.getWorld(worldname));
                }
            }
        } else {
            SmallPanda.Response("恢复整个服务器时间",true);
            StartServerTime(server);
        }
    }

}
