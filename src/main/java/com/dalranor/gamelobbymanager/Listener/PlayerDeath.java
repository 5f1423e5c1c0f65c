/*
 * Protects players and controls respawn. Hunger changes and player damage are cancelled
 * server-wide or in listed worlds, following the same Config.isPlayerNoDeath* flags with the
 * server-wide flag taking precedence. Void damage can send the player back to the join spawn. On
 * respawn the player is either sent to another server or placed at a fixed location read from
 * config.
 */
package com.dalranor.gamelobbymanager.Listener;

import com.dalranor.gamelobbymanager.Config.Config;
import com.dalranor.gamelobbymanager.Config.Config_Respawn;
import com.dalranor.gamelobbymanager.apis.BcserverAPI;
import com.dalranor.gamelobbymanager.apis.SmallPanda;
import com.dalranor.gamelobbymanager.apis.TipMessage;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class PlayerDeath implements Listener {

    @EventHandler
    public void hunger(FoodLevelChangeEvent event) {
		SmallPanda.Response("检测到玩家食物变化", true);
        if (Config.isPlayerNoDeathServer) {
			SmallPanda.Response("禁止", true);
			event.setCancelled(true);
		}else if (Config.isPlayerNoDeathWorld) {
			// World names in the list are compared exactly with the entity's current world.
			for (String worldname : Config.PlayerNoDeathWorldList) {
				if (event.getEntity().getWorld().getName().equals(worldname)) {
					event.setCancelled(true);
				}
			}
		}
    }

    @EventHandler
    public void blood(EntityDamageEvent event) {
		// Only players are handled here, and damage to any other entity passes through untouched.
		if (event.getEntity() instanceof Player) {
			SmallPanda.Response("玩家受伤了！", true);
			if (Config.isPlayerNoDeathServer) {
				SmallPanda.Response("禁止", true);
				event.setCancelled(true);
			}else if (Config.isPlayerNoDeathWorld) {
				for (String worldname : Config.PlayerNoDeathWorldList) {
					if (event.getEntity().getWorld().getName().equals(worldname)) {
						event.setCancelled(true);
					}
				}
			}
			// The void check runs after the protection check, so the void teleport still happens
			// when the damage was already cancelled.
			if (event.getCause() == EntityDamageEvent.DamageCause.VOID) {
				SmallPanda.Response("掉入虚空", true);
				if (Config.isPlayerVoidback) {
					event.setCancelled(true);
					SmallPanda.TPPlayertoofEvent(event, Config.JoinServerSpawn);
					TipMessage.Show((Player) event.getEntity(), Config.isPlayerVoidBackTipmsg, Config.PlayerVoidBacktipmsgtype, Config.PlayerVoidBacktipmsgContent, Config.PlayerVoidBacktipmsgSubContent, Config.PlayerVoidBacktipmsgTitleconfig);
				}
			}
		}
    }

    @EventHandler
    public void respawn(PlayerRespawnEvent event) {
        // The cross-server transfer wins over the world respawn, and in that branch the respawn
        // location itself is left unchanged.
        if (Config_Respawn.iseveryrespawnserver) {
			BcserverAPI.TPserver(Config_Respawn.ersserver, event.getPlayer());
		}else if (Config_Respawn.isrespawnworld) {
			// Config_Respawn.respawn is read as "x,y,z,yaw,pitch", for example "0,64,0,90,0". Each
			// part is parsed as an int, so a decimal value throws NumberFormatException and fewer
			// than five parts throws ArrayIndexOutOfBoundsException.
			int x = Integer.parseInt(Config_Respawn.respawn.split(",")[0]);
			int y = Integer.parseInt(Config_Respawn.respawn.split(",")[1]);
			int z = Integer.parseInt(Config_Respawn.respawn.split(",")[2]);
			int yaw = Integer.parseInt(Config_Respawn.respawn.split(",")[3]);
			int pitch = Integer.parseInt(Config_Respawn.respawn.split(",")[4]);
			Player player = event.getPlayer();
			Location location = new Location(Bukkit.getWorld(Config_Respawn.respawnworld), x, y, z, yaw, pitch);
			// With ishavebed on, a bed spawn keeps the game's own respawn location. Otherwise the
			// configured location is both set on the event and teleported to.
			if (Config_Respawn.ishavebed) {
				if (event.isBedSpawn()) {
					//有床则在床边重生
					event.getPlayer().teleport(event.getRespawnLocation());
				}else {
					event.setRespawnLocation(location);
					event.getPlayer().teleport(location);
				}
			}else {
				event.setRespawnLocation(location);
				event.getPlayer().teleport(location);
			}
		}
    }
}
