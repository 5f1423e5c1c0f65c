/*
 * Cancels every achievement award while Config.iscloseextipmsg is true, and leaves awards alone
 * otherwise.
 */
package com.dalranor.gamelobbymanager.Listener;

import com.dalranor.gamelobbymanager.Config.Config;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;

public class PlayerAAE implements Listener {

    //屏蔽玩家获取成就
    @EventHandler
    public void AchievementAwarded(PlayerAchievementAwardedEvent event)
    {
        if (Config.iscloseextipmsg)
        {
            event.setCancelled(true);
        }
    }

}
