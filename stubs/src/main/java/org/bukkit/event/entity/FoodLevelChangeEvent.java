/* Stand-in for the Bukkit API's FoodLevelChangeEvent. */
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * No food level here; Bukkit's event carries and sets one.
 */
public class FoodLevelChangeEvent extends Event implements Cancellable {
    private final HumanEntity entity;

    public FoodLevelChangeEvent(HumanEntity entity) {
        this.entity = entity;
    }

    public HumanEntity getEntity() {
        return entity;
    }

    private boolean cancel;

    public boolean isCancelled() {
        return cancel;
    }

    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
