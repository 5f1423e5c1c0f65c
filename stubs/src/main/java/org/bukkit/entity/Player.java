/* Stand-in for the Bukkit API's Player interface: the members the plug-in calls. */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public interface Player extends HumanEntity, CommandSender {
    boolean isOnline();

    boolean hasPlayedBefore();

    void updateInventory();

    void kickPlayer(String message);

    void hidePlayer(Player player);

    void showPlayer(Player player);

    void chat(String message);

    void sendPluginMessage(Plugin source, String channel, byte[] message);
}
