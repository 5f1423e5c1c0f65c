/* Stand-in for the Bukkit API's PlayerAchievementAwardedEvent. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Bukkit's event also names the awarded achievement.
 */
public class PlayerAchievementAwardedEvent extends PlayerEvent implements Cancellable {
    public PlayerAchievementAwardedEvent(Player who) {
        super(who);
    }

    private boolean cancel;

    public boolean isCancelled() {
        return cancel;
    }

    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
