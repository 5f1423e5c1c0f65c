/* Stand-in for the Minecraft 1.8 server's (v1_8_R3) player entity: just its connection. */
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class EntityPlayer {
    public final PlayerConnection playerConnection;

    public EntityPlayer(Player player) {
        playerConnection = new PlayerConnection(player);
    }
}
