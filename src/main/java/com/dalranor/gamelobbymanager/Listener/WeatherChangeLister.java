/*
 * Cancels weather changes either on every world or only on listed worlds, depending on two config
 * flags read again on each event. When the server-wide flag is set it wins over the world flag,
 * and with neither flag set the event passes through untouched.
 */
package com.dalranor.gamelobbymanager.Listener;

import com.dalranor.gamelobbymanager.Config.Config;
import com.dalranor.gamelobbymanager.apis.SmallPanda;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class WeatherChangeLister implements Listener {
    /**
     * Holds the mode chosen for the latest event; it is overwritten at the start of every handler
     * call, so its earlier value never matters.
     */
    public int type = 3;

    @EventHandler
    public void WeatherChangeEvent(WeatherChangeEvent event) {
        String getworldname = event.getWorld().getName();

        //type:0 服务器
        //type:1 世界
        //type:3 不是这些
        if (Config.isServerWeatherChanger) {
            type = 0;
        } else if (Config.isWorldWeatherChanger)
        {
            type = 1;
        } else {
            type = 3;
        }

        switch (type) {
            case 0:
                event.setCancelled(true);
                SmallPanda.Response("已禁止整个服务器的天气变化",true);
                break;
            case 1:
                // Compares exact world names; a name listed twice cancels again and logs the
                // message twice.
                for (String worldname : Config.WorldWeatherChangerList) {
                    if (worldname.equals(getworldname)) {
                        event.setCancelled(true);
                        SmallPanda.Response("已禁止世界天气变化WorldName_" + getworldname,true);
                    }
                }
                break;
            default:
                break;
        }
    }
}
