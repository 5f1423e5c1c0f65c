/* Stand-in for the Bukkit API's EntityDamageEvent. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event implements Cancellable {
    /**
     * Fewer causes than Bukkit's enum, and no damage amount is carried.
     */
    public enum DamageCause {
        CONTACT, ENTITY_ATTACK, FALL, FIRE, LAVA, DROWNING, STARVATION, VOID
    }

    private final Entity entity;
    private final DamageCause cause;

    public EntityDamageEvent(Entity entity, DamageCause cause) {
        this.entity = entity;
        this.cause = cause;
    }

    public Entity getEntity() {
        return entity;
    }

    public DamageCause getCause() {
        return cause;
    }

    private boolean cancel;

    public boolean isCancelled() {
        return cancel;
    }

    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
