/* Stand-in for the Bukkit API's Cancellable: the server skips its own part of a cancelled event. */
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
