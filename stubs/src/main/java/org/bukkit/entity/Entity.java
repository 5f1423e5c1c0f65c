/* Stand-in for the Bukkit API's Entity interface. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
    World getWorld();

    boolean teleport(Location location);
}
