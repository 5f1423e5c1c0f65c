/* Stand-in for the Bukkit API's CreatureSpawnEvent. */
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Holds a location only; Bukkit's also gives entity and reason.
 */
public class CreatureSpawnEvent extends Event implements Cancellable {
    private final Location location;

    public CreatureSpawnEvent(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    private boolean cancel;

    public boolean isCancelled() {
        return cancel;
    }

    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
