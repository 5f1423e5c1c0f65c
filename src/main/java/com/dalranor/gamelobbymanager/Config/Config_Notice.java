/*
 * Loads two timed broadcast setups from Notice/config.yml. One is a server-wide message list with
 * an interval, display types and a random-order flag. The other holds per-world notices, where
 * each name in worldlists is itself a top-level key holding that world's messages. LodingConfig
 * flattens those into the parallel lists notice_worldnames and notices, so entry i of one belongs
 * to entry i of the other. Defaults are written once when the file is missing, and the file is
 * then always read back.
 */
package com.dalranor.gamelobbymanager.Config;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config_Notice
{
    public static boolean isTimerNoticeServer;
    public static ArrayList<String> TimerNoticeServerMsg;
    public static int TimerS;
    public static String TimerNoticeServerShowType;
    public static boolean isRandomSend;

    public static boolean isWorldNotice;
    public static ArrayList<String> worldlists;
    public static int Timersworld;
    public static String NoticeTypeWorld;
    /**
     * Same length as notices, with index i naming the world for notices[i]; both lists are created
     * once and cleared on each load rather than replaced.
     */
    public static ArrayList<String> notice_worldnames = new ArrayList<>();
    public static ArrayList<String> notices = new ArrayList<>();

    public static void LodingConfig()
    {
        try {
            File filep = new File("./plugins/" + PluginConfig.PluginEnName + "/Notice/config.yml");
            if (!filep.exists()) {
                YamlConfiguration yd = YamlConfiguration.loadConfiguration(filep);
                yd.set("isTimerNoticeServer", false);
                yd.set("isRandomSend", false);
                ArrayList<String> defaultlist = new ArrayList<>();
                defaultlist.add("&cHello,I am deng RED qi!");
                defaultlist.add("&aHello,I am deng Lv qi!");
                defaultlist.add("&eHello,I am deng Yellow qi!");
                yd.set("TimerS", 3);
                yd.set("TimerNoticeServerMsg", defaultlist);
                yd.set("TimerNoticeServerShowType", "chat,actionbar");
                yd.set("isWorldNotice", false);
                yd.set("Timersworld", 3);
                yd.set("NoticeTypeWorld", "chat,actionbar");
                ArrayList<String> defaultlist2 = new ArrayList<>();
                defaultlist2.add("world");
                yd.set("worldlists", defaultlist2);
                ArrayList<String> defaultlist3 = new ArrayList<>();
                defaultlist3.add("&cHello,I am deng RED qi!");
                defaultlist3.add("&aHello,I am deng Lv qi!");
                defaultlist3.add("&eHello,I am deng Yellow qi!");
                // This key has to match a name in worldlists; here both are world, which is how
                // the loop below finds these three messages.
                yd.set("world", defaultlist3);
                yd.save(filep);
            }
            YamlConfiguration ymldata = YamlConfiguration.loadConfiguration(filep);
            isTimerNoticeServer = ymldata.getBoolean("isTimerNoticeServer");
            TimerNoticeServerMsg = new ArrayList<>();
            for (String msg : ymldata.getStringList("TimerNoticeServerMsg"))
            {
                TimerNoticeServerMsg.add(msg);
            }
            TimerS = ymldata.getInt("TimerS");
            TimerNoticeServerShowType = ymldata.getString("TimerNoticeServerShowType");
            isRandomSend = ymldata.getBoolean("isRandomSend");

            isWorldNotice = ymldata.getBoolean("isWorldNotice");
            worldlists = new ArrayList<>();
            for (String msg : ymldata.getStringList("worldlists"))
            {
                worldlists.add(msg);
            }
            Timersworld = ymldata.getInt("Timersworld");
            NoticeTypeWorld = ymldata.getString("NoticeTypeWorld");

            // Cleared before refilling so a reload does not duplicate pairs; when isWorldNotice is
            // false both stay empty.
            notice_worldnames.clear();
            notices.clear();
            if (isWorldNotice) {
                for (String worldname_ : worldlists) {
                    // Example: worldlists [world] with three messages under world gives
                    // notice_worldnames [world, world, world] and those three in notices; a listed
                    // world with no key adds nothing, and a name listed twice adds its messages
                    // twice.
                    for (String notice_ : ymldata.getStringList(worldname_)) {
                        notice_worldnames.add(worldname_);
                        notices.add(notice_);
                    }
                }
            }

        }catch (Exception ex)
        {

        }

    }
}
