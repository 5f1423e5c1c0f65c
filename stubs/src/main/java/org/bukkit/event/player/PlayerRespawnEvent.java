/* Stand-in for the Bukkit API's PlayerRespawnEvent. */
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerRespawnEvent extends PlayerEvent {
    private Location respawnLocation;
    private final boolean isBedSpawn;

    public PlayerRespawnEvent(Player who, Location respawnLocation, boolean isBedSpawn) {
        super(who);
        this.respawnLocation = respawnLocation;
        this.isBedSpawn = isBedSpawn;
    }

    public Location getRespawnLocation() {
        return respawnLocation;
    }

    /**
     * Bukkit rejects a null location or world here; this stub stores any value.
     */
    public void setRespawnLocation(Location respawnLocation) {
        this.respawnLocation = respawnLocation;
    }

    public boolean isBedSpawn() {
        return isBedSpawn;
    }
}
