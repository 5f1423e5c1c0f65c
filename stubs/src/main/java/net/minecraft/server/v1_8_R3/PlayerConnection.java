/* Stand-in for the Minecraft 1.8 server's (v1_8_R3) connection to a player: prints what it sends. */
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;

public class PlayerConnection {
    private final Player player;

    public PlayerConnection(Player player) {
        this.player = player;
    }

    public void sendPacket(Packet packet) {
        CraftServer.show(player, packet.toString());
    }
}
