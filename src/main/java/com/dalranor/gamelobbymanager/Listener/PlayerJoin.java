/*
 * Applies the join rules in a fixed order. Ops may be told about a new version, then a join
 * message is announced for the first matching permission. Next the first enabled game mode rule is
 * applied, and then the player may be moved to a configured spawn. A world-change handler
 * reapplies the per-world game mode rules. World rules are "world,mode" strings whose integer mode
 * is converted by SmallPanda.FormatIntToGameMode.
 */
package com.dalranor.gamelobbymanager.Listener;

import com.dalranor.gamelobbymanager.Config.Config;
import com.dalranor.gamelobbymanager.Config.Config_joinmsg;
import com.dalranor.gamelobbymanager.apis.SmallPanda;
import com.dalranor.gamelobbymanager.apis.TipMessage;
import com.dalranor.gamelobbymanager.apis.getversion;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener{

	@EventHandler
    public void Join(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // 检测更新
        if (player.isOp() && Config.isOpenGetNewVersion)getversion.GetNewVersion(player);

        if (Config_joinmsg.isopen) {
			// run() is called directly, so the announcement runs on the join event's thread before
			// the game mode rules.
			new Thread() {
				public void run() {
					// The order of perlist sets the priority: the first permission the player
					// holds is used and the break ends the search.
					for (String permission : Config_joinmsg.perlist) {
						if (player.hasPermission(permission)) {
							// Each permission in perlist needs entries in all five maps, and a
							// missing perisopen entry throws NullPointerException when unboxed.
							boolean ismsg = Config_joinmsg.perisopen.get(permission);
							String content = Config_joinmsg.content.get(permission);
							String subcontent = Config_joinmsg.subcontent.get(permission);
							String type = Config_joinmsg.type.get(permission);
							String configt = Config_joinmsg.configt.get(permission);
							content = content.replace("[joinplayer]", player.getName());
							subcontent = subcontent.replace("[joinplayer]", player.getName());
							// The "chat" type, in any case, broadcasts to everyone including the
							// joining player, while any other type is shown to every online player
							// except the joiner.
							if (type.toLowerCase().equals("chat")) {
								Bukkit.getServer().broadcastMessage(SmallPanda.FormatText(content));
							}else {
								for (Player olpl:Bukkit.getServer().getOnlinePlayers()) {
									if (olpl != player) {
										TipMessage.Show(olpl, ismsg, type, content, subcontent, configt);
									}
								}
							}
							break;
						}
					}
				};
			}.run();
		}

		// The labelled block lets the per-world loop leave the whole game mode chain once a world
		// matches.
		gamemode:{
			// The rules form an else-if chain, so a forced ADVENTURE mode overrides every later
			// rule and only the first enabled rule applies.
			if (Config.isServerDisableDamage) {
				player.setGameMode(GameMode.ADVENTURE);
			}else if (Config.isplayerjoinservergamemode){
				player.setGameMode(SmallPanda.FormatIntToGameMode(Config.playerjoinServergamemode));
	        }else if (Config.isplayerjoinworldgamemode) {
				for (String worldname : Config.playerjoinworldgamemodelist) {
					// For the entry "lobby,2", a player in world "lobby" gets the mode that
					// FormatIntToGameMode returns for 2.
					if (player.getWorld().getName().equals(worldname.split(",")[0])) {
						player.setGameMode(SmallPanda.FormatIntToGameMode(Integer.parseInt(worldname.split(",")[1])));
						break gamemode;
					}
				}
			}else if (Config.isplayerfirstjoinservergamemode) {
				SmallPanda.Response("开启了第一次加入服务器固定游戏模式", true);
				if (!player.hasPlayedBefore()) {
					SmallPanda.Response(">>这是第一次加入服务器需要处理", true);
					player.setGameMode(SmallPanda.FormatIntToGameMode(Config.playerfirstjoinservergamemode));
				}
			}else if (Config.isplayerfirstjoinworldgamemode) {
				if (SmallPanda.isFirstJoinWorld(player.getWorld().getName(), player.getName())){
					// This loop has no break, so when several entries name the same world the last
					// one wins.
					for (String worldname : Config.playerfirstjoinworldgamemodelist) {
						if (player.getWorld().getName().equals(worldname.split(",")[0])) {
							player.setGameMode(SmallPanda.FormatIntToGameMode(Integer.parseInt(worldname.split(",")[1])));
						}
					}
				}
			}
		}

        // Because of the else-if, turning on the first-join spawn turns off the every-join spawn,
        // even for returning players.
        if (Config.isFirstJoinServerSpawn) {
			if (!player.hasPlayedBefore()) {
				SmallPanda.TPPlayerto(player, Config.FirstJoinServerSpawn);
			}
		}else if (Config.isJoinServerSpawn) {
			SmallPanda.TPPlayerto(player, Config.JoinServerSpawn);
			SmallPanda.Response("每次加入游戏固定复活位置", true);
		}
	}

	//玩家切换世界
	@EventHandler
	public void PlayerJoinWorld(PlayerChangedWorldEvent event) {
		Player player = event.getPlayer();
        // The per-world rule takes precedence, and the first-join-world rule is only checked when
        // it is off.
        if (Config.isplayerjoinworldgamemode) {
			for (String worldname : Config.playerjoinworldgamemodelist) {
				if (player.getWorld().getName().equals(worldname.split(",")[0])) {
					player.setGameMode(SmallPanda.FormatIntToGameMode(Integer.parseInt(worldname.split(",")[1])));
					return;
				}
			}
        } else if (Config.isplayerfirstjoinworldgamemode) {
			if (SmallPanda.isFirstJoinWorld(player.getWorld().getName(), player.getName())){
				for (String worldname : Config.playerfirstjoinworldgamemodelist) {
					if (player.getWorld().getName().equals(worldname.split(",")[0])) {
						player.setGameMode(SmallPanda.FormatIntToGameMode(Integer.parseInt(worldname.split(",")[1])));
						return;
					}
				}
			}
		}
	}

}
