/*
 * Loads settings from ShowHidePlayer/config.yml for an item with two states (HideShowItem and
 * HideShowItem2, each with a name and lore). They also cover whether the item is given on join and
 * into which slot, a cooldown, and tip messages for showing, hiding and cooldown. Each tip has an
 * on flag, a main and a sub text, a comma-separated type list and a timing string. LodingConfig
 * writes defaults when the file is absent, then reads every key back into the static fields.
 */
package com.dalranor.gamelobbymanager.Config;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config_showhideplayer
{

    public static boolean isHideShow;
    public static boolean isJoinGive;
    /**
     * Read with getInt, so a missing key leaves this at 0.
     */
    public static int ItemLocation;
    public static int HideShowCD;
    public static String HideShowItem;
    public static String HideShowItemDisplayName;
    public static String HideShowItemDisplayLore ;
    public static String HideShowItem2;
    public static String HideShowItemDisplayName2;
    public static String HideShowItemDisplayLore2 ;

    /**
     * The show, hide and cooldown tips share one shape: flag, main text, sub text, type list and
     * timing string.
     */
    public static boolean isShowPlayerTipmsg;
    public static String ShowPlayerTipmsg;
    public static String ShowPlayerTipsubmsg;
    public static String ShowPlayerTipmsgType;
    public static String ShowPlayerTipmsgTime;

    public static boolean isHidePlayerTipmsg;
    public static String HidePlayerTipmsg;
    public static String HidePlayerTipsubmsg;
    public static String HidePlayerTipmsgType;
    public static String HidePlayerTipmsgTime;

    public static boolean isCDTipmsg;
    public static String CDTipmsg;
    public static String CDTipsubmsg;
    public static String CDTipmsgType;
    public static String CDTipmsgTime;

    public static void LodingConfig()
    {
        try {
            File filep = new File("./plugins/" + PluginConfig.PluginEnName + "/ShowHidePlayer/config.yml");
            if (!filep.exists()) {
                YamlConfiguration yd = YamlConfiguration.loadConfiguration(filep);
                yd.set("isHideShow", false);
                yd.set("isJoinGive", false);
                yd.set("ItemLocation",1);
                yd.set("HideShowCD",3);
                // Items are written as one string holding two numbers joined by a colon, kept
                // unparsed. Both states get the same default item, name and lore, so they differ
                // only once the file is edited.
                yd.set("HideShowItem", "175:4");
                yd.set("HideShowItemDisplayName", "神奇的花");
                yd.set("HideShowItemDisplayLore", "&c右键它，会发生了不得的事呢");
                yd.set("HideShowItem2", "175:4");
                yd.set("HideShowItemDisplayName2", "神奇的花");
                yd.set("HideShowItemDisplayLore2", "&c右键它，会发生了不得的事呢");

                yd.set("isShowPlayerTipmsg", false);
                yd.set("ShowPlayerTipmsg", "你上面看到了什么");
                yd.set("ShowPlayerTipsubmsg", ":3");
                yd.set("ShowPlayerTipmsgType", "chat,actionbar,title");
                // Three comma-separated integers in one string, returned as text.
                yd.set("ShowPlayerTipmsgTime", "5,150,5");

                yd.set("isHidePlayerTipmsg", false);
                yd.set("HidePlayerTipmsg", "我可以闻到他们身上的臭味");
                yd.set("HidePlayerTipsubmsg", ":3");
                yd.set("HidePlayerTipmsgType", "chat,actionbar,title");
                yd.set("HidePlayerTipmsgTime", "5,150,5");

                yd.set("isCDTipmsg", false);
                yd.set("CDTipmsg", "技能CD冷却中");
                yd.set("CDTipsubmsg", ":3");
                yd.set("CDTipmsgType", "chat,actionbar,title");
                yd.set("CDTipmsgTime", "5,150,5");


                yd.save(filep);
            }
            // Read back after writing so an existing file and a new one load the same way; keys
            // not present become null, false or 0.
            YamlConfiguration ymldata = YamlConfiguration.loadConfiguration(filep);
            isHideShow = ymldata.getBoolean("isHideShow");
            HideShowItem = ymldata.getString("HideShowItem");
            HideShowItemDisplayName = ymldata.getString("HideShowItemDisplayName");
            HideShowItemDisplayLore = ymldata.getString("HideShowItemDisplayLore");
            HideShowItem2 = ymldata.getString("HideShowItem2");
            HideShowItemDisplayName2 = ymldata.getString("HideShowItemDisplayName2");
            HideShowItemDisplayLore2 = ymldata.getString("HideShowItemDisplayLore2");

            isShowPlayerTipmsg = ymldata.getBoolean("isShowPlayerTipmsg");
            ShowPlayerTipmsg = ymldata.getString("ShowPlayerTipmsg");
            ShowPlayerTipsubmsg = ymldata.getString("ShowPlayerTipsubmsg");
            ShowPlayerTipmsgType = ymldata.getString("ShowPlayerTipmsgType");
            ShowPlayerTipmsgTime = ymldata.getString("ShowPlayerTipmsgTime");

            isHidePlayerTipmsg = ymldata.getBoolean("isHidePlayerTipmsg");
            HidePlayerTipmsg = ymldata.getString("HidePlayerTipmsg");
            HidePlayerTipsubmsg = ymldata.getString("HidePlayerTipsubmsg");
            HidePlayerTipmsgType = ymldata.getString("HidePlayerTipmsgType");
            HidePlayerTipmsgTime = ymldata.getString("HidePlayerTipmsgTime");

            isCDTipmsg = ymldata.getBoolean("isCDTipmsg");
            CDTipmsg = ymldata.getString("CDTipmsg");
            CDTipsubmsg = ymldata.getString("CDTipsubmsg");
            CDTipmsgType = ymldata.getString("CDTipmsgType");
            CDTipmsgTime = ymldata.getString("CDTipmsgTime");

            // The join flag and the slot are read independently, so ItemLocation is set even when
            // isJoinGive is false.
            isJoinGive = ymldata.getBoolean("isJoinGive");
            ItemLocation = ymldata.getInt("ItemLocation");
            HideShowCD = ymldata.getInt("HideShowCD");
        }catch (Exception ex)
        {

        }

    }
}
