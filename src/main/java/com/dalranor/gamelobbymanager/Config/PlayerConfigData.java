/*
 * Stores each player's game mode as an integer in PlayerConfigData/<name>/gamemode.yml, converting
 * through SmallPanda in both directions. Loding writes the file only when it is absent, so it
 * records a first value without overwriting. SavePlayerGamemode always overwrites it, and
 * GetPlayerGameMode reads it back. Files are keyed by player name, so a different name means a
 * different file.
 */
package com.dalranor.gamelobbymanager.Config;

import com.dalranor.gamelobbymanager.Log.Log;
import com.dalranor.gamelobbymanager.apis.SmallPanda;

import java.io.File;

import org.bukkit.GameMode;
import org.bukkit.configuration.file.YamlConfiguration;

public class PlayerConfigData
{

    public static int _PlayerGameMode = 4;
    public static String _worldname = "-debug";

    public static GameMode GetPlayerGameMode(String playername)
    {
        // There is no existence check: for a missing file getInt gives 0, and that 0 is what
        // reaches FormatIntToGameMode.
        File file = new File("./plugins/"+ PluginConfig.PluginEnName+"/PlayerConfigData/" + playername + "/gamemode.yml");
        YamlConfiguration playerdata = YamlConfiguration.loadConfiguration(file);
        return SmallPanda.FormatIntToGameMode(playerdata.getInt("gamemode"));
    }

    public static void Loding(String pname, GameMode gameMode)
    {
        try {
            File configFile = new File("./plugins/"+ PluginConfig.PluginEnName+"/PlayerConfigData/" + pname + "/gamemode.yml");



            File FilePatch = new File("./plugins/"+ PluginConfig.PluginEnName+"/PlayerConfigData/" + pname);

            // An existing file is left untouched, so repeated calls keep the first stored mode
            // instead of the one passed in.
            if (!configFile.exists()) {
                // mkdirs creates the player's folder before save writes the file into it.
                FilePatch.mkdirs();
                YamlConfiguration ymldata = YamlConfiguration.loadConfiguration(configFile);

                ymldata.set("gamemode", SmallPanda.FormatGameModeToInt(gameMode));

                ymldata.save(configFile);
            }
        } catch (Exception ex) {
            // Failures are logged with the player name instead of being thrown, so callers see no
            // error.
            Log.Error("载入玩家游戏模式时报错",ex + "\r\n在playerconfigdata_Loding",pname);
        }
    }
    public static void SavePlayerGamemode(GameMode gameMode, String playername) {
        try {
            File configFile = new File("./plugins/"+ PluginConfig.PluginEnName+"/PlayerConfigData/"  + playername + "/gamemode.yml");
            File FilePatch = new File("./plugins/"+ PluginConfig.PluginEnName+"/PlayerConfigData/"  + playername);

            if (!configFile.exists()) {
                FilePatch.mkdirs();

            }
            // Loading the current file first keeps any other keys it holds; only gamemode is
            // replaced.
            YamlConfiguration ymldata = YamlConfiguration.loadConfiguration(configFile);

            ymldata.set("gamemode", SmallPanda.FormatGameModeToInt(gameMode));

            ymldata.save(configFile);
        }catch(Exception ex)
        {
            Log.Error("保存玩家游戏模式时报错",ex + "\r\n在playerconfigdata_saveplayergamemode",playername);
        }
    }
}
