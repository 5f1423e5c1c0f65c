/*
 * Loads respawn settings from Respawn/config.yml into static fields, writing defaults when the
 * file is missing and then reading the file back.
 */
package com.dalranor.gamelobbymanager.Config;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config_Respawn
{
    public static boolean iseveryrespawnserver;
    public static String ersserver;
    public static boolean isrespawnworld;
    public static String respawnworld;
    public static String respawn;
    public static boolean ishavebed;

    public static void LodingConfig()
    {
        try {
            File filep = new File("./plugins/" + PluginConfig.PluginEnName + "/Respawn/config.yml");
            if (!filep.exists()) {
                YamlConfiguration yd = YamlConfiguration.loadConfiguration(filep);
                yd.set("iseveryrespawnserver", false);
                yd.set("ersserver", "ServerName");
                yd.set("isrespawnworld", false);
                yd.set("respawnworld", "world");
                // respawn is kept as one comma-separated string of five numbers and is not split
                // here.
                yd.set("respawn", "1,2,3,0,0");
                yd.save(filep);
            }
            YamlConfiguration yd = YamlConfiguration.loadConfiguration(filep);
            iseveryrespawnserver = yd.getBoolean("iseveryrespawnserver");
            ersserver = yd.getString("ersserver");
            isrespawnworld = yd.getBoolean("isrespawnworld");
            respawnworld = yd.getString("respawnworld");
            respawn = yd.getString("respawn");
            // ishavebed is not among the defaults written above, so it reads false unless it is
            // added to the file by hand.
            ishavebed = yd.getBoolean("ishavebed");
        }catch (Exception ex)
        {

        }

    }
}
