/* Stand-in for the Bukkit API's PlayerInteractEvent. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;

/**
 * Action only; Bukkit's event also carries item, block and face.
 */
public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
    private final Action action;

    public PlayerInteractEvent(Player who, Action action) {
        super(who);
        this.action = action;
    }

    public Action getAction() {
        return action;
    }

    private boolean cancel;

    public boolean isCancelled() {
        return cancel;
    }

    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
