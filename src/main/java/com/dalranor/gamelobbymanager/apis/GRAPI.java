/*
 * Records whether a player has passed the GR check, either as a session flag on each join or as a
 * per-player YAML file under the plugin's GR/playerdata folder. ischeckGR only tests for that
 * file, so it reflects the file mode and not the session flag.
 */
package com.dalranor.gamelobbymanager.apis;

import com.dalranor.gamelobbymanager.Cache.Session;
import com.dalranor.gamelobbymanager.Config.Config_GR;
import com.dalranor.gamelobbymanager.Config.PluginConfig;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class GRAPI {
    public static boolean ischeckGR(Player player) {
        File filep = new File("./plugins/" + PluginConfig.PluginEnName + "/GR/playerdata/" + player.getName() + ".yml");
        if (!filep.exists()){
            return false;
        }else{
            return true;
        }
    }

    public static void checkGR(Player player) {
        if (Config_GR.isEveryJoinKey) {
            Session.Set("GR_" + player.getName(), true);
        } else {
            try {
                File filep = new File("./plugins/" + PluginConfig.PluginEnName + "/GR/playerdata/" + player.getName() + ".yml");
                // The file is written once with the first check time and never rewritten; any
                // failure to save is silently ignored.
                if (!filep.exists()) {
                    YamlConfiguration yd = YamlConfiguration.loadConfiguration(filep);
                    yd.set("checktime", SmallPanda.GetDateTime());
                    yd.save(filep);
                }
            } catch (Exception ignored) {

            }

        }
    }
}
