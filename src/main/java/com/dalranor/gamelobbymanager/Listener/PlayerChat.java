/*
 * Filters chat messages. A server-wide or per-world mute cancels the message and shows the mute
 * tip. When chat control is open, a cooldown check and a blocked-word scan then decide whether the
 * message is cancelled, rewritten, warned about or leads to a kick. State is shared per player
 * name: Smcache holds the cooldown under "chat_cd_<name>" and Session holds the offence count
 * under "chat_<name>". Config_Chat.fkchatmake selects one of the actions 0 to 4, and those that
 * count offences kick when the count equals Config_Chat.fkchatnumber.
 */
package com.dalranor.gamelobbymanager.Listener;

import com.dalranor.gamelobbymanager.Cache.Session;
import com.dalranor.gamelobbymanager.Cache.Smcache;
import com.dalranor.gamelobbymanager.Config.Config;
import com.dalranor.gamelobbymanager.Config.Config_Chat;
import com.dalranor.gamelobbymanager.apis.SmallPanda;
import com.dalranor.gamelobbymanager.apis.TipMessage;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChat implements Listener{

	@EventHandler(priority = EventPriority.MONITOR)
    public void playersendchat(AsyncPlayerChatEvent event) {
		// The server-wide mute takes precedence, and the world list is only checked when it is
		// off.
		if (Config.isNoChatServer) {
			event.setCancelled(true);
			TipMessage.Show(event.getPlayer(), Config.isNochatTipmsg, Config.Nochattipmsgtype, Config.NochattipmsgContent, Config.NochattipmsgSubContent, Config.NochattipmsgTitleconfig);
		}else if (Config.isNoChatWorld) {
			// World names must match exactly, and each matching entry cancels the message and
			// shows the tip again, so a duplicated name shows it twice.
			for (String worldname : Config.NochatWorldList) {
				if (event.getPlayer().getWorld().getName().equals(worldname)) {
					event.setCancelled(true);
					TipMessage.Show(event.getPlayer(), Config.isNochatTipmsg, Config.Nochattipmsgtype, Config.NochattipmsgContent, Config.NochattipmsgSubContent, Config.NochattipmsgTitleconfig);
				}
			}
		}
        // There is no return after a mute, so the chat-control rules below still run for a muted
        // message.
        if (!Config_Chat.isopen) {
			return;
		}
        // Calling run() on the anonymous Thread runs the body directly on the current event
        // thread, so no separate thread is started.
        new Thread() {
			public void run() {
				String plmsg = SmallPanda.Repx(event.getMessage());
				Player player = event.getPlayer();
				int alow = Config_Chat.fkchatnumber;
				// The cooldown only applies when chatcd is above zero, and here a Smcache value of
				// 2 for the player's key is what counts as still cooling down.
				if (Config_Chat.chatcd > 0 && Smcache.Get("chat_cd_" + player.getName()) == 2) {
					event.setCancelled(true);
					TipMessage.Show(player, Config_Chat.ischatcdtip, Config_Chat.chatcdtipmsgtype, Config_Chat.chatcdtipmsgcontent, Config_Chat.chatcdtipmsgsubcontent, Config_Chat.chatcdtipmsgtitleconfig);
				}else {
					// Each blocked word is matched as a case-insensitive substring, so "bad" also
					// matches inside "Badge". After the scan the cooldown is set to chatcd*1000
					// unless a return inside the switch skipped it.
					for (String notext : Config_Chat.notextlist) {
						if (plmsg.toLowerCase().indexOf(notext.toLowerCase())!=-1) {
							switch (Config_Chat.fkchatmake) {
								case 0:
									//替换词
									event.setCancelled(true);
									// The whole message is lowercased before replacing, so with
									// notext "bad" and replacement "***", "Hello BAD" is resent as
									// "hello ***". player.chat sends it as a new chat message from
									// the player.
									plmsg=plmsg.toLowerCase().replace(notext.toLowerCase(), Config_Chat.toforamttext);
									player.chat(plmsg);
									// The return ends the scan and skips setting the cooldown.
									return;
								case 1:
									//警告
									event.setCancelled(true);
									TipMessage.Show(player, Config_Chat.isfkchattip, Config_Chat.fkchattipmsgtype, Config_Chat.fkchattipmsgcontent, Config_Chat.fkchattipmsgsubcontent, Config_Chat.fkchattipmsgtitleconfig);
									// The break only leaves the switch, so the scan continues and
									// a second blocked word in the same message shows the tip
									// again.
									break;
								case 2:
									//警告踢出
									if (Session.get_chat("chat_"+player.getName())==alow) {
										String tipmsg = Config_Chat.fkchattipmsg;
										// [break] in the kick message becomes the current offence
										// count.
										tipmsg = tipmsg.replace("[break]", "" + Session.get_chat("chat_"+player.getName()));
										SmallPanda.KickPlayer(player, tipmsg);
									}else {
										String fkchattipmsgcontent = Config_Chat.fkchattipmsgcontent;
										// The placeholders are filled before the counter is
										// increased, so the tip shows the count before this
										// offence.
										fkchattipmsgcontent = fkchattipmsgcontent.replace("[break]", "" + Session.get_chat("chat_"+player.getName()));
										fkchattipmsgcontent = fkchattipmsgcontent.replace("[alow]", "" + alow);

										String fkchattipmsgsubcontent = Config_Chat.fkchattipmsgsubcontent;
										fkchattipmsgsubcontent = fkchattipmsgsubcontent.replace("[break]", "" + Session.get_chat("chat_"+player.getName()));
										fkchattipmsgsubcontent = fkchattipmsgsubcontent.replace("[alow]", "" + alow);
										
										Session.Set_chat("chat_"+player.getName(), Session.get_chat("chat_"+player.getName())+1);
										
										TipMessage.Show(player, Config_Chat.isfkchattip, Config_Chat.fkchattipmsgtype, fkchattipmsgcontent, fkchattipmsgsubcontent, Config_Chat.fkchattipmsgtitleconfig);
									}
									break;
								// This case works like case 2 but cancels the message in both
								// branches.
								case 3:
									// 不允许
									if (Session.get_chat("chat_"+player.getName())==alow) {
										event.setCancelled(true);
										String tipmsg = Config_Chat.fkchattipmsg;
										tipmsg = tipmsg.replace("[break]", "" + Session.get_chat("chat_"+player.getName()));
										SmallPanda.KickPlayer(player, tipmsg);
									}else {
										event.setCancelled(true);
										String fkchattipmsgcontent = Config_Chat.fkchattipmsgcontent;
										fkchattipmsgcontent = fkchattipmsgcontent.replace("[break]", "" + Session.get_chat("chat_"+player.getName()));
										fkchattipmsgcontent = fkchattipmsgcontent.replace("[alow]", "" + alow);

										String fkchattipmsgsubcontent = Config_Chat.fkchattipmsgsubcontent;
										fkchattipmsgsubcontent = fkchattipmsgsubcontent.replace("[break]", "" + Session.get_chat("chat_"+player.getName()));
										fkchattipmsgsubcontent = fkchattipmsgsubcontent.replace("[alow]", "" + alow);
										
										Session.Set_chat("chat_"+player.getName(), Session.get_chat("chat_"+player.getName())+1);
										
										TipMessage.Show(player, Config_Chat.isfkchattip, Config_Chat.fkchattipmsgtype, fkchattipmsgcontent, fkchattipmsgsubcontent, Config_Chat.fkchattipmsgtitleconfig);
									}
									break;
								// This case resends the censored message and warns while under the
								// limit, and the return at its end stops the scan and skips the
								// cooldown.
								case 4:
									// 警告+替换
									if (Session.get_chat("chat_"+player.getName())==alow) {
										event.setCancelled(true);
										String tipmsg = Config_Chat.fkchattipmsg;
										tipmsg = tipmsg.replace("[break]", "" + Session.get_chat("chat_"+player.getName()));
										SmallPanda.KickPlayer(player, tipmsg);
									}else {
										event.setCancelled(true);
										plmsg=plmsg.toLowerCase().replace(notext.toLowerCase(), Config_Chat.toforamttext);
										player.chat(plmsg);
										String fkchattipmsgcontent = Config_Chat.fkchattipmsgcontent;
										fkchattipmsgcontent = fkchattipmsgcontent.replace("[break]", "" + Session.get_chat("chat_"+player.getName()));
										fkchattipmsgcontent = fkchattipmsgcontent.replace("[alow]", "" + alow);

										String fkchattipmsgsubcontent = Config_Chat.fkchattipmsgsubcontent;
										fkchattipmsgsubcontent = fkchattipmsgsubcontent.replace("[break]", "" + Session.get_chat("chat_"+player.getName()));
										fkchattipmsgsubcontent = fkchattipmsgsubcontent.replace("[alow]", "" + alow);
										
										Session.Set_chat("chat_"+player.getName(), Session.get_chat("chat_"+player.getName())+1);
										
										TipMessage.Show(player, Config_Chat.isfkchattip, Config_Chat.fkchattipmsgtype, fkchattipmsgcontent, fkchattipmsgsubcontent, Config_Chat.fkchattipmsgtitleconfig);
										return;
									}
									break;
							}
						}
					}
					//设定下一次冷却
					Smcache.Set("chat_cd_" + player.getName(), Config_Chat.chatcd*1000);
				}
			};
		}.run();
	};
}
