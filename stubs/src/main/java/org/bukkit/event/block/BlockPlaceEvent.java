/* Stand-in for the Bukkit API's BlockPlaceEvent. */
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Keeps only the player; Bukkit's event also carries the placed block.
 */
public class BlockPlaceEvent extends Event implements Cancellable {
    private final Player player;

    public BlockPlaceEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    private boolean cancel;

    public boolean isCancelled() {
        return cancel;
    }

    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
