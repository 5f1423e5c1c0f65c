/* Stand-in for the Bukkit API's WeatherChangeEvent. */
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Bukkit's event also carries the new weather state.
 */
public class WeatherChangeEvent extends Event implements Cancellable {
    private final World world;

    public WeatherChangeEvent(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }

    private boolean cancel;

    public boolean isCancelled() {
        return cancel;
    }

    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
