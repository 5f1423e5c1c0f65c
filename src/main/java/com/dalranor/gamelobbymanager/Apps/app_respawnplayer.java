/*
 * Declares one static respawn method taking a player, whose body performs no action.
 */
package com.dalranor.gamelobbymanager.Apps;

import org.bukkit.entity.Player;

public class app_respawnplayer {

	public static void ReSpawn(Player player) {
	}

}
