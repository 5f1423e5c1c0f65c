/*
 * Cancels creature spawns, either in every world or only in the worlds named in config, and logs
 * each spawn's world first.
 */
package com.dalranor.gamelobbymanager.Listener;

import com.dalranor.gamelobbymanager.Config.Config;
import com.dalranor.gamelobbymanager.apis.SmallPanda;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class Biology implements Listener {

    @EventHandler
    public void BiologyCreate(CreatureSpawnEvent event)
    {
        SmallPanda.Response("动物生成在世界：" + event.getLocation().getWorld().getName(), true);
        // The server-wide flag takes precedence; the world list is read only when it is off.
        if (Config.isNoBiologyServer)
        {
            event.setCancelled(true);
        }else if (Config.isNoBiologyWorld)
        {
            for (String worldname : Config.NoBiologyWorldList)
            {
                // World names must match exactly, including case.
                if (event.getLocation().getWorld().getName().equals(worldname))
                {
                    event.setCancelled(true);
                }
            }
        }
    }

}
