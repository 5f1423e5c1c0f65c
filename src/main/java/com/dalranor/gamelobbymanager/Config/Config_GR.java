/*
 * Loads the settings for a menu from GR/config.yml into static fields: its title, row count, item
 * entries, per-item lore and click actions, plus the messages sent after play or quit. On first
 * run LodingConfig writes defaults for two items. The leading id of each item (001, 002) ties it
 * to one lore entry and one click action. The file is then read back, and each string list is
 * copied into a new ArrayList so a reload replaces the previous contents. Keys absent from the
 * file fall back to false, 0, null or an empty list.
 */
package com.dalranor.gamelobbymanager.Config;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config_GR
{
    public static boolean isGR;
    public static boolean isEveryJoinKey;
    public static String GRTitle;
    public static int GRLine;
    public static ArrayList<String> GRItems;
    public static ArrayList<String> GRItemLore;
    public static ArrayList<String> GRItemClick;

    public static boolean isGRplayTipmsg;
    public static String GRplaytipmsgtype;
    public static String GRplaytipmsgContent;
    public static String GRplaytipmsgSubContent;
    public static String GRplaytipmsgTitleconfig;
    public static String GRquittipmsgContent;

    public static void LodingConfig()
    {
        try {
            File filep = new File("./plugins/" + PluginConfig.PluginEnName + "/GR/config.yml");
            if (!filep.exists()) {
                YamlConfiguration yd = YamlConfiguration.loadConfiguration(filep);
                yd.set("isGR", false);
                yd.set("isEveryJoinKey", false);
                yd.set("GRTitle", "这是一个默认的标题");
                yd.set("GRLine", 3);
                ArrayList<String> GRItemsList = new ArrayList<>();
                // Item entries are comma-separated records whose first field is the id that the
                // lore and click lists below repeat to refer to the same item.
                GRItemsList.add("001,3,1,166:0,1,我不接受");
                GRItemsList.add("002,3,2,259:0,1,我接受");

                yd.set("GRItems", GRItemsList);
                ArrayList<String> GRItemLoreList = new ArrayList<>();
                GRItemLoreList.add("001,&c你将退出服务器");
                GRItemLoreList.add("002,&a开始游戏");
                yd.set("GRItemLore", GRItemLoreList);
                ArrayList<String> GRItemClickList = new ArrayList<>();
                // Click entries pair an id with an action word; in these defaults 001 maps to quit
                // and 002 to play.
                GRItemClickList.add("001,quit");
                GRItemClickList.add("002,play");
                yd.set("GRItemClick", GRItemClickList);

                yd.set("isGRplayTipmsg", false);
                yd.set("GRplaytipmsgtype", "CHAT,ACTIONBAR,TITLE");
                yd.set("GRplaytipmsgContent", "&a你已接受协议");
                yd.set("GRplaytipmsgSubContent", "&a服务器欢迎您");
                yd.set("GRplaytipmsgTitleconfig", "5,150,5");
                yd.set("GRquittipmsgContent", "&a你拒绝接受协议");
                yd.save(filep);
            }
            // Read back from disk so a pre-existing, hand-edited file and freshly written defaults
            // are loaded by the same code.
            YamlConfiguration ymldata = YamlConfiguration.loadConfiguration(filep);
            isGR = ymldata.getBoolean("isGR");
            isEveryJoinKey = ymldata.getBoolean("isEveryJoinKey");
            GRTitle = ymldata.getString("GRTitle");
            GRLine = ymldata.getInt("GRLine");
            // Entries keep their file order, and nothing here matches ids across the three lists,
            // so an id missing from lore or click simply has no partner.
            GRItems = new ArrayList<>();
            for (String gritemsstr : ymldata.getStringList("GRItems"))
            {
                GRItems.add(gritemsstr);
            }
            GRItemLore = new ArrayList<>();
            for (String gritemsstr : ymldata.getStringList("GRItemLore"))
            {
                GRItemLore.add(gritemsstr);
            }
            GRItemClick = new ArrayList<>();
            for (String gritemsstr : ymldata.getStringList("GRItemClick"))
            {
                GRItemClick.add(gritemsstr);
            }
            isGRplayTipmsg = ymldata.getBoolean("isGRplayTipmsg");
            GRplaytipmsgtype = ymldata.getString("GRplaytipmsgtype");
            GRplaytipmsgContent = ymldata.getString("GRplaytipmsgContent");
            GRplaytipmsgSubContent = ymldata.getString("GRplaytipmsgSubContent");
            GRplaytipmsgTitleconfig = ymldata.getString("GRplaytipmsgTitleconfig");
            GRquittipmsgContent = ymldata.getString("GRquittipmsgContent");
        }catch (Exception ex)
        {

        }

    }
}
