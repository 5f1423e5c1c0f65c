/*
 * Loads join messages for named groups from JoinMsg/config.yml. perlist names the groups, and each
 * name is the prefix of five keys (_isopen, _type, _content, _subcontent, _config). LodingConfig
 * stores their values in maps keyed by that group name. When the file is missing, defaults are
 * written for one group, vip1.
 */
package com.dalranor.gamelobbymanager.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config_joinmsg
{
    public static boolean isopen;
    public static ArrayList<String> perlist;
    public static HashMap<String,Boolean> perisopen;
    public static HashMap<String,String> type;
    public static HashMap<String,String> content;
    public static HashMap<String,String> subcontent;
    public static HashMap<String,String> configt;

    public static void LodingConfig()
    {
        try {
            File filep = new File("./plugins/" + PluginConfig.PluginEnName + "/JoinMsg/config.yml");
            if (!filep.exists()) {
                YamlConfiguration yd = YamlConfiguration.loadConfiguration(filep);
                yd.set("isopen", false);
                ArrayList<String> perlist_ = new ArrayList<>();
                perlist_.add("vip1");
                yd.set("perlist", perlist_);
                //每一个VIP的配置
                yd.set("vip1_isopen", false);
                yd.set("vip1_type", "CHAT,ACTIONBAR,TITLE");
                // The [joinplayer] marker stays in the stored text as written; no substitution
                // happens here.
                yd.set("vip1_content", "欢迎尊贵的vip1[joinplayer]加入游戏！");
                yd.set("vip1_subcontent", "这是title的副消息！");
                yd.set("vip1_config", "5,150,5");

                yd.save(filep);
            }
            YamlConfiguration yd = YamlConfiguration.loadConfiguration(filep);
            isopen = yd.getBoolean("isopen");
            // Every collection is rebuilt on each load, so a group removed from perlist also
            // disappears from all maps.
            perlist = new ArrayList<>();
            perisopen = new HashMap<>();
            type = new HashMap<>();
            content = new HashMap<>();
            subcontent = new HashMap<>();
            configt = new HashMap<>();
            for(String str : yd.getStringList("perlist"))
            {
                perlist.add(str);
                // Example: vip1 reads vip1_isopen, vip1_type and so on; a missing key yields false
                // or null, and a name listed twice appears twice in perlist but once in each map.
                perisopen.put(str,yd.getBoolean(str+"_isopen"));
                type.put(str,yd.getString(str+"_type"));
                content.put(str,yd.getString(str+"_content"));
                subcontent.put(str,yd.getString(str+"_subcontent"));
                configt.put(str,yd.getString(str+"_config"));
            }
        }catch (Exception ex)
        {

        }

    }
}
